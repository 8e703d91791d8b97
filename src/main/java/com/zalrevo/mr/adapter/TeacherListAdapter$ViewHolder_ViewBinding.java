/*
 * Fills the eight view fields of a TeacherListAdapter.ViewHolder from an inflated teacher row and
 * clears them on unbind. Each lookup finds the view by id and checks it against the field's class,
 * including the third-party RatingBar and CircleImageView. A layout missing an id, or using
 * another widget, therefore fails when the binding is constructed, with a message naming the
 * field. unbind drops the holder reference first, so a second call throws instead of clearing
 * twice.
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

public class TeacherListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it doubles as the already-unbound flag.
   */
  private TeacherListAdapter.ViewHolder target;

  @UiThread
  public TeacherListAdapter$ViewHolder_ViewBinding(TeacherListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemAvatar = Utils.findRequiredViewAsType(source, R.id.item_avatar, "field 'itemAvatar'", CircleImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemAge = Utils.findRequiredViewAsType(source, R.id.item_age, "field 'itemAge'", TextView.class);
    target.itemRating = Utils.findRequiredViewAsType(source, R.id.item_rating, "field 'itemRating'", RatingBar.class);
    target.itemCountry = Utils.findRequiredViewAsType(source, R.id.item_country, "field 'itemCountry'", ImageView.class);
    target.itemRecommendIndex = Utils.findRequiredViewAsType(source, R.id.item_recommend_index, "field 'itemRecommendIndex'", TextView.class);
    // The order button is a CardView whose background colour and inner text the adapter sets for
    // each status.
    target.itemClickOrder = Utils.findRequiredViewAsType(source, R.id.item_click_order, "field 'itemClickOrder'", CardView.class);
    target.itemClickText = Utils.findRequiredViewAsType(source, R.id.item_click_text, "field 'itemClickText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherListAdapter.ViewHolder target = this.target;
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
