/*
 * Shows the about screen; it only gives BaseNetActivity its layout and adds no view setup.
 */
package com.zalrevo.mr.ui;

import android.os.Bundle;

import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseNetActivity;

public class AboutActivity extends BaseNetActivity {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_about;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
