/*
 * Feedback screen that collects a title and a content text, keeps the submit card disabled until
 * both are non-empty, and posts them to the feedback endpoint. Each text change goes through a
 * counting watcher whose callback re-evaluates the button state. A click on the card sends the
 * request with request id 0, and onSuccess matches that id to show a success toast and close the
 * screen; any failure shows the server's message.
 */
package com.zalrevo.mr.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseNetActivity;
import com.zalrevo.mr.http.Bean.BaseResultBean;
import com.zalrevo.mr.http.Bean.ErrorBean;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.ui.views.MyCountTextWatcher;
import com.zalrevo.mr.utils.MessageUtils;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseNetActivity {

    @BindView(R.id.input_title)
    EditText inputTitle;
    @BindView(R.id.input_content)
    EditText inputContent;
    @BindView(R.id.click_submit)
    CardView clickSubmit;
    @BindView(R.id.display_title_count)
    TextView displayTitleCount;
    @BindView(R.id.display_content_count)
    TextView displayContentCount;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Runs once at start, so the card begins grey and unclickable while both inputs are still
        // empty.
        setButtonStatus();
    }

    private void feedback(String title, String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("title", title);
        map.put("content", content);
        // Request id 0 is what onSuccess checks to recognise this call's reply.
        post(URL.FEEDBACK, 0, map, BaseResultBean.class);
    }

    private void setButtonStatus() {
        // Both fields need at least one character; text made only of whitespace still counts as
        // filled.
        if (inputTitle.getText().toString().length() > 0 && inputContent.getText().toString().length() > 0) {
            clickSubmit.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));
            clickSubmit.setClickable(true);
        } else {
            clickSubmit.setCardBackgroundColor(getResources().getColor(R.color.inactive_bt_color));
            clickSubmit.setClickable(false);
        }
    }

    @Override
    protected void initListener() {
        // The title watcher gets 30 and the content watcher 100, each with its own counter view;
        // every edit calls back here to refresh the submit card.
        inputTitle.addTextChangedListener(new MyCountTextWatcher(displayTitleCount,
                30, new MyCountTextWatcher.OnTextListener() {
            @Override
            public void onEditCount(int count) {
                setButtonStatus();
            }
        }));
        inputContent.addTextChangedListener(new MyCountTextWatcher(displayContentCount,
                100, new MyCountTextWatcher.OnTextListener() {
            @Override
            public void onEditCount(int count) {
                setButtonStatus();
            }
        }));
    }

    @Override
    public void onSuccess(Object response, int method) {
        if (method == 0){
            MessageUtils.showDiyToast("反馈成功",R.drawable.shape_evaluate_success_bg,
                    Color.parseColor("#FFFFFF"),Gravity.CENTER);
            finish();
        }
    }

    @Override
    public void onFail(ErrorBean errorBean, int method, int errorNo) {
        // Shown for every failed request regardless of method, in the same toast style as success.
        MessageUtils.showDiyToast(errorBean.getMessage(),R.drawable.shape_evaluate_success_bg,
                Color.parseColor("#FFFFFF"),Gravity.CENTER);
    }

    @OnClick(R.id.click_submit)
    public void onViewClicked() {
        feedback(inputTitle.getText().toString(),inputContent.getText().toString());
    }
}
