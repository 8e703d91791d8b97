/*
 * Binds PrepareFragment's single RecyclerView from the fragment's view and releases it on unbind.
 */
package com.zalrevo.mr.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class PrepareFragment_ViewBinding implements Unbinder {
  private PrepareFragment target;

  @UiThread
  public PrepareFragment_ViewBinding(PrepareFragment target, View source) {
    this.target = target;

    // The type asked for is RecyclerView, so the view at recycler_view must be a RecyclerView or a
    // subclass; anything else throws here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepareFragment target = this.target;
    // A second unbind on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
