/*
 * Looks up the tab layout, the pager and the point text view by id and stores them in
 * MyClassPointActivity's fields; unbind sets those fields back to null. No click listeners are
 * attached, so there are no extra view references to release.
 */
package com.zalrevo.mr.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class MyClassPointActivity_ViewBinding implements Unbinder {
  private MyClassPointActivity target;

  @UiThread
  public MyClassPointActivity_ViewBinding(MyClassPointActivity target) {
    // With one argument, the lookup root is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyClassPointActivity_ViewBinding(MyClassPointActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.displayPoint = Utils.findRequiredViewAsType(source, R.id.display_point, "field 'displayPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassPointActivity target = this.target;
    // target is already null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.displayPoint = null;
  }
}
