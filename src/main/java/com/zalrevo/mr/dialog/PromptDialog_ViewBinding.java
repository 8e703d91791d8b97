/*
 * Looks up the cancel, confirm, content, container and flag views of PromptDialog from its view
 * tree and stores them in the dialog's fields, then nulls them all in unbind. No listeners are
 * attached here, because PromptDialog wires its own clicks in onCreate. Each lookup fails at
 * binding if the view is missing or of the wrong type.
 */
package com.zalrevo.mr.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class PromptDialog_ViewBinding implements Unbinder {
  private PromptDialog target;

  @UiThread
  public PromptDialog_ViewBinding(PromptDialog target) {
    // Defaults the search root to the window's decor view, which only holds the layout once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromptDialog_ViewBinding(PromptDialog target, View source) {
    this.target = target;

    target.cancelAction = Utils.findRequiredViewAsType(source, R.id.cancel_action, "field 'cancelAction'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
    target.dialogCancelLayout = Utils.findRequiredViewAsType(source, R.id.dialog_cancel_layout, "field 'dialogCancelLayout'", FrameLayout.class);
    target.dialogFlag = Utils.findRequiredViewAsType(source, R.id.dialog_flag, "field 'dialogFlag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromptDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a repeated unbind throws at the guard instead of nulling fields twice.
    this.target = null;

    target.cancelAction = null;
    target.confirm = null;
    target.dialogContent = null;
    target.dialogCancelLayout = null;
    target.dialogFlag = null;
  }
}
