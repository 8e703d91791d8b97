/*
 * Wires ClassTimeAdapter.ViewHolder's two fields to views found in a row, and clears them again.
 * ButterKnife.bind in the holder's constructor creates this binder: its constructor fills both
 * fields, and unbind nulls them once.
 */
package com.zalrevo.mr.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class ClassTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassTimeAdapter.ViewHolder target;

  @UiThread
  public ClassTimeAdapter$ViewHolder_ViewBinding(ClassTimeAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error.
    target.itemDisplayTime = Utils.findRequiredViewAsType(source, R.id.item_display_time, "field 'itemDisplayTime'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassTimeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDisplayTime = null;
    target.itemContent = null;
  }
}
