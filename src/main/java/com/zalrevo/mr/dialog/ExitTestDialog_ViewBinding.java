/*
 * Binds the two image views of ExitTestDialog, looking them up in the dialog window's decor view
 * when created by ButterKnife.bind(dialog). unbind clears both fields and may run only once. A
 * second call throws IllegalStateException because target is already null.
 */
package com.zalrevo.mr.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class ExitTestDialog_ViewBinding implements Unbinder {
  private ExitTestDialog target;

  @UiThread
  public ExitTestDialog_ViewBinding(ExitTestDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExitTestDialog_ViewBinding(ExitTestDialog target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not an ImageView, so setContentView must
    // run before binding.
    target.dialogExit = Utils.findRequiredViewAsType(source, R.id.dialog_exit, "field 'dialogExit'", ImageView.class);
    target.dialogContinue = Utils.findRequiredViewAsType(source, R.id.dialog_continue, "field 'dialogContinue'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExitTestDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogExit = null;
    target.dialogContinue = null;
  }
}
