/*
 * Fills the three text views of a MyClassPointAdapter.ViewHolder by id and clears them on unbind.
 * A lookup throws on a missing or mistyped view, and a second unbind throws.
 */
package com.zalrevo.mr.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class MyClassPointAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyClassPointAdapter.ViewHolder target;

  @UiThread
  public MyClassPointAdapter$ViewHolder_ViewBinding(MyClassPointAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If the id is not found, the quoted field name identifies this view in the exception.
    target.itemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'itemDate'", TextView.class);
    target.itemType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'itemType'", TextView.class);
    target.itemReason = Utils.findRequiredViewAsType(source, R.id.item_reason, "field 'itemReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassPointAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDate = null;
    target.itemType = null;
    target.itemReason = null;
  }
}
