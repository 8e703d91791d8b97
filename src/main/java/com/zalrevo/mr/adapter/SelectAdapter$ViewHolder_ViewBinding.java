/*
 * Looks up the single text field of a SelectAdapter.ViewHolder by id in the inflated row.
 * Construction fails if that view is missing or is not an AppCompatTextView. unbind clears the
 * field and throws if called a second time.
 */
package com.zalrevo.mr.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class SelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectAdapter.ViewHolder target;

  @UiThread
  public SelectAdapter$ViewHolder_ViewBinding(SelectAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemContent = null;
  }
}
