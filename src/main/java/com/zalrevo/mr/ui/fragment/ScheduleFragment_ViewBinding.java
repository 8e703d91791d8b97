/*
 * Fills ScheduleFragment's eight view fields from the inflated tree and sends clicks on
 * click_title_right to onViewClicked. That view is found once, cast for its field and kept in
 * view2131230875 so unbind can detach its listener. unbind nulls the fields, removes that listener
 * and clears the stored target; a second call throws IllegalStateException.
 */
package com.zalrevo.mr.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ScheduleFragment_ViewBinding implements Unbinder {
  private ScheduleFragment target;

  private View view2131230875;

  @UiThread
  public ScheduleFragment_ViewBinding(final ScheduleFragment target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    target.displayName = Utils.findRequiredViewAsType(source, R.id.display_name, "field 'displayName'", TextView.class);
    target.displaySeries = Utils.findRequiredViewAsType(source, R.id.display_series, "field 'displaySeries'", TextView.class);
    // The description names both the field and the method, so if the view is missing the error
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.click_title_right, "field 'clickTitleRight' and method 'onViewClicked'");
    target.clickTitleRight = Utils.castView(view, R.id.click_title_right, "field 'clickTitleRight'", ImageView.class);
    view2131230875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment's onViewClicked takes no argument, so the clicked view p0 is dropped; this
        // is its only click target.
        target.onViewClicked();
      }
    });
    target.displayAvatar = Utils.findRequiredViewAsType(source, R.id.display_avatar, "field 'displayAvatar'", CircleImageView.class);
    target.displayEmpty = Utils.findRequiredViewAsType(source, R.id.display_empty, "field 'displayEmpty'", FrameLayout.class);
    target.displaySeriesLayout = Utils.findRequiredViewAsType(source, R.id.display_series_layout, "field 'displaySeriesLayout'", LinearLayout.class);
    target.displayNoOrgLayout = Utils.findRequiredViewAsType(source, R.id.display_no_org_layout, "field 'displayNoOrgLayout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.displayName = null;
    target.displaySeries = null;
    target.clickTitleRight = null;
    target.displayAvatar = null;
    target.displayEmpty = null;
    target.displaySeriesLayout = null;
    target.displayNoOrgLayout = null;

    // The listener captures target, so it is removed before the stored view is released.
    view2131230875.setOnClickListener(null);
    view2131230875 = null;
  }
}
