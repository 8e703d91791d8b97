/*
 * Wires CourseAdapter.ViewHolder's course name, scene, cover and prepare button to a row's views,
 * and nulls all four in unbind. Binding runs once per holder, from ButterKnife.bind in its
 * constructor. unbind may run only once, as the null check on target enforces.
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

public class CourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseAdapter.ViewHolder target;

  @UiThread
  public CourseAdapter$ViewHolder_ViewBinding(CourseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemCourseName = Utils.findRequiredViewAsType(source, R.id.item_course_name, "field 'itemCourseName'", TextView.class);
    target.itemScene = Utils.findRequiredViewAsType(source, R.id.item_scene, "field 'itemScene'", TextView.class);
    target.itemCover = Utils.findRequiredViewAsType(source, R.id.item_cover, "field 'itemCover'", RoundCornerImageView.class);
    // The prepare button must be an ImageView. Any missing id or wrong class throws here, and the
    // holder is never created.
    target.itemClickPrepare = Utils.findRequiredViewAsType(source, R.id.item_click_prepare, "field 'itemClickPrepare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCourseName = null;
    target.itemScene = null;
    target.itemCover = null;
    target.itemClickPrepare = null;
  }
}
