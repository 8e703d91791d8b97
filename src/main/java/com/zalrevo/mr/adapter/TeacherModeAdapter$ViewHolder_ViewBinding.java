/*
 * Binds the eight child views of a teacher list row onto a TeacherModeAdapter.ViewHolder and later
 * releases them. The constructor fills each holder field by looking up its view id under the row's
 * root view. unbind drops those references. Calls must come in order: construct once, then unbind
 * at most once, because a second unbind throws.
 */
package com.zalrevo.mr.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.zalrevo.mr.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherModeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private TeacherModeAdapter.ViewHolder target;

  /**
   * Utils.findRequiredViewAsType finds the view by id under source and casts it to the given
   * class. It fails with a message naming the field if the view is absent or of another type, so a
   * layout without any of these ids cannot be bound.
   */
  @UiThread
  public TeacherModeAdapter$ViewHolder_ViewBinding(TeacherModeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemAvatar = Utils.findRequiredViewAsType(source, R.id.item_avatar, "field 'itemAvatar'", CircleImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemAge = Utils.findRequiredViewAsType(source, R.id.item_age, "field 'itemAge'", TextView.class);
    target.itemRating = Utils.findRequiredViewAsType(source, R.id.item_rating, "field 'itemRating'", RatingBar.class);
    target.itemCountry = Utils.findRequiredViewAsType(source, R.id.item_country, "field 'itemCountry'", ImageView.class);
    target.itemRecommendIndex = Utils.findRequiredViewAsType(source, R.id.item_recommend_index, "field 'itemRecommendIndex'", TextView.class);
    target.itemClickOrder = Utils.findRequiredViewAsType(source, R.id.item_click_order, "field 'itemClickOrder'", CardView.class);
    target.itemClickText = Utils.findRequiredViewAsType(source, R.id.item_click_text, "field 'itemClickText'", TextView.class);
  }

  /**
   * Clears this.target before nulling the fields, so a second call finds null and throws
   * IllegalStateException instead of running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    TeacherModeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAvatar = null;
    target.itemName = null;
    target.itemAge = null;
    target.itemRating = null;
    target.itemCountry = null;
    target.itemRecommendIndex = null;
    target.itemClickOrder = null;
    target.itemClickText = null;
  }
}
