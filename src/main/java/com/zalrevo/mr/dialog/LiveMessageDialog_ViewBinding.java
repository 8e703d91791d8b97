/*
 * Binds LiveMessageDialog's exit and continue image views from the dialog window's decor view when
 * created by ButterKnife.bind(dialog). unbind clears both fields and may run only once. A second
 * call throws IllegalStateException because target is already null.
 */
package com.zalrevo.mr.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class LiveMessageDialog_ViewBinding implements Unbinder {
  private LiveMessageDialog target;

  @UiThread
  public LiveMessageDialog_ViewBinding(LiveMessageDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveMessageDialog_ViewBinding(LiveMessageDialog target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an ImageView, so setContentView must come
    // first.
    target.dialogExit = Utils.findRequiredViewAsType(source, R.id.dialog_exit, "field 'dialogExit'", ImageView.class);
    target.dialogContinue = Utils.findRequiredViewAsType(source, R.id.dialog_continue, "field 'dialogContinue'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveMessageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogExit = null;
    target.dialogContinue = null;
  }
}
