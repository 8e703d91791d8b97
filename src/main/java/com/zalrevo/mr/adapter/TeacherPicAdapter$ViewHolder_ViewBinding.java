/*
 * Binds the seven child views of a teacher picture card onto a TeacherPicAdapter.ViewHolder and
 * releases them on unbind. Each field is looked up by id under the card's root view and cast to
 * its declared type. unbind may run only once per binding, since it clears its own target and
 * throws on a second call.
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

public class TeacherPicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherPicAdapter.ViewHolder target;

  /**
   * Each lookup fails with the field's name in the message if the id is missing under source or
   * the view has another type.
   */
  @UiThread
  public TeacherPicAdapter$ViewHolder_ViewBinding(TeacherPicAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemMainContent = Utils.findRequiredViewAsType(source, R.id.item_main_content, "field 'itemMainContent'", CardView.class);
    target.itemAvatar = Utils.findRequiredViewAsType(source, R.id.item_avatar, "field 'itemAvatar'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemAge = Utils.findRequiredViewAsType(source, R.id.item_age, "field 'itemAge'", TextView.class);
    target.itemRating = Utils.findRequiredViewAsType(source, R.id.item_rating, "field 'itemRating'", RatingBar.class);
    target.itemInfo = Utils.findRequiredViewAsType(source, R.id.item_info, "field 'itemInfo'", TextView.class);
    target.itemCountry = Utils.findRequiredViewAsType(source, R.id.item_country, "field 'itemCountry'", ImageView.class);
  }

  /**
   * Nulls this.target first so that any later unbind throws IllegalStateException rather than
   * clearing fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    TeacherPicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMainContent = null;
    target.itemAvatar = null;
    target.itemName = null;
    target.itemAge = null;
    target.itemRating = null;
    target.itemInfo = null;
    target.itemCountry = null;
  }
}
