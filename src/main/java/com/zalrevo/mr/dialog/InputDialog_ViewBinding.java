/*
 * Binds InputDialog's two buttons, edit field and input layout, and routes both button clicks to
 * onViewClicked, which tells them apart by view id. The button views are also kept here so unbind
 * can detach their click listeners as well as clear the dialog's fields. unbind may run only once,
 * and a second call throws IllegalStateException.
 */
package com.zalrevo.mr.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class InputDialog_ViewBinding implements Unbinder {
  private InputDialog target;

  /**
   * Held only so unbind can remove the click listeners.
   */
  private View clickCancelView;
  private View clickConfirmView;

  @UiThread
  public InputDialog_ViewBinding(InputDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputDialog_ViewBinding(final InputDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, so the dialog's content view must already be set.
    view = Utils.findRequiredView(source, R.id.click_cancel, "field 'clickCancel' and method 'onViewClicked'");
    target.clickCancel = Utils.castView(view, R.id.click_cancel, "field 'clickCancel'", TextView.class);
    clickCancelView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the first one
    // has been fully handled, which guards confirm against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_confirm, "field 'clickConfirm' and method 'onViewClicked'");
    target.clickConfirm = Utils.castView(view, R.id.click_confirm, "field 'clickConfirm'", TextView.class);
    clickConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit field and its layout get no listeners here. InputDialog attaches its own in
    // onCreate.
    target.inputTitle = Utils.findRequiredViewAsType(source, R.id.input_title, "field 'inputTitle'", TextInputEditText.class);
    target.displayTitleLayout = Utils.findRequiredViewAsType(source, R.id.display_title_layout, "field 'displayTitleLayout'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clickCancel = null;
    target.clickConfirm = null;
    target.inputTitle = null;
    target.displayTitleLayout = null;

    // Listeners are detached before the view references are dropped.
    clickCancelView.setOnClickListener(null);
    clickCancelView = null;
    clickConfirmView.setOnClickListener(null);
    clickConfirmView = null;
  }
}
