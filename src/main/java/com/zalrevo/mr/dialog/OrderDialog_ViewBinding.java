/*
 * Binds the two text views of OrderDialog and attaches debounced click listeners to the close and
 * confirm views, both forwarding to onViewClicked. unbind clears the bound fields and removes both
 * listeners, and it throws IllegalStateException if called again after the bindings are cleared.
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

public class OrderDialog_ViewBinding implements Unbinder {
  private OrderDialog target;

  /**
   * Close and confirm views are held only so unbind can detach their listeners.
   */
  private View view2131230834;

  private View view2131230835;

  @UiThread
  public OrderDialog_ViewBinding(OrderDialog target) {
    // Uses the decor view as the search root, so the content view must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDialog_ViewBinding(final OrderDialog target, View source) {
    this.target = target;

    View view;
    target.dialogTeacherName = Utils.findRequiredViewAsType(source, R.id.dialog_teacher_name, "field 'dialogTeacherName'", TextView.class);
    target.dialogClassTime = Utils.findRequiredViewAsType(source, R.id.dialog_class_time, "field 'dialogClassTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.click_close, "method 'onViewClicked'");
    view2131230834 = view;
    // Each debounced listener captures the final target and hands the clicked view to
    // onViewClicked, which switches on its id.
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
    OrderDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the guard above.
    this.target = null;

    target.dialogTeacherName = null;
    target.dialogClassTime = null;

    // Detaching the listeners drops their captured reference to the dialog before the view fields
    // are nulled.
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
  }
}
