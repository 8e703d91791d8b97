/*
 * Binds LoadingDialog's message text and icon from the dialog window's decor view when created by
 * ButterKnife.bind(dialog). unbind clears both fields and may run only once. A second call throws
 * IllegalStateException because target is already null.
 */
package com.zalrevo.mr.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class LoadingDialog_ViewBinding implements Unbinder {
  private LoadingDialog target;

  @UiThread
  public LoadingDialog_ViewBinding(LoadingDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    this.target = target;

    // Throws if the id is missing or the type does not match, so setContentView must run first.
    target.dialogTvMessage = Utils.findRequiredViewAsType(source, R.id.dialog_tv_message, "field 'dialogTvMessage'", TextView.class);
    target.displayIcon = Utils.findRequiredViewAsType(source, R.id.display_icon, "field 'displayIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTvMessage = null;
    target.displayIcon = null;
  }
}
