/*
 * Fetches and shows the scored result of one test paper. The paper flag from intent slot 0 selects
 * the result, and the user's avatar is drawn from the stored login uid. The response fills three
 * section scores, the total set against the paper's maximum, and a recommendation based on the
 * level.
 */
package com.zalrevo.mr.ui;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseNetActivity;
import com.zalrevo.mr.dao.DaoUtil;
import com.zalrevo.mr.http.Bean.TestResultBean;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.utils.PicUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class TestResultActivity extends BaseNetActivity {

  @BindView(R.id.display_avatar)
  CircleImageView displayAvatar;
  @BindView(R.id.display_word_score)
  TextView displayWordScore;
  @BindView(R.id.display_sentence_score)
  TextView displaySentenceScore;
  @BindView(R.id.display_speech_score)
  TextView displaySpeechScore;
  @BindView(R.id.display_total_score)
  TextView displayTotalScore;
  @BindView(R.id.display_paper_total_score)
  TextView displayPaperTotalScore;
  @BindView(R.id.display_evaluate)
  TextView displayEvaluate;

  private String paper_flag;
  /**
   * HTML template with two %s slots, both filled from the result level; Html.fromHtml renders the
   * coloured bold spans.
   */
  private String resultModel = "根据测评结果来分析，你属于 <font color=\"#fd7a7a\"><b>%s</b></font> ，我们推荐你从<font color=\"#58c8d5\"><b>%s</b></font>开始学习。要加油噢！期待你的进步！";

  @Override
  protected void initView(Bundle savedInstanceState) {
    paper_flag = getIntentData(0, String.class);

    PicUtils.setAvatar(displayAvatar, DaoUtil.getLoginData().getUid());

    // Request code 0 matches the single case handled in onSuccess.
    showLoading("获取结果中，请稍后");
    get(URL.TEST_RESULT, new String[]{paper_flag}, 0, TestResultBean.class);
  }

  @Override
  protected int getLayoutResourceId() {
    return R.layout.activity_test_result;
  }

  @Override
  public void onSuccess(Object result, int requestCode) {
    super.onSuccess(result, requestCode);
    switch (requestCode) {
      case 0:
        TestResultBean testResultBean = (TestResultBean) result;
        // Section scores are placed by type1: 1 goes to the word line, 2 to sentence and 3 to
        // speech; a section missing from the list keeps its layout text.
        for(TestResultBean.ResultBean.ItemScoreBean item:testResultBean.getResult().getItem_score()){
          switch (item.getType1()){
            case 1:
              displayWordScore.setText(item.getScore()+"分");
              break;
            case 2:
              displaySentenceScore.setText(item.getScore()+"分");
              break;
            case 3:
              displaySpeechScore.setText(item.getScore()+"分");
              break;
          }
        }

        displayTotalScore.setText(testResultBean.getResult().getTotal_score()+"分");
        displayPaperTotalScore.setText("满分("+testResultBean.getResult().getPaper_total_score()+")");
        // For level 3, the first slot gets the level followed by a suffix, and the second gets the
        // same level in brackets followed by a course suffix.
        displayEvaluate.setText(Html.fromHtml(String.format(resultModel,testResultBean.getResult().getLevel()+"级别","【"+testResultBean.getResult().getLevel()+"级别课程】")));
        break;
    }
  }
}
