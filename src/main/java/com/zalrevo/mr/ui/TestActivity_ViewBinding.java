/*
 * Binds TestActivity's two progress bars and its pager, and routes clicks on the close view to
 * onViewClicked through a debouncing listener. The constructor fills the fields from the decor
 * view or from a given root, and unbind clears both the fields and the click listener, once only.
 */
package com.zalrevo.mr.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;
import com.zalrevo.mr.ui.views.CustomViewPager;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  /**
   * Keeps the close view so that unbind can remove the listener, which holds a reference to the
   * activity.
   */
  private View view2131230834;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    target.displayTestProgress = Utils.findRequiredViewAsType(source, R.id.display_test_progress, "field 'displayTestProgress'", ContentLoadingProgressBar.class);
    target.displayPlayProgress = Utils.findRequiredViewAsType(source, R.id.display_play_progress, "field 'displayPlayProgress'", ProgressBar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewpager'", CustomViewPager.class);
    // findRequiredView throws if the layout has no close view, and its message names the method
    // the view was meant for.
    view = Utils.findRequiredView(source, R.id.click_close, "method 'onViewClicked'");
    view2131230834 = view;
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
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayTestProgress = null;
    target.displayPlayProgress = null;
    target.viewpager = null;

    // Removing the listener breaks the last link from the view back to the released activity.
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
  }
}
