/*
 * Binds SettingsActivity's two text fields and five clickable rows to layout views, by default
 * from the window's decor view. Each row gets its own debouncing listener. Every listener forwards
 * the clicked view to the single onViewClicked, which tells the rows apart by id. unbind clears
 * the fields, detaches all five listeners and throws if called a second time.
 */
package com.zalrevo.mr.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * The five view fields below each keep one clickable row, so that unbind can remove its listener
   * later.
   */
  private View view2131230858;

  private View view2131230833;

  private View view2131230837;

  private View view2131230822;

  private View view2131230836;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    // One local variable is reused for each row lookup; the row's own field keeps the reference.
    View view;
    target.displayCache = Utils.findRequiredViewAsType(source, R.id.display_cache, "field 'displayCache'", TextView.class);
    target.displayVersion = Utils.findRequiredViewAsType(source, R.id.display_version, "field 'displayVersion'", TextView.class);
    // Each row throws at bind time if the layout lacks it, so all five ids must exist in
    // activity_settings.
    view = Utils.findRequiredView(source, R.id.click_push_message, "method 'onViewClicked'");
    view2131230858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view p0 so the shared handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_clear, "method 'onViewClicked'");
    view2131230833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_feedback, "method 'onViewClicked'");
    view2131230837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_about, "method 'onViewClicked'");
    view2131230822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The exit row is bound like the others; the dialog logic lives in onViewClicked.
    view = Utils.findRequiredView(source, R.id.click_exit, "method 'onViewClicked'");
    view2131230836 = view;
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
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.displayCache = null;
    target.displayVersion = null;

    // Removing the listeners stops the rows from calling into the activity after unbind.
    view2131230858.setOnClickListener(null);
    view2131230858 = null;
    view2131230833.setOnClickListener(null);
    view2131230833 = null;
    view2131230837.setOnClickListener(null);
    view2131230837 = null;
    view2131230822.setOnClickListener(null);
    view2131230822 = null;
    view2131230836.setOnClickListener(null);
    view2131230836 = null;
  }
}
