/*
 * Hosts a two-page pager that switches between a calendar view and a teacher view for booking
 * classes, with tabs and a header ViewSwitcher that follow the selected page. init fills two
 * parallel lists of pages and titles and hands them to the adapter. initListener ties the switcher
 * animation to page changes. A refresh is a TypeEvent posted on the default EventBus, both when
 * the fragment becomes visible and from the refresh button, and any event delivered back sends the
 * pager to the calendar page. The search and filter buttons open their own activities.
 */
package com.zalrevo.mr.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrevo.mr.R;
import com.zalrevo.mr.adapter.ViewPagerAdapter;
import com.zalrevo.mr.base.BaseFragment;
import com.zalrevo.mr.event.BaseEvent;
import com.zalrevo.mr.event.TypeEvent;
import com.zalrevo.mr.ui.FilterConditionsActivity;
import com.zalrevo.mr.ui.SearchTeacherActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 约课界面
 */
public class ClassTimeFragment extends BaseFragment {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_switcher)
    ViewSwitcher viewSwitcher;

    /**
     * Parallel to fragments: the title at index i labels the page at index i, so both lists must
     * be appended in the same order.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    public static ClassTimeFragment newInstance() {
        return new ClassTimeFragment();
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_class_time;
    }

    @Override
    protected void init(View view) {
        setVisibleLoad(true);

        CalendarModeFragment calendarModeFragment = CalendarModeFragment.newInstance();
        TeacherModeFragment teacherModeFragment = TeacherModeFragment.newInstance();

        fragments.add(calendarModeFragment);
        fragments.add(teacherModeFragment);

        titles.add("日历模式");
        titles.add("老师模式");

        ViewPagerAdapter adapter = new ViewPagerAdapter(getFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count (2) keeps the other page attached while one is shown, so
        // switching tabs does not rebuild its views.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Builds one tab per adapter page and keeps the selected tab and the pager position in
        // step in both directions.
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    protected void visibleRefresh() {
        super.visibleRefresh();
        // Posts the same event as the refresh button: CalendarModeFragment's class name with 0 as
        // the second argument.
        EventBus.getDefault().post(new TypeEvent(CalendarModeFragment.class.getName(), 0));
    }

    @Override
    protected void initListener() {
        viewSwitcher.setInAnimation(getActivity(), R.anim.fade_in);
        viewSwitcher.setOutAnimation(getActivity(), R.anim.fade_out);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The switcher is flipped relative to its current child rather than set by index.
                // It stays matched to the pages only because, with two pages, each selection
                // alternates between position 0 and position 1.
                if (position == 0) {
                    viewSwitcher.showNext();
                } else {
                    viewSwitcher.showPrevious();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onEventMessage(BaseEvent event) {
        viewPager.setCurrentItem(0);
    }

    @OnClick({R.id.click_refresh, R.id.click_search, R.id.click_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_refresh:
                EventBus.getDefault().post(new TypeEvent(CalendarModeFragment.class.getName(), 0));
                break;
            case R.id.click_search:
                startActivity(SearchTeacherActivity.class);
                break;
            case R.id.click_filter:
                startActivity(FilterConditionsActivity.class);
                break;
        }
    }
}
