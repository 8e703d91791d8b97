/*
 * Wires FeedbackActivity's five view fields to their layout ids and routes submit-card clicks to
 * onViewClicked. On unbind it nulls those fields and detaches the click listener, so nothing here
 * still refers to the activity's views.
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

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view2131230872;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.inputTitle = Utils.findRequiredViewAsType(source, R.id.input_title, "field 'inputTitle'", EditText.class);
    target.inputContent = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'inputContent'", EditText.class);
    // One lookup serves both the clickSubmit field and the click handler; the raw view is also
    // kept in view2131230872 so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.click_submit, "field 'clickSubmit' and method 'onViewClicked'");
    target.clickSubmit = Utils.castView(view, R.id.click_submit, "field 'clickSubmit'", CardView.class);
    view2131230872 = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps until the main thread has run
    // again, which keeps a double tap from sending two feedback requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.displayTitleCount = Utils.findRequiredViewAsType(source, R.id.display_title_count, "field 'displayTitleCount'", TextView.class);
    target.displayContentCount = Utils.findRequiredViewAsType(source, R.id.display_content_count, "field 'displayContentCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // Calling unbind a second time throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputTitle = null;
    target.inputContent = null;
    target.clickSubmit = null;
    target.displayTitleCount = null;
    target.displayContentCount = null;

    view2131230872.setOnClickListener(null);
    view2131230872 = null;
  }
}
