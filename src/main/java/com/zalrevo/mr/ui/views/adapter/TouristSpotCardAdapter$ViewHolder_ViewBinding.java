/*
 * Connects a TouristSpotCardAdapter.ViewHolder to the views of one inflated card. The constructor
 * looks up each child of source by id and stores it in the matching holder field, and unbind later
 * clears those fields. Utils.findRequiredViewAsType throws an exception naming the field if an id
 * is absent or the view has another type, so the layout must contain all nine ids.
 */
package com.zalrevo.mr.ui.views.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class TouristSpotCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TouristSpotCardAdapter.ViewHolder target;

  @UiThread
  public TouristSpotCardAdapter$ViewHolder_ViewBinding(TouristSpotCardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.replay = Utils.findRequiredViewAsType(source, R.id.replay, "field 'replay'", ImageView.class);
    target.tvTrans = Utils.findRequiredViewAsType(source, R.id.tv_trans, "field 'tvTrans'", TextView.class);
    target.masterDegree = Utils.findRequiredViewAsType(source, R.id.master_degree, "field 'masterDegree'", TextView.class);
    target.masterScore = Utils.findRequiredViewAsType(source, R.id.master_score, "field 'masterScore'", TextView.class);
    target.pageIndex = Utils.findRequiredViewAsType(source, R.id.page_index, "field 'pageIndex'", TextView.class);
    target.pageNum = Utils.findRequiredViewAsType(source, R.id.page_num, "field 'pageNum'", TextView.class);
    target.clickPrevious = Utils.findRequiredViewAsType(source, R.id.click_previous, "field 'clickPrevious'", TextView.class);
    target.clickNext = Utils.findRequiredViewAsType(source, R.id.click_next, "field 'clickNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TouristSpotCardAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this object stops holding the holder before its fields are nulled below.
    this.target = null;

    target.tvContent = null;
    target.replay = null;
    target.tvTrans = null;
    target.masterDegree = null;
    target.masterScore = null;
    target.pageIndex = null;
    target.pageNum = null;
    target.clickPrevious = null;
    target.clickNext = null;
  }
}
