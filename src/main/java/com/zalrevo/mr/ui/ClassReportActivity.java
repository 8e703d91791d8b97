/*
 * Shows a teacher's report for one reservation. initView sends the reservation id from the intent
 * as request tag 0, and fillData puts the comment, knowledge level, star list, pie colours and
 * summary on screen. When a translation endpoint is configured, a button posts the comment to it
 * as tag 1 and appends the result. Failed translations are resent automatically up to
 * MAX_RETRY_COUNT times per tap. A failed report load shows the error and leaves the screen.
 */
package com.zalrevo.mr.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrevo.mr.R;
import com.zalrevo.mr.adapter.EvaluateAdapter;
import com.zalrevo.mr.base.BaseNetActivity;
import com.zalrevo.mr.constant.GlobalParam;
import com.zalrevo.mr.http.Bean.CommentDetailBean;
import com.zalrevo.mr.http.Bean.ErrorBean;
import com.zalrevo.mr.http.Bean.TransBean;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.ui.views.CircleProgressBar;
import com.zalrevo.mr.ui.views.ShamPieChartView;
import com.zalrevo.mr.utils.MessageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class ClassReportActivity extends BaseNetActivity {


    @BindView(R.id.display_content)
    TextView displayContent;
    @BindView(R.id.display_hold)
    TextView displayHold;
    @BindView(R.id.progress)
    CircleProgressBar progress;
    @BindView(R.id.display_evaluate_list)
    RecyclerView displayEvaluateList;
    @BindView(R.id.display_pie)
    ShamPieChartView displayPie;
    @BindView(R.id.click_trans)
    TextView clickTrans;
    private List<CommentDetailBean.ResultBean.LearnStarBean> evaluateData = new ArrayList<>();
    private EvaluateAdapter evaluateAdapter;
    private CommentDetailBean commentDetailBean;
    /**
     * Together with retryCount, limits automatic resends after failed translations. A tap resets
     * the count, so one tap makes at most 1 + 3 = 4 requests; a success also resets it.
     */
    private int MAX_RETRY_COUNT = 3;
    private int retryCount = 0;
    @BindView(R.id.display_class_evaluate)
    TextView displayClassEvaluate;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_class_report;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Overrides vertical scrolling to false, so the RecyclerView never scrolls on its own.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        displayEvaluateList.setLayoutManager(mLayoutManager);
        evaluateAdapter = new EvaluateAdapter(this, evaluateData);
        displayEvaluateList.setAdapter(evaluateAdapter);
        // The reservation id from intent extra 0 goes in as the request's single argument.
        String reservation_id = getIntentData(0, String.class);
        get(URL.TEACHER_COMMENT_DETAIL, new String[]{reservation_id}, 0, CommentDetailBean.class);
        showLoading("加载数据中，请稍后...");
        // The translate button is shown only when a translation endpoint is set; otherwise it
        // keeps its layout visibility.
        if(!TextUtils.isEmpty(GlobalParam.translate_api)){
            clickTrans.setVisibility(View.VISIBLE);
        }
    }

    private void fillData() {
        displayContent.setText(commentDetailBean.getResult().getComment());
        displayHold.setText(commentDetailBean.getResult().getKnowledge_level() + "%");
        // Turns the percentage into degrees for the ring. Multiplying first keeps integer
        // precision: 75 gives 27000 / 100 = 270, and 33 gives 11880 / 100 = 118, truncated.
        progress.setValue(commentDetailBean.getResult().getKnowledge_level() * 360 / 100);
        // A null star list leaves the list empty. addAll appends, so the adapter must be told to
        // refresh afterwards.
        if (commentDetailBean.getResult().getLearn_star() != null) {
            evaluateData.addAll(commentDetailBean.getResult().getLearn_star());
            evaluateAdapter.notifyDataSetChanged();
        }
        displayPie.setValueColors(commentDetailBean.getResult().getShow_star());
        displayClassEvaluate.setText(commentDetailBean.getResult().getShow_desc());
    }

    @Override
    public void onSuccess(Object data, int type) {
        switch (type) {
            case 0:
                // Kept because the translate tap and the retry path both read the comment from it
                // again.
                commentDetailBean = (CommentDetailBean) data;
                fillData();
                break;
            case 1:
                TransBean transBean = (TransBean) data;
                // Keeps the original comment and adds the translation below it, then hides the
                // button so it can't be pressed again.
                displayContent.setText(commentDetailBean.getResult().getComment() + "\n翻译结果：" + transBean.getContent());
                clickTrans.setVisibility(View.GONE);
                retryCount=0;
                break;

        }
    }


    @Override
    public void onFail(ErrorBean errorBean, int type, int errorCode) {
        switch (type) {
            case 0:
                MessageUtils.showToast(errorBean.getMessage());
                // Nothing can be shown without the report, so the screen is closed.
                onBackPressed();
                break;
            case 1:
                // Resends the same comment to the same endpoint under the same tag, so its failure
                // comes back here until the count reaches 3. After that only a toast is shown.
                if(retryCount<MAX_RETRY_COUNT) {
                    retryCount++;
                    showLoading("翻译中，请稍后...");
                    Map<String, Object> params = new HashMap<>();
                    params.put("en", commentDetailBean.getResult().getComment());
                    post(GlobalParam.translate_api, 1, params, TransBean.class);
                }else {
                    MessageUtils.showToast("数据加载失败，请重试");
                }

                break;

        }
    }

    @OnClick(R.id.click_trans)
    public void onViewClicked() {
        // TextUtils.isEmpty is true for both null and "", so nothing is posted when there is no
        // comment.
        if (TextUtils.isEmpty(commentDetailBean.getResult().getComment())) {
            MessageUtils.showToast("无可翻译内容！");
            return;
        }
        // Each tap gets its own retries.
        retryCount=0;
        showLoading("翻译中，请稍后...");
        Map<String, Object> params = new HashMap<>();
        params.put("en", commentDetailBean.getResult().getComment());
        post(GlobalParam.translate_api, 1, params, TransBean.class);
    }
}
