/*
 * Connects PushMessageActivity to its layout. The three checkboxes are found by id and stored in
 * the activity, and the three row views get debounced click listeners that forward to
 * onViewClicked. unbind clears the fields and listeners once and throws if called again.
 */
package com.zalrevo.mr.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class PushMessageActivity_ViewBinding implements Unbinder {
  private PushMessageActivity target;

  /**
   * Held for unbind; view2131230852, view2131230844 and view2131230831 are the notice,
   * live-reminder and class-reminder rows, in that order.
   */
  private View view2131230852;

  private View view2131230844;

  private View view2131230831;

  @UiThread
  public PushMessageActivity_ViewBinding(PushMessageActivity target) {
    // The window's decor view is the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushMessageActivity_ViewBinding(final PushMessageActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the id is missing or its view is not a CheckBox.
    target.switchNotice = Utils.findRequiredViewAsType(source, R.id.switch_notice, "field 'switchNotice'", CheckBox.class);
    target.switchLiveRemind = Utils.findRequiredViewAsType(source, R.id.switch_live_remind, "field 'switchLiveRemind'", CheckBox.class);
    target.switchClassRemind = Utils.findRequiredViewAsType(source, R.id.switch_class_remind, "field 'switchClassRemind'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.click_notice, "method 'onViewClicked'");
    view2131230852 = view;
    // The debouncing listener ignores clicks that come too soon after one it has handled, which
    // limits how often a row tap can flip its switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_live_remind, "method 'onViewClicked'");
    view2131230844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_class_remind, "method 'onViewClicked'");
    view2131230831 = view;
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
    PushMessageActivity target = this.target;
    // The target is cleared first, so a second unbind fails here instead of reaching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchNotice = null;
    target.switchLiveRemind = null;
    target.switchClassRemind = null;

    // Listeners are removed as well as the fields being cleared, so the row views stop holding the
    // anonymous classes that reference the activity.
    view2131230852.setOnClickListener(null);
    view2131230852 = null;
    view2131230844.setOnClickListener(null);
    view2131230844 = null;
    view2131230831.setOnClickListener(null);
    view2131230831 = null;
  }
}
