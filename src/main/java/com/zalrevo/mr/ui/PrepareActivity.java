/*
 * Shows a course's preparation summary and, on a tap, opens the preview screen if the course has
 * any preparation material. initView takes the course id from the launching intent and sends the
 * PREP request with code 0. onSuccess uses that code to fill the title, the cover and two-digit
 * counts of words, phrases and sentences. The tap sends the same request again with code 1, and
 * its result decides between starting PreviewActivity and showing a toast. A failure of either
 * request finishes the activity.
 */
package com.zalrevo.mr.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseNetActivity;
import com.zalrevo.mr.http.Bean.ErrorBean;
import com.zalrevo.mr.http.Bean.PrepBean;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.utils.MessageUtils;
import com.zalrevo.mr.utils.PicUtils;

import java.text.DecimalFormat;

public class PrepareActivity extends BaseNetActivity {

    @BindView(R.id.display_title)
    TextView displayTitle;
    @BindView(R.id.display_description)
    TextView displayDescription;
    @BindView(R.id.display_words_count)
    TextView displayWordsCount;
    @BindView(R.id.display_phrases_count)
    TextView displayPhrasesCount;
    @BindView(R.id.display_sentences_count)
    TextView displaySentencesCount;
    @BindView(R.id.display_cover)
    ImageView displayCover;

    private PrepBean prepBean;
    private String course_id;
    /**
     * Set on the first tap and not cleared here, so the code-1 request is sent at most once per
     * instance, even when it returns no material.
     */
    private boolean isClick = false;
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_prepare;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Position 0 of the intent data is read as the course id and reused for both requests.
        course_id  = getIntentData(0, String.class);
        showLoading("数据加载中，请稍后...");
        get(URL.PREP, new String[]{course_id}, 0, PrepBean.class);
    }
    @OnClick(R.id.click_Prepare)
    public void onViewClicked() {
        if (!isClick) {
            isClick = true;
            MessageUtils.showDiyToast("验证成功", R.drawable.shape_evaluate_success_bg, Color.parseColor("#FFFFFF"), Gravity.CENTER);
            getPreviewData(course_id);
        }
    }
    private void getPreviewData(String course_id) {
        get(URL.PREP, new String[]{course_id}, 1, PrepBean.class);
    }
    @Override
    public void onSuccess(Object result, int requestCode) {
        switch (requestCode) {
            case 0:
                prepBean = (PrepBean) result;
                displayTitle.setText(prepBean.getResult().getCourse_name());
                PicUtils.setCoursePic(displayCover, prepBean.getResult().getCourse_img());

                if (prepBean.getResult().getWords() != null)
                    displayWordsCount.setText(new DecimalFormat("00").format(prepBean.getResult().getWords().size()));
                if (prepBean.getResult().getPhrases() != null)
                    displayPhrasesCount.setText(new DecimalFormat("00").format(prepBean.getResult().getPhrases().size()));
                if (prepBean.getResult().getSentences() != null)
                    displaySentencesCount.setText(new DecimalFormat("00").format(prepBean.getResult().getSentences().size()));

                break;
            case 1:
                PrepBean bean = (PrepBean) result;
                // Any one non-empty list is enough to open the preview, which receives the whole
                // bean, and this screen then closes. If all three lists are null or empty, the
                // screen stays open and shows a toast.
                if ((bean.getResult().getWords() != null && bean.getResult().getWords().size() > 0) ||
                        (bean.getResult().getPhrases() != null && bean.getResult().getPhrases().size() > 0) ||
                        (bean.getResult().getSentences() != null && bean.getResult().getSentences().size() > 0)) {
                    startActivity(PreviewActivity.class, bean);
                    finish();
                }
                else
                    MessageUtils.showToast("抱歉，暂时还有没有预习资料");
                break;
            default:
                break;
        }
    }
    @Override
    public void onFail(ErrorBean errorBean, int requestCode, int errorCode) {
        // Closes the screen after the base handling, whichever request failed, including the one
        // sent by the tap.
        super.onFail(errorBean, requestCode, errorCode);
        finish();
    }
}
