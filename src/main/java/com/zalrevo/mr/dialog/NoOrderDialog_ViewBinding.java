/*
 * Connects the close icon field of NoOrderDialog to its view, and clears that field on unbind.
 */
package com.zalrevo.mr.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class NoOrderDialog_ViewBinding implements Unbinder {
  private NoOrderDialog target;

  @UiThread
  public NoOrderDialog_ViewBinding(NoOrderDialog target) {
    // This form searches the window's decor view, so it finds the icon only after the content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoOrderDialog_ViewBinding(NoOrderDialog target, View source) {
    this.target = target;

    target.dialogClickClose = Utils.findRequiredViewAsType(source, R.id.dialog_click_close, "field 'dialogClickClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoOrderDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field means a repeated unbind throws at the check above.
    this.target = null;

    target.dialogClickClose = null;
  }
}
