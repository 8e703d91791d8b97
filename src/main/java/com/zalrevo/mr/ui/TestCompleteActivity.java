/*
 * Shows the end-of-test screen; the next button opens the result screen with the paper flag from
 * intent slot 0 and then closes this screen.
 */
package com.zalrevo.mr.ui;

import android.os.Bundle;

import butterknife.OnClick;

import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseNetActivity;

public class TestCompleteActivity extends BaseNetActivity {

  private String paper_flag;

  @Override
  protected void initView(Bundle savedInstanceState) {
    setStatusTextMode(false);

    paper_flag = getIntentData(0, String.class);

  }

  @Override
  protected int getLayoutResourceId() {
    return R.layout.activity_test_complete;
  }


  @OnClick(R.id.click_next)
  public void onViewClicked() {
    startActivity(TestResultActivity.class,paper_flag);
    finish();
  }
}
