/*
 * Connects the four view fields of MineCourseFragment to views in the inflated layout and clears
 * them again. The constructor looks up each id under source, and unbind sets the same fields back
 * to null.
 */
package com.zalrevo.mr.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zalrevo.mr.R;

public class MineCourseFragment_ViewBinding implements Unbinder {
  private MineCourseFragment target;

  @UiThread
  public MineCourseFragment_ViewBinding(MineCourseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is of another type; the
    // quoted field name goes into the message.
    target.displayTitleText = Utils.findRequiredViewAsType(source, R.id.display_title_text, "field 'displayTitleText'", TextView.class);
    target.displayTitleIcon = Utils.findRequiredViewAsType(source, R.id.display_title_icon, "field 'displayTitleIcon'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", LRecyclerView.class);
    target.displayEmpty = Utils.findRequiredViewAsType(source, R.id.display_empty, "field 'displayEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCourseFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayTitleText = null;
    target.displayTitleIcon = null;
    target.listView = null;
    target.displayEmpty = null;
  }
}
