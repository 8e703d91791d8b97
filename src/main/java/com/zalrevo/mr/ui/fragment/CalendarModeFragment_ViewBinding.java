/*
 * Looks up the fragment's views in the layout by id, routes clicks on both arrow images to
 * onViewClicked, and undoes all of this in unbind. The constructor must run before the fragment
 * reads any bound field, and unbind may run only once.
 */
package com.zalrevo.mr.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zalrevo.mr.R;

public class CalendarModeFragment_ViewBinding implements Unbinder {
  private CalendarModeFragment target;

  /**
   * Kept so that unbind can detach the left arrow's click listener.
   */
  private View view2131230873;

  /**
   * Kept so that unbind can detach the right arrow's click listener.
   */
  private View view2131230874;

  @UiThread
  public CalendarModeFragment_ViewBinding(final CalendarModeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type.
    target.titleList = Utils.findRequiredViewAsType(source, R.id.title_list, "field 'titleList'", RecyclerView.class);
    target.timeList = Utils.findRequiredViewAsType(source, R.id.time_list, "field 'timeList'", RecyclerView.class);
    target.displayTimeContent = Utils.findRequiredViewAsType(source, R.id.display_time_content, "field 'displayTimeContent'", LinearLayout.class);
    target.timeTableList = Utils.findRequiredViewAsType(source, R.id.time_table_list, "field 'timeTableList'", LRecyclerView.class);
    target.displayTime = Utils.findRequiredViewAsType(source, R.id.display_time, "field 'displayTime'", TextView.class);
    target.displayClassTimetable = Utils.findRequiredViewAsType(source, R.id.display_class_timetable, "field 'displayClassTimetable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.click_time_left, "field 'clickTimeLeft' and method 'onViewClicked'");
    target.clickTimeLeft = Utils.castView(view, R.id.click_time_left, "field 'clickTimeLeft'", ImageView.class);
    view2131230873 = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread re-enables it
    // after the first, so a quick double tap scrolls once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_time_right, "field 'clickTimeRight' and method 'onViewClicked'");
    target.clickTimeRight = Utils.castView(view, R.id.click_time_right, "field 'clickTimeRight'", ImageView.class);
    view2131230874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.displayDate = Utils.findRequiredViewAsType(source, R.id.display_date, "field 'displayDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarModeFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after unbind.
    target.titleList = null;
    target.timeList = null;
    target.displayTimeContent = null;
    target.timeTableList = null;
    target.displayTime = null;
    target.displayClassTimetable = null;
    target.clickTimeLeft = null;
    target.clickTimeRight = null;
    target.displayDate = null;

    // Removing the listeners stops the arrow views from referencing the fragment through target.
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
    view2131230874.setOnClickListener(null);
    view2131230874 = null;
  }
}
