/*
 * Shows class points as a tabbed ViewPager of MyClassPointFragment pages, with three period titles
 * and a header number above them. onEventMessage takes the point value from each event it receives
 * and writes it into displayPoint, formatted to two digits.
 */
package com.zalrevo.mr.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrevo.mr.R;
import com.zalrevo.mr.adapter.ViewPagerAdapter;
import com.zalrevo.mr.base.BaseNetActivity;
import com.zalrevo.mr.event.BaseEvent;
import com.zalrevo.mr.event.PointEvent;
import com.zalrevo.mr.ui.fragment.MyClassPointFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyClassPointActivity extends BaseNetActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;
    @BindView(R.id.display_point)
    TextView displayPoint;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_my_class_point;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        fragments.add(MyClassPointFragment.newInstance());
        titles.add("本月");
        titles.add("近三月");
        titles.add("全部");
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewpager);
    }

    @Override
    public void onEventMessage(BaseEvent event) {
        // Every event that arrives here is cast to PointEvent before its point value is read.
        PointEvent pointEvent = (PointEvent)event;
        // The "00" pattern pads to at least two digits and shows no decimals, so a value of 7
        // displays as 07 and 123 as 123.
        DecimalFormat df=new DecimalFormat("00");
        displayPoint.setText(""+df.format(pointEvent.getPoint()));
    }
}
