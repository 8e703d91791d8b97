/*
 * Connects RegisterActivity's layout to its annotated fields and to its click handler. The
 * constructor looks up each view by id, casts it into the activity's fields and routes the
 * get-code, register and both term-link clicks to onViewClicked. The four view7f… fields keep the
 * clickable views so unbind can detach their listeners. unbind also clears every bound field and
 * may run only once.
 */
package com.zalrevo.mr.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view7f080145;

  private View view7f0800e2;

  private View view7f080431;

  private View view7f0803a8;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field if the id is absent from the layout,
    // instead of leaving the field null.
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", EditText.class);
    target.inputCode = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'inputCode'", EditText.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", EditText.class);
    target.inputConfirmPassword = Utils.findRequiredViewAsType(source, R.id.input_confirm_password, "field 'inputConfirmPassword'", EditText.class);
    // Fetched once as a plain View so the same instance both fills the field and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.click_get_code, "field 'clickGetCode' and method 'onViewClicked'");
    target.clickGetCode = Utils.castView(view, R.id.click_get_code, "field 'clickGetCode'", TextView.class);
    view7f080145 = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs the re-enable it
    // posts after each click, so a fast double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchPassword = Utils.findRequiredViewAsType(source, R.id.switch_password, "field 'switchPassword'", CheckBox.class);
    target.switchConfirmPassword = Utils.findRequiredViewAsType(source, R.id.switch_confirm_password, "field 'switchConfirmPassword'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.click_register, "field 'clickRegister' and method 'onViewClicked'");
    target.clickRegister = Utils.castView(view, R.id.click_register, "field 'clickRegister'", CardView.class);
    view7f0800e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The term links have no field, only a listener, so view7f080431 and view7f0803a8 hold them
    // solely for unbind.
    view = Utils.findRequiredView(source, R.id.click_user_term, "method 'onViewClicked'");
    view7f080431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_private_term, "method 'onViewClicked'");
    view7f0803a8 = view;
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
    RegisterActivity target = this.target;
    // A second call finds target already null and throws, so unbind must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputPhone = null;
    target.inputCode = null;
    target.inputPassword = null;
    target.inputConfirmPassword = null;
    target.clickGetCode = null;
    target.switchPassword = null;
    target.switchConfirmPassword = null;
    target.clickRegister = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // that point back at the activity.
    view7f080145.setOnClickListener(null);
    view7f080145 = null;
    view7f0800e2.setOnClickListener(null);
    view7f0800e2 = null;
    view7f080431.setOnClickListener(null);
    view7f080431 = null;
    view7f0803a8.setOnClickListener(null);
    view7f0803a8 = null;
  }
}
