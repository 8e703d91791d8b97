/*
 * Binds TeacherModeFragment's LRecyclerView from the fragment's view and drops the reference on
 * unbind.
 */
package com.zalrevo.mr.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zalrevo.mr.R;

public class TeacherModeFragment_ViewBinding implements Unbinder {
  private TeacherModeFragment target;

  @UiThread
  public TeacherModeFragment_ViewBinding(TeacherModeFragment target, View source) {
    this.target = target;

    // This requires an LRecyclerView. A plain RecyclerView at recycler_view would fail the type
    // check and throw.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherModeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the field is null, so the fragment must not touch recyclerView once unbound.
    target.recyclerView = null;
  }
}
