/*
 * Binds ForgetActivity's two inputs and two clickable views to their layout ids, and sends clicks
 * on the get-code label and the next card to onViewClicked along with the clicked view. Each
 * clickable view is stored so unbind can remove its listener after nulling the fields.
 */
package com.zalrevo.mr.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  private View view2131230840;

  private View view2131230850;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", EditText.class);
    target.inputCode = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'inputCode'", EditText.class);
    // A single lookup fills clickGetCode and also receives the click listener; for the field the
    // view is cast to TextView.
    view = Utils.findRequiredView(source, R.id.click_get_code, "field 'clickGetCode' and method 'onViewClicked'");
    target.clickGetCode = Utils.castView(view, R.id.click_get_code, "field 'clickGetCode'", TextView.class);
    view2131230840 = view;
    // Debounced clicks skip rapid repeat taps, so a fast double tap does not fire two code
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_next, "field 'clickNext' and method 'onViewClicked'");
    target.clickNext = Utils.castView(view, R.id.click_next, "field 'clickNext'", CardView.class);
    view2131230850 = view;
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
    ForgetActivity target = this.target;
    // Unbinding twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputPhone = null;
    target.inputCode = null;
    target.clickGetCode = null;
    target.clickNext = null;

    // Listeners are detached after the fields are nulled; both stored views must still be non-null
    // at this point.
    view2131230840.setOnClickListener(null);
    view2131230840 = null;
    view2131230850.setOnClickListener(null);
    view2131230850 = null;
  }
}
