/*
 * Stores the weekday label, date label, background FrameLayout and triangle marker of a date-tab
 * row in the holder, and releases all four on unbind.
 */
package com.zalrevo.mr.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class AppointmentTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppointmentTitleAdapter.ViewHolder target;

  @UiThread
  public AppointmentTitleAdapter$ViewHolder_ViewBinding(AppointmentTitleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemDisplayDay = Utils.findRequiredViewAsType(source, R.id.item_display_day, "field 'itemDisplayDay'", TextView.class);
    target.itemDisplayDate = Utils.findRequiredViewAsType(source, R.id.item_display_date, "field 'itemDisplayDate'", TextView.class);
    target.itemBg = Utils.findRequiredViewAsType(source, R.id.item_bg, "field 'itemBg'", FrameLayout.class);
    // All four ids are required. A missing id, or a view of another type under one of them, makes
    // findRequiredViewAsType throw while the holder is being built.
    target.itemTriangle = Utils.findRequiredViewAsType(source, R.id.item_triangle, "field 'itemTriangle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentTitleAdapter.ViewHolder target = this.target;
    // Unbind works only once; target is cleared first, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDisplayDay = null;
    target.itemDisplayDate = null;
    target.itemBg = null;
    target.itemTriangle = null;
  }
}
