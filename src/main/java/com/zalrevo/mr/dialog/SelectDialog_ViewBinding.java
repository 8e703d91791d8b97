/*
 * Binds SelectDialog's RecyclerView and routes clicks on click_cancel to onViewClicked. It keeps
 * that view in view2131230826 so unbind can detach its listener. The lookups use the dialog's
 * decor view unless a root is passed.
 */
package com.zalrevo.mr.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class SelectDialog_ViewBinding implements Unbinder {
  private SelectDialog target;

  private View view2131230826;

  @UiThread
  public SelectDialog_ViewBinding(SelectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDialog_ViewBinding(final SelectDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.click_cancel, "method 'onViewClicked'");
    view2131230826 = view;
    // The debouncing listener ignores further clicks on any such listener until the main thread
    // has run its queued re-enable step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Detaching the listener stops later taps from calling into the unbound dialog.
    view2131230826.setOnClickListener(null);
    view2131230826 = null;
  }
}
