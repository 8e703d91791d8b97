/*
 * Wires the eight views of an IntroduceAdapter.ViewHolder to its row layout and releases them
 * again. ButterKnife.bind in the holder's constructor finds this class and runs its constructor,
 * which fills each holder field by id. Calling unbind later nulls them all, and it may be called
 * only once per binding.
 */
package com.zalrevo.mr.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.zalrevo.mr.R;

public class IntroduceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntroduceAdapter.ViewHolder target;

  @UiThread
  public IntroduceAdapter$ViewHolder_ViewBinding(IntroduceAdapter.ViewHolder target, View source
  ) {
    // The holder is kept so unbind can reach the same fields; once it is null, the bindings count
    // as released.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted field name identifies the view in that error.
    target.itemTextContent = Utils.findRequiredViewAsType(source, R.id.item_text_content, "field 'itemTextContent'", TextView.class);
    target.itemCheckboxHide = Utils.findRequiredViewAsType(source, R.id.item_checkbox_hide, "field 'itemCheckboxHide'", ImageView.class);
    target.itemSeries = Utils.findRequiredViewAsType(source, R.id.item_series, "field 'itemSeries'", TextView.class);
    target.itemCourseLevel = Utils.findRequiredViewAsType(source, R.id.item_course_level, "field 'itemCourseLevel'", TextView.class);
    target.itemScheduled = Utils.findRequiredViewAsType(source, R.id.item_scheduled, "field 'itemScheduled'", ImageView.class);
    target.itemCover = Utils.findRequiredViewAsType(source, R.id.item_cover, "field 'itemCover'", RoundCornerImageView.class);
    target.itemTextLayout = Utils.findRequiredViewAsType(source, R.id.item_text_layout, "field 'itemTextLayout'", LinearLayout.class);
    target.itemClickPrepare = Utils.findRequiredViewAsType(source, R.id.item_click_prepare, "field 'itemClickPrepare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroduceAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.itemTextContent = null;
    target.itemCheckboxHide = null;
    target.itemSeries = null;
    target.itemCourseLevel = null;
    target.itemScheduled = null;
    target.itemCover = null;
    target.itemTextLayout = null;
    target.itemClickPrepare = null;
  }
}
