/*
 * Declares a screen whose layout id is 0 and whose initView is empty, so it sets up no views.
 */
package com.zalrevo.mr.ui;

import android.os.Bundle;

import com.zalrevo.mr.base.BaseNetActivity;

public class TestHistoryActivity extends BaseNetActivity {

  @Override
  protected int getLayoutResourceId() {
    return 0;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {

  }
}
