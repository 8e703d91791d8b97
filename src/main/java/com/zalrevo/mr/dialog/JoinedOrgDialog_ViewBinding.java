/*
 * Binds JoinedOrgDialog's two image views from the dialog window's decor view when created by
 * ButterKnife.bind(dialog). unbind clears both fields and may run only once. A second call throws
 * IllegalStateException because target is already null.
 */
package com.zalrevo.mr.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class JoinedOrgDialog_ViewBinding implements Unbinder {
  private JoinedOrgDialog target;

  @UiThread
  public JoinedOrgDialog_ViewBinding(JoinedOrgDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinedOrgDialog_ViewBinding(JoinedOrgDialog target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an ImageView, so the content view must be set
    // first.
    target.dialogConfirm = Utils.findRequiredViewAsType(source, R.id.dialog_confirm, "field 'dialogConfirm'", ImageView.class);
    target.dialogTest = Utils.findRequiredViewAsType(source, R.id.dialog_test, "field 'dialogTest'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinedOrgDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogConfirm = null;
    target.dialogTest = null;
  }
}
