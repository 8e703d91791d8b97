/*
 * Fills the close ImageView of NoOrgDialog from the dialog's view tree and clears it again in
 * unbind. A missing view or one of the wrong type fails at binding, and unbinding twice throws
 * IllegalStateException.
 */
package com.zalrevo.mr.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class NoOrgDialog_ViewBinding implements Unbinder {
  private NoOrgDialog target;

  @UiThread
  public NoOrgDialog_ViewBinding(NoOrgDialog target) {
    // Searches the window's decor view, so the dialog's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoOrgDialog_ViewBinding(NoOrgDialog target, View source) {
    this.target = target;

    target.dialogClickClose = Utils.findRequiredViewAsType(source, R.id.dialog_click_close, "field 'dialogClickClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoOrgDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogClickClose = null;
  }
}
