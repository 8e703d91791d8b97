/*
 * Fills the five view fields of AppointmentFragment from a given view tree and sends taps on the
 * refresh view to onViewClicked(); unbind() reverses this once.
 */
package com.zalrevo.mr.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class AppointmentFragment_ViewBinding implements Unbinder {
  private AppointmentFragment target;

  /**
   * Holds the refresh view so unbind() can remove its listener.
   */
  private View view2131230861;

  @UiThread
  public AppointmentFragment_ViewBinding(final AppointmentFragment target, View source) {
    this.target = target;

    View view;
    target.titleList = Utils.findRequiredViewAsType(source, R.id.title_list, "field 'titleList'", RecyclerView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    target.displayNoOrgLayout = Utils.findRequiredViewAsType(source, R.id.display_no_org_layout, "field 'displayNoOrgLayout'", LinearLayout.class);
    target.displayOrderLayout = Utils.findRequiredViewAsType(source, R.id.display_order_layout, "field 'displayOrderLayout'", LinearLayout.class);
    target.displayEmpty = Utils.findRequiredViewAsType(source, R.id.display_empty, "field 'displayEmpty'", LinearLayout.class);
    // Only the method is bound here, so no field receives this view; a missing view makes the
    // lookup throw.
    view = Utils.findRequiredView(source, R.id.click_refresh, "method 'onViewClicked'");
    view2131230861 = view;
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
    // Nulling the target before clearing makes a second unbind() call throw at the check.
    AppointmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleList = null;
    target.listView = null;
    target.displayNoOrgLayout = null;
    target.displayOrderLayout = null;
    target.displayEmpty = null;

    // Removing the listener drops its captured reference to the fragment.
    view2131230861.setOnClickListener(null);
    view2131230861 = null;
  }
}
