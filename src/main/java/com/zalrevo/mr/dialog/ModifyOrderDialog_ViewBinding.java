/*
 * Binds the text views and FlowRadioGroup of ModifyOrderDialog from its view tree, and sends
 * clicks on the close and confirm views to the dialog's onViewClicked. The constructor looks up
 * each view by id, and a missing view or one of the wrong type fails at binding time. unbind must
 * run once afterwards: it nulls the dialog's fields and detaches both click listeners, and a
 * second call throws IllegalStateException.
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

public class ModifyOrderDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private ModifyOrderDialog target;

  /**
   * Keeps the close view so that unbind can remove its listener later.
   */
  private View view2131230834;

  private View view2131230835;

  @UiThread
  public ModifyOrderDialog_ViewBinding(ModifyOrderDialog target) {
    // With no explicit source, lookups search the dialog window's decor view, so the dialog's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyOrderDialog_ViewBinding(final ModifyOrderDialog target, View source) {
    this.target = target;

    View view;
    target.dialogTeacherName = Utils.findRequiredViewAsType(source, R.id.dialog_teacher_name, "field 'dialogTeacherName'", TextView.class);
    target.dialogClassTime = Utils.findRequiredViewAsType(source, R.id.dialog_class_time, "field 'dialogClassTime'", TextView.class);
    target.dialogChangeTeacherName = Utils.findRequiredViewAsType(source, R.id.dialog_change_teacher_name, "field 'dialogChangeTeacherName'", TextView.class);
    target.dialogChangeClassTime = Utils.findRequiredViewAsType(source, R.id.dialog_change_class_time, "field 'dialogChangeClassTime'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", FlowRadioGroup.class);
    view = Utils.findRequiredView(source, R.id.click_close, "method 'onViewClicked'");
    view2131230834 = view;
    // DebouncingOnClickListener forwards accepted clicks to doClick; both views share the one
    // target method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_confirm, "method 'onViewClicked'");
    view2131230835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyOrderDialog target = this.target;
    // Guards against a second unbind, because the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTeacherName = null;
    target.dialogClassTime = null;
    target.dialogChangeTeacherName = null;
    target.dialogChangeClassTime = null;
    target.radioGroup = null;

    // Removing the listeners stops these views from keeping the dialog alive through the anonymous
    // listeners, which capture target.
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
  }
}
