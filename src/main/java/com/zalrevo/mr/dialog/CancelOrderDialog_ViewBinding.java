/*
 * ButterKnife binding for the cancel-order dialog: it looks up two text views and the radio group,
 * and wires the close and confirm views to onViewClicked. Each click listener is a
 * DebouncingOnClickListener, which drops further clicks until its re-enable runnable has run on
 * the main thread, so a double tap cannot confirm twice. The clicked views are kept in fields so
 * unbind can remove their listeners.
 */
package com.zalrevo.mr.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;
import com.zalrevo.mr.ui.views.FlowRadioGroup;

public class CancelOrderDialog_ViewBinding implements Unbinder {
  private CancelOrderDialog target;

  private View clickCloseView;
  private View clickConfirmView;

  @UiThread
  public CancelOrderDialog_ViewBinding(CancelOrderDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelOrderDialog_ViewBinding(final CancelOrderDialog target, View source) {
    this.target = target;

    View view;
    target.dialogTeacherName = Utils.findRequiredViewAsType(source, R.id.dialog_teacher_name, "field 'dialogTeacherName'", TextView.class);
    target.dialogClassTime = Utils.findRequiredViewAsType(source, R.id.dialog_class_time, "field 'dialogClassTime'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", FlowRadioGroup.class);
    // The message names the method, so a missing id reports which handler could not be wired.
    view = Utils.findRequiredView(source, R.id.click_close, "method 'onViewClicked'");
    clickCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_confirm, "method 'onViewClicked'");
    clickConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelOrderDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTeacherName = null;
    target.dialogClassTime = null;
    target.radioGroup = null;

    // Listeners are removed so the views stop forwarding clicks to a dialog whose fields are now
    // null.
    clickCloseView.setOnClickListener(null);
    clickCloseView = null;
    clickConfirmView.setOnClickListener(null);
    clickConfirmView = null;
  }
}
