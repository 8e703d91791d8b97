/*
 * Connects the five views of a MyCourseAdapter.ViewHolder to the row layout, looking each one up
 * by id and type, and nulls them again in unbind. A lookup throws when a view is absent or of
 * another class, and unbind may run only once per binding.
 */
package com.zalrevo.mr.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.zalrevo.mr.R;

public class MyCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCourseAdapter.ViewHolder target;

  @UiThread
  public MyCourseAdapter$ViewHolder_ViewBinding(MyCourseAdapter.ViewHolder target, View source
  ) {
    this.target = target;

    target.itemCourseName = Utils.findRequiredViewAsType(source, R.id.item_course_name, "field 'itemCourseName'", TextView.class);
    target.itemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'itemDate'", TextView.class);
    target.itemCover = Utils.findRequiredViewAsType(source, R.id.item_cover, "field 'itemCover'", RoundCornerImageView.class);
    target.itemClickPrepare = Utils.findRequiredViewAsType(source, R.id.item_click_prepare, "field 'itemClickPrepare'", ImageView.class);
    // item_click_cancel must be a TextView, unlike the prepare control above, which is an
    // ImageView.
    target.itemClickCancel = Utils.findRequiredViewAsType(source, R.id.item_click_cancel, "field 'itemClickCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCourseName = null;
    target.itemDate = null;
    target.itemCover = null;
    target.itemClickPrepare = null;
    target.itemClickCancel = null;
  }
}
