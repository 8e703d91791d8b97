/*
 * Runs a test as a sequence of pager pages. The paper from the intent is split by type1 into up to
 * three sections, and each non-empty section becomes an index page followed by one page per
 * question, chosen by type2. The pager opens at the saved start question, stepping past the index
 * pages that come before it, or goes straight to the completion screen when nothing is left.
 * Question fragments report back through onEventMessage: each answer uploads its score and moves
 * one page on, and the answer on the last page opens the completion screen with the paper flag.
 */
package com.zalrevo.mr.ui;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.andsync.xpermission.XPermissionUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zalrevo.mr.R;
import com.zalrevo.mr.adapter.ViewPagerAdapter;
import com.zalrevo.mr.base.BaseNetActivity;
import com.zalrevo.mr.dialog.ExitTestDialog;
import com.zalrevo.mr.event.BaseEvent;
import com.zalrevo.mr.event.TestEvent;
import com.zalrevo.mr.http.Bean.BaseResultBean;
import com.zalrevo.mr.http.Bean.TestPaperBean;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.ui.fragment.Test.TestAskAnswerFragment;
import com.zalrevo.mr.ui.fragment.Test.TestIndexFragment;
import com.zalrevo.mr.ui.fragment.Test.TestListenChoosePicFragment;
import com.zalrevo.mr.ui.fragment.Test.TestListenRepeatFragment;
import com.zalrevo.mr.ui.fragment.Test.TestLookChooseWordFragment;
import com.zalrevo.mr.ui.fragment.Test.TestLookCreateSentenceFragment;
import com.zalrevo.mr.ui.views.CustomViewPager;
import com.zalrevo.mr.utils.DialogUtil;
import com.zalrevo.mr.utils.MessageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestActivity extends BaseNetActivity {


  @BindView(R.id.view_pager)
  CustomViewPager viewpager;
  @BindView(R.id.display_test_progress)
  ContentLoadingProgressBar displayTestProgress;
  /**
   * Holds one empty title per page, added only after every fragment exists so both lists passed to
   * the adapter have the same length.
   */
  private List<String> titles = new ArrayList<>();
  private List<Fragment> fragments = new ArrayList<>();

  private TestPaperBean testPaperBean;
  /**
   * Questions grouped by type1 values 1, 2 and 3; a bean with any other type1 is dropped and gets
   * no page.
   */
  private List<TestPaperBean.ResultBean.DataBean> wordList = new ArrayList<>();
  private List<TestPaperBean.ResultBean.DataBean> sentenceList = new ArrayList<>();
  private List<TestPaperBean.ResultBean.DataBean> spokenList = new ArrayList<>();

  /**
   * Zero-based position of the first question to show, counted across all sections, taken from the
   * paper's start index when it is above 0.
   */
  private int trueStartIndex = 0;
  /**
   * Number of index pages in front of that question, added to trueStartIndex to get its pager
   * position.
   */
  private int jumpIndex = 0;
  @BindView(R.id.display_play_progress)
  ProgressBar displayPlayProgress;

  @Override
  protected void initView(Bundle savedInstanceState) {
    setStatusTextMode(false);

    testPaperBean = getIntentData(0, TestPaperBean.class);

    //准备数据
    for (TestPaperBean.ResultBean.DataBean bean : testPaperBean.getResult().getData()) {
      switch (bean.getType1()) {
        case 1:
          wordList.add(bean);
          break;
        case 2:
          sentenceList.add(bean);
          break;
        case 3:
          spokenList.add(bean);
          break;
      }
    }

    //准备Fragment
    if (wordList.size() > 0) {
      // Each section adds its index page and then its questions, in word, sentence, spoken order,
      // and the start-page calculation below depends on that layout.
      TestIndexFragment firstFragment = TestIndexFragment.newInstance(1, "Word", wordList.size());
      fragments.add(firstFragment);
      setData(wordList);
    }

    if (sentenceList.size() > 0) {
      TestIndexFragment secondFragment = TestIndexFragment.newInstance(2, "Sentence", sentenceList.size());
      fragments.add(secondFragment);
      setData(sentenceList);
    }

    if (spokenList.size() > 0) {
      TestIndexFragment threeFragment = TestIndexFragment.newInstance(3, "Spoken", spokenList.size());
      fragments.add(threeFragment);
      setData(spokenList);
    }

    for (int i = 0; i < fragments.size(); i++) {
      titles.add("");
    }

    ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
    viewpager.setAdapter(adapter);
    // Keeps at most two pages on each side alive; with one or two pages the limit equals the page
    // count.
    viewpager.setOffscreenPageLimit(fragments.size() > 2 ? 2 : fragments.size());

    jumpIndex = 0;
    // Example: 5 word, 4 sentence and 3 spoken questions make 15 pages. A start index of 6 adds 1
    // for the word index page, 1 more since 6 > 4, and none since 6 is not > 8, so the pager opens
    // page 8, the second sentence question.
    if (testPaperBean.getResult().getStart_index() > 0) {
      trueStartIndex = testPaperBean.getResult().getStart_index();
      Log.e("TAG", "trueStartIndex:" + trueStartIndex);
      jumpIndex = jumpIndex + 1;
      if (wordList.size() > 0 && trueStartIndex > wordList.size() - 1) {
        jumpIndex = jumpIndex + 1;
      }

      if (sentenceList.size() > 0 && trueStartIndex > wordList.size() + sentenceList.size() - 1) {
        jumpIndex = jumpIndex + 1;
      }
    }


    // A target past the last page means no questions remain, so the completion screen opens
    // instead. Progress for page 8 of 15 is 9 * 100 / 15 = 60.
    if ((trueStartIndex + jumpIndex) < fragments.size()) {
      viewpager.setCurrentItem(trueStartIndex + jumpIndex);
      displayTestProgress.setProgress((((trueStartIndex + jumpIndex) + 1) * 100) / fragments.size());
    } else {
      startActivity(TestCompleteActivity.class, testPaperBean.getResult().getPaper_flag());
      finish();
    }

    // Permissions are requested on every open, including the case that has just finished the
    // activity.
    doMorePermission();
  }

  /**
   * Appends one question fragment per bean according to type2 from 1 to 5; any other type2 adds no
   * page, so the positions counted in initView would no longer match the pages.
   */
  private void setData(List<TestPaperBean.ResultBean.DataBean> dataList) {
    for (TestPaperBean.ResultBean.DataBean bean : dataList) {
      switch (bean.getType2()) {
        case 1:
          TestListenChoosePicFragment listenChoose = TestListenChoosePicFragment.newInstance(bean);
          fragments.add(listenChoose);
          break;
        case 2:
          TestLookChooseWordFragment lookChoose = TestLookChooseWordFragment.newInstance(bean);
          fragments.add(lookChoose);
          break;
        case 3:
          TestLookCreateSentenceFragment createSentence = TestLookCreateSentenceFragment.newInstance(bean);
          fragments.add(createSentence);
          break;
        case 4:
          TestListenRepeatFragment listenRepeat = TestListenRepeatFragment.newInstance(bean);
          fragments.add(listenRepeat);
          break;
        case 5:
          TestAskAnswerFragment askAnswer = TestAskAnswerFragment.newInstance(bean);
          fragments.add(askAnswer);
          break;
      }
    }
  }

  /**
   * Sends the score as a PUT with the paper flag and question id as URL arguments under request
   * code 0; an empty id sends nothing.
   */
  public void updateScore(int score, String question_id) {
    if (TextUtils.isEmpty(question_id)) {
      return;
    }
    Log.e("TAG", "本题(" + question_id + ")得分：" + score);
    Map<String, Object> params = new HashMap<>();
    params.put("score", score);
    put(URL.TEST_UPDATE_QUESTION, new String[]{testPaperBean.getResult().getPaper_flag(), question_id}, 0, params, BaseResultBean.class);
  }

  /**
   * Skips the request while DialogUtil reports a dialog as showing; otherwise asks for both
   * permissions under request code 16, and granting needs no further action.
   */
  private void doMorePermission() {
    if (DialogUtil.isIsDialogShowing()) {
      return;
    }
    XPermissionUtils.requestPermissions(this, 16, new String[]{
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    }, new XPermissionUtils.OnPermissionListener() {
      @Override
      public void onPermissionGranted() {
      }

      @Override
      public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
        // Collects a label and a comma for each denied permission that is one of the two
        // requested.
        StringBuilder stringBuilder = new StringBuilder();
        for (String permission : deniedPermissions) {
          if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
            stringBuilder.append("录音");
            stringBuilder.append(",");
          }
          if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            stringBuilder.append("文件");
            stringBuilder.append(",");
          }
        }
        if (stringBuilder.length() > 0) {
          //去除最后一个逗号
          stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        MessageUtils.showToast("获取" + stringBuilder.toString() + "权限失败");
        if (alwaysDenied) { // 这里是拒绝并勾选不再提示
          DialogUtil.showPermissionManagerDialog(TestActivity.this, stringBuilder.toString());
        }
      }

    });
  }

  @Override
  protected int getLayoutResourceId() {
    return R.layout.activity_test;
  }

  @Override
  protected void initListener() {
    viewpager.setScanScroll(false);
    viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Integer percent of pages reached: on page 0 of 15 it is 1 * 100 / 15 = 6.
        displayTestProgress.setProgress(((position + 1) * 100) / fragments.size());
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  /**
   * Closing needs confirmation: only the dialog's exit choice ends the test, and continue leaves
   * it running.
   */
  @OnClick(R.id.click_close)
  public void onViewClicked() {
    ExitTestDialog exitTestDialog = new ExitTestDialog(this);
    exitTestDialog.setOnDialogClickListener(new ExitTestDialog.OnDialogClickListener() {
      @Override
      public void onExitClick() {
        finish();
      }

      @Override
      public void onContinueClick() {

      }
    });

    exitTestDialog.show();
    VdsAgent.showDialog(exitTestDialog);
  }


  @Override
  public void onEventMessage(BaseEvent message) {
    // Every event delivered here is cast to TestEvent; type 0 reports an answered question and
    // type 1 a playback tick.
    TestEvent testEvent = (TestEvent) message;
    switch (testEvent.getType()) {
      case 0:
        updateScore(testEvent.getScore(), testEvent.getQuestion_id()); //上传本次结果
        // The end check uses the pager's current page, not the question that sent the event.
        if (fragments.size() == viewpager.getCurrentItem() + 1) {
          Log.e("TAG", "测试结束");
          startActivity(TestCompleteActivity.class, testPaperBean.getResult().getPaper_flag());
          // Untracked, so that onDestroy does not cancel the last score on its way.
          httpCalls.remove(0);
          finish();
        } else {
          Log.e("TAG", "切下一个题");
          viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
        }
        break;
      case 1:
        // Turns the seconds value, out of 60, into percent played: 45 gives (60 - 45) * 100 / 60 =
        // 25.
        displayPlayProgress.setProgress(((60 - testEvent.getSecond()) * 100) / 60);
        break;
    }
  }

  @Override
  public void onSuccess(Object result, int requestCode) {
    super.onSuccess(result, requestCode);
  }

  /**
   * Does not call super, so the back key only opens the exit dialog and never closes the screen by
   * itself.
   */
  @Override
  public void onBackPressed() {
    ExitTestDialog exitTestDialog = new ExitTestDialog(this);
    exitTestDialog.setOnDialogClickListener(new ExitTestDialog.OnDialogClickListener() {
      @Override
      public void onExitClick() {
        finish();
      }

      @Override
      public void onContinueClick() {

      }
    });

    exitTestDialog.show();
    VdsAgent.showDialog(exitTestDialog);
  }
}
