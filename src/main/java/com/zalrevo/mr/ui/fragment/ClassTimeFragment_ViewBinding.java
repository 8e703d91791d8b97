/*
 * Connects a ClassTimeFragment to its inflated layout. The constructor assigns the tab, pager and
 * switcher fields and routes clicks on the refresh, search and filter views to onViewClicked, and
 * unbind undoes all of it. Each clickable view is kept in its own field so that unbind can detach
 * its listener later.
 */
package com.zalrevo.mr.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class ClassTimeFragment_ViewBinding implements Unbinder {
  private ClassTimeFragment target;

  private View view2131230861;

  private View view2131230865;

  private View view2131230838;

  /**
   * findRequiredView and findRequiredViewAsType throw if the id is absent from source or the view
   * has another type. A layout lacking any of these six ids therefore fails here rather than later
   * on a null field.
   */
  @UiThread
  public ClassTimeFragment_ViewBinding(final ClassTimeFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.view_switcher, "field 'viewSwitcher'", ViewSwitcher.class);
    view = Utils.findRequiredView(source, R.id.click_refresh, "method 'onViewClicked'");
    view2131230861 = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been re-enabled on the main thread, so a rapid double tap opens an activity or posts a
    // refresh only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_search, "method 'onViewClicked'");
    view2131230865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_filter, "method 'onViewClicked'");
    view2131230838 = view;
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
    // target is cleared before anything else, so a second unbind call hits the null check and
    // throws instead of detaching twice.
    ClassTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.viewSwitcher = null;

    // Detaching the listeners drops each view's reference to the fragment through its click
    // handler.
    view2131230861.setOnClickListener(null);
    view2131230861 = null;
    view2131230865.setOnClickListener(null);
    view2131230865 = null;
    view2131230838.setOnClickListener(null);
    view2131230838 = null;
  }
}
