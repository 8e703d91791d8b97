/*
 * Wires the views of one history row into a MyHistoryAdapter.ViewHolder and releases them again.
 * The constructor looks each field up by id in the row view and assigns it. unbind clears every
 * field and works only once per binding, because the target reference is dropped on the first
 * call.
 */
package com.zalrevo.mr.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.zalrevo.mr.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyHistoryAdapter.ViewHolder target;

  @UiThread
  public MyHistoryAdapter$ViewHolder_ViewBinding(MyHistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.courseIvCover = Utils.findRequiredViewAsType(source, R.id.course_iv_cover, "field 'courseIvCover'", CircleImageView.class);
    target.itemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'itemDate'", TextView.class);
    target.itemCourseName = Utils.findRequiredViewAsType(source, R.id.item_course_name, "field 'itemCourseName'", TextView.class);
    target.itemTeacherName = Utils.findRequiredViewAsType(source, R.id.item_teacher_name, "field 'itemTeacherName'", TextView.class);
    target.itemRating = Utils.findRequiredViewAsType(source, R.id.item_rating, "field 'itemRating'", RatingBar.class);
    target.itemDesc = Utils.findRequiredViewAsType(source, R.id.item_desc, "field 'itemDesc'", TextView.class);
    target.itemCheckboxHide = Utils.findRequiredViewAsType(source, R.id.item_checkbox_hide, "field 'itemCheckboxHide'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHistoryAdapter.ViewHolder target = this.target;
    // Taking the target and nulling it before clearing the fields makes a second unbind fail here
    // instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseIvCover = null;
    target.itemDate = null;
    target.itemCourseName = null;
    target.itemTeacherName = null;
    target.itemRating = null;
    target.itemDesc = null;
    target.itemCheckboxHide = null;
  }
}
