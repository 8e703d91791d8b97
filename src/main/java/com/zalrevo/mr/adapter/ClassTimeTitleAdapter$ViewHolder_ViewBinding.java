/*
 * Wires ClassTimeTitleAdapter.ViewHolder's four fields to views in a row, and nulls them in
 * unbind. A second unbind throws IllegalStateException because target is already null.
 */
package com.zalrevo.mr.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class ClassTimeTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassTimeTitleAdapter.ViewHolder target;

  @UiThread
  public ClassTimeTitleAdapter$ViewHolder_ViewBinding(ClassTimeTitleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemDisplayWeek = Utils.findRequiredViewAsType(source, R.id.item_display_week, "field 'itemDisplayWeek'", TextView.class);
    // Each lookup throws when its id is missing from the row layout. The three typed lookups also
    // throw when the view is of another class.
    target.itemDisplayDayOfMouth = Utils.findRequiredViewAsType(source, R.id.item_display_day_of_mouth, "field 'itemDisplayDayOfMouth'", TextView.class);
    target.itemBg = Utils.findRequiredViewAsType(source, R.id.item_bg, "field 'itemBg'", FrameLayout.class);
    // The red dot is kept as a plain View, so findRequiredView does no type check.
    target.itemRedDot = Utils.findRequiredView(source, R.id.item_red_dot, "field 'itemRedDot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassTimeTitleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDisplayWeek = null;
    target.itemDisplayDayOfMouth = null;
    target.itemBg = null;
    target.itemRedDot = null;
  }
}
