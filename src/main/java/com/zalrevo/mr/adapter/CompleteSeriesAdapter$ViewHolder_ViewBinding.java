/*
 * Wires CompleteSeriesAdapter.ViewHolder's cover image and name text to a row's views, and clears
 * both in unbind. Calling unbind a second time throws IllegalStateException.
 */
package com.zalrevo.mr.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.zalrevo.mr.R;

public class CompleteSeriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompleteSeriesAdapter.ViewHolder target;

  @UiThread
  public CompleteSeriesAdapter$ViewHolder_ViewBinding(CompleteSeriesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws when item_cover is absent or not a RoundCornerImageView, so the row layout must use
    // that class for the cover.
    target.itemCover = Utils.findRequiredViewAsType(source, R.id.item_cover, "field 'itemCover'", RoundCornerImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteSeriesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail fast.
    this.target = null;

    target.itemCover = null;
    target.itemName = null;
  }
}
