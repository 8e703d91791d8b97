/*
 * Wires the completion screen's next view to onViewClicked through a debouncing click listener and
 * removes it again when unbinding.
 */
package com.zalrevo.mr.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class TestCompleteActivity_ViewBinding implements Unbinder {
  private TestCompleteActivity target;

  /**
   * Held so that unbind can clear the listener, which captures the activity.
   */
  private View view2131230850;

  @UiThread
  public TestCompleteActivity_ViewBinding(TestCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestCompleteActivity_ViewBinding(final TestCompleteActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no next view, so the layout and this binding must change together.
    view = Utils.findRequiredView(source, R.id.click_next, "method 'onViewClicked'");
    view2131230850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws here, before the listener field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131230850.setOnClickListener(null);
    view2131230850 = null;
  }
}
