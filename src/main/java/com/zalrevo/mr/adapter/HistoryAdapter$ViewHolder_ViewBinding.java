/*
 * Binds each view field of a history-list row holder to its child view in the row layout, and
 * clears those fields again. The constructor looks up each id in the source view, checks that the
 * view has the expected class and stores it on the holder. unbind drops the holder reference and
 * nulls the same fields, so each binding can be unbound once.
 */
package com.zalrevo.mr.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.zalrevo.mr.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are filled. unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private HistoryAdapter.ViewHolder target;

  @UiThread
  public HistoryAdapter$ViewHolder_ViewBinding(HistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another class.
    // The quoted field name is used in that error message.
    target.courseIvCover = Utils.findRequiredViewAsType(source, R.id.course_iv_cover, "field 'courseIvCover'", CircleImageView.class);
    target.itemClickInfo = Utils.findRequiredViewAsType(source, R.id.item_click_info, "field 'itemClickInfo'", TextView.class);
    target.itemClickRating = Utils.findRequiredViewAsType(source, R.id.item_click_rating, "field 'itemClickRating'", TextView.class);
    target.itemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'itemDate'", TextView.class);
    target.itemCourseName = Utils.findRequiredViewAsType(source, R.id.item_course_name, "field 'itemCourseName'", TextView.class);
    target.itemTeacherName = Utils.findRequiredViewAsType(source, R.id.item_teacher_name, "field 'itemTeacherName'", TextView.class);
    target.itemRating = Utils.findRequiredViewAsType(source, R.id.item_rating, "field 'itemRating'", RatingBar.class);
    target.itemDesc = Utils.findRequiredViewAsType(source, R.id.item_desc, "field 'itemDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.ViewHolder target = this.target;
    // A repeated call fails loudly rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseIvCover = null;
    target.itemClickInfo = null;
    target.itemClickRating = null;
    target.itemDate = null;
    target.itemCourseName = null;
    target.itemTeacherName = null;
    target.itemRating = null;
    target.itemDesc = null;
  }
}
