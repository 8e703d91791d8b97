/*
 * Assigns the four views of a new-course row to a NewCourseAdapter.ViewHolder by id and type, and
 * nulls them again on unbind.
 */
package com.zalrevo.mr.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class NewCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewCourseAdapter.ViewHolder target;

  @UiThread
  public NewCourseAdapter$ViewHolder_ViewBinding(NewCourseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemCover = Utils.findRequiredViewAsType(source, R.id.item_cover, "field 'itemCover'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemLevel = Utils.findRequiredViewAsType(source, R.id.item_level, "field 'itemLevel'", TextView.class);
    target.itemCourse = Utils.findRequiredViewAsType(source, R.id.item_course, "field 'itemCourse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Dropping target first makes a repeated unbind throw rather than clear the fields twice.
    NewCourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCover = null;
    target.itemName = null;
    target.itemLevel = null;
    target.itemCourse = null;
  }
}
