/*
 * Puts the reserve button, star rating, circular avatar, name, age and sex icon views of a teacher
 * row into the holder, and nulls them on unbind.
 */
package com.zalrevo.mr.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.zalrevo.mr.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChooseTeacherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseTeacherAdapter.ViewHolder target;

  @UiThread
  public ChooseTeacherAdapter$ViewHolder_ViewBinding(ChooseTeacherAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each of the six ids must exist in the row layout with the type given here: itemClickOrder as
    // a TextView, itemClickRating as a RatingBar. Otherwise building the holder throws.
    target.itemClickOrder = Utils.findRequiredViewAsType(source, R.id.item_click_order, "field 'itemClickOrder'", TextView.class);
    target.itemClickRating = Utils.findRequiredViewAsType(source, R.id.item_click_rating, "field 'itemClickRating'", RatingBar.class);
    target.courseIvCover = Utils.findRequiredViewAsType(source, R.id.course_iv_cover, "field 'courseIvCover'", CircleImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemAge = Utils.findRequiredViewAsType(source, R.id.item_age, "field 'itemAge'", TextView.class);
    target.itemSex = Utils.findRequiredViewAsType(source, R.id.item_sex, "field 'itemSex'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTeacherAdapter.ViewHolder target = this.target;
    // Unbind succeeds once. Because target is nulled before the six fields, a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemClickOrder = null;
    target.itemClickRating = null;
    target.courseIvCover = null;
    target.itemName = null;
    target.itemAge = null;
    target.itemSex = null;
  }
}
