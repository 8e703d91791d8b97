/*
 * Screen that shows the activity_live_info layout and sets up nothing further in initView.
 */
package com.zalrevo.mr.ui;

import android.os.Bundle;

import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseNetActivity;

public class LiveInfoActivity extends BaseNetActivity {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_live_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

}
