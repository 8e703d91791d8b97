/*
 * Assigns MyClassPointFragment's recycler view and empty-state layout from the inflated tree;
 * unbind nulls both fields and the stored target.
 */
package com.zalrevo.mr.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zalrevo.mr.R;

public class MyClassPointFragment_ViewBinding implements Unbinder {
  private MyClassPointFragment target;

  @UiThread
  public MyClassPointFragment_ViewBinding(MyClassPointFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
    target.displayEmpty = Utils.findRequiredViewAsType(source, R.id.display_empty, "field 'displayEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassPointFragment target = this.target;
    // A null target means unbind already ran, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.displayEmpty = null;
  }
}
