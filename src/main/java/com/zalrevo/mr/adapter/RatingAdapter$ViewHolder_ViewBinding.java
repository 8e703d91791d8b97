/*
 * Binds the checkbox of a RatingAdapter row to its holder field when the holder is built, and
 * clears that field on unbind.
 */
package com.zalrevo.mr.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class RatingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RatingAdapter.ViewHolder target;

  @UiThread
  public RatingAdapter$ViewHolder_ViewBinding(RatingAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails at once if the row layout has no item_checkbox view or that view is not a CheckBox,
    // naming the field in the message.
    target.itemCheckBox = Utils.findRequiredViewAsType(source, R.id.item_checkbox, "field 'itemCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call hits the check above and throws.
    this.target = null;

    target.itemCheckBox = null;
  }
}
