/*
 * Shows two MessageFragment pages, built with arguments 1 and 2, in a ViewPager with a TabLayout
 * above it. The titles are added in the same order as the fragments. The adapter is set before
 * setupWithViewPager, so the tabs are built from the adapter that now holds both lists.
 */
package com.zalrevo.mr.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.zalrevo.mr.R;
import com.zalrevo.mr.adapter.ViewPagerAdapter;
import com.zalrevo.mr.base.BaseNetActivity;
import com.zalrevo.mr.ui.fragment.MessageFragment;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseNetActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        fragments.add(MessageFragment.newInstance(1));
        fragments.add(MessageFragment.newInstance(2));
        titles.add("系统通知");
        titles.add("课程提醒");
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(viewPagerAdapter);
        // Must run after setAdapter; linking first would build the tabs before the pager has any
        // pages.
        tabLayout.setupWithViewPager(viewpager);
    }
}
