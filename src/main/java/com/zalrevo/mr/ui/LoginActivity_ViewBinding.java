/*
 * Connects LoginActivity to its layout. The constructor looks up each view by id and stores it in
 * the activity's annotated fields. It also gives the register, forgot-password and login views a
 * DebouncingOnClickListener that forwards the tap to onViewClicked. It keeps its own references to
 * those three clickable views so that unbind can detach their listeners after clearing the
 * activity's fields. The content view must already be set when this runs, because every lookup
 * starts from the decor view or the given source.
 */
package com.zalrevo.mr.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View clickRegisterView;
  private View clickForgetPasswordView;
  private View clickLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With one argument, the search covers the whole window by starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the quoted field when the layout lacks this id
    // or holds a different view type.
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", TextInputEditText.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", TextInputEditText.class);
    // The view is found once, then cast for the field and reused as the click target, which is why
    // the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.click_register, "field 'clickRegister' and method 'onViewClicked'");
    target.clickRegister = Utils.castView(view, R.id.click_register, "field 'clickRegister'", AppCompatTextView.class);
    clickRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_forget_password, "field 'clickForgetPassword' and method 'onViewClicked'");
    target.clickForgetPassword = Utils.castView(view, R.id.click_forget_password, "field 'clickForgetPassword'", AppCompatTextView.class);
    clickForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_login, "field 'clickLogin' and method 'onViewClicked'");
    target.clickLogin = Utils.castView(view, R.id.click_login, "field 'clickLogin'", CardView.class);
    clickLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchPassword = Utils.findRequiredViewAsType(source, R.id.switch_password, "field 'switchPassword'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputPhone = null;
    target.inputPassword = null;
    target.clickRegister = null;
    target.clickForgetPassword = null;
    target.clickLogin = null;
    target.switchPassword = null;

    // Removing the listeners stops later taps from reaching an activity whose fields are now null.
    clickRegisterView.setOnClickListener(null);
    clickRegisterView = null;
    clickForgetPasswordView.setOnClickListener(null);
    clickForgetPasswordView = null;
    clickLoginView.setOnClickListener(null);
    clickLoginView = null;
  }
}
