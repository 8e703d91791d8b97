/*
 * Binds ResetPasswordActivity's two password fields, their visibility switches and the reset card.
 * Reset clicks go through a debounced listener to onViewClicked. view7f0800e3 keeps the reset card
 * so unbind can remove its listener. unbind clears every bound field and throws if called a second
 * time.
 */
package com.zalrevo.mr.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View view7f0800e3;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if its id is missing from the layout.
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", EditText.class);
    target.inputConfirmPassword = Utils.findRequiredViewAsType(source, R.id.input_confirm_password, "field 'inputConfirmPassword'", EditText.class);
    target.switchPassword = Utils.findRequiredViewAsType(source, R.id.switch_password, "field 'switchPassword'", CheckBox.class);
    target.switchConfirmPassword = Utils.findRequiredViewAsType(source, R.id.switch_confirm_password, "field 'switchConfirmPassword'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.click_reset, "field 'clickReset' and method 'onViewClicked'");
    target.clickReset = Utils.castView(view, R.id.click_reset, "field 'clickReset'", CardView.class);
    view7f0800e3 = view;
    // Debounced so a rapid double tap on reset does not fire two PUT requests.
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
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputPassword = null;
    target.inputConfirmPassword = null;
    target.switchPassword = null;
    target.switchConfirmPassword = null;
    target.clickReset = null;

    view7f0800e3.setOnClickListener(null);
    view7f0800e3 = null;
  }
}
