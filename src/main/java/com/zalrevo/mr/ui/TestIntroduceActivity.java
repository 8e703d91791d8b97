/*
 * Shows the test introduction and, when the start button is pressed, loads a test paper from the
 * server. A paper with at least one question is passed to TestActivity and this screen closes. A
 * failed request shows the server's message in a custom toast.
 */
package com.zalrevo.mr.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;

import butterknife.OnClick;

import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseNetActivity;
import com.zalrevo.mr.http.Bean.ErrorBean;
import com.zalrevo.mr.http.Bean.TestPaperBean;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.utils.MessageUtils;

public class TestIntroduceActivity extends BaseNetActivity {

  private TestPaperBean testPaperBean;

  @Override
  protected int getLayoutResourceId() {
    return R.layout.activity_test_introduce;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    setStatusTextMode(false);
  }

  @OnClick(R.id.click_start)
  public void onViewClicked() {
    // Request code 0 ties this GET to the cases in onSuccess and onFail; the response is parsed as
    // TestPaperBean.
    showLoading("加载试卷中，请稍后.");
    get(URL.TEST_PAPER, 0, TestPaperBean.class);
  }

  @Override
  public void onSuccess(Object result, int requestCode) {
    switch (requestCode) {
      case 0:
        testPaperBean = (TestPaperBean) result;
        // An empty paper keeps the user on this screen and shows no message.
        if (testPaperBean.getResult().getData().size() > 0) {
          startActivity(TestActivity.class, testPaperBean);
          finish();
        }
        break;
    }

  }

  @Override
  public void onFail(ErrorBean errorBean, int requestCode, int errType) {
    switch (requestCode) {
      case 0:
        MessageUtils.showDiyToast(errorBean.getMessage(), R.drawable.shape_evaluate_success_bg, Color.parseColor("#FFFFFF"), Gravity.CENTER);
        break;
      default:
        break;
    }

  }
}
