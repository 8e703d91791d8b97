/*
 * Fills and clears the ReserveDialog's five bound text views. The one-argument constructor looks
 * the views up under the dialog's window decor view, and the two-argument form takes any root.
 * unbind reverses the assignments and can run only once per binding.
 */
package com.zalrevo.mr.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class ReserveDialog_ViewBinding implements Unbinder {
  private ReserveDialog target;

  @UiThread
  public ReserveDialog_ViewBinding(ReserveDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReserveDialog_ViewBinding(ReserveDialog target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or is not a TextView,
    // so a layout lacking any of these ids cannot be bound.
    target.cancelAction = Utils.findRequiredViewAsType(source, R.id.cancel_action, "field 'cancelAction'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    target.dialogDate = Utils.findRequiredViewAsType(source, R.id.dialog_date, "field 'dialogDate'", TextView.class);
    target.dialogDay = Utils.findRequiredViewAsType(source, R.id.dialog_day, "field 'dialogDay'", TextView.class);
    target.dialogTime = Utils.findRequiredViewAsType(source, R.id.dialog_time, "field 'dialogTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveDialog target = this.target;
    // Clearing target first makes a second unbind throw here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelAction = null;
    target.confirm = null;
    target.dialogDate = null;
    target.dialogDay = null;
    target.dialogTime = null;
  }
}
