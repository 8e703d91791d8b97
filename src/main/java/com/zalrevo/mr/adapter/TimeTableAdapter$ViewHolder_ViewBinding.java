/*
 * Connects each field of a TimeTableAdapter row holder to its view in the inflated item layout
 * when constructed, and sets every one of those fields back to null in unbind. Each lookup must
 * find a view of the declared type, so the item_time_table layout has to provide all eleven ids
 * with matching widget classes. unbind may run only once per binding.
 */
package com.zalrevo.mr.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TimeTableAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimeTableAdapter.ViewHolder target;

  @UiThread
  public TimeTableAdapter$ViewHolder_ViewBinding(TimeTableAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the source view or the view found has a
    // different class than the one passed.
    target.itemTimeStatus = Utils.findRequiredViewAsType(source, R.id.item_time_status, "field 'itemTimeStatus'", ImageView.class);
    target.itemDisplayDate = Utils.findRequiredViewAsType(source, R.id.item_display_date, "field 'itemDisplayDate'", TextView.class);
    target.displayAvatar = Utils.findRequiredViewAsType(source, R.id.display_avatar, "field 'displayAvatar'", CircleImageView.class);
    target.clickStartPreview = Utils.findRequiredViewAsType(source, R.id.click_start_preview, "field 'clickStartPreview'", CardView.class);
    target.clickModifyOrder = Utils.findRequiredViewAsType(source, R.id.click_modify_order, "field 'clickModifyOrder'", CardView.class);
    target.clickCancelOrder = Utils.findRequiredViewAsType(source, R.id.click_cancel_order, "field 'clickCancelOrder'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemTeacherName = Utils.findRequiredViewAsType(source, R.id.item_teacher_name, "field 'itemTeacherName'", TextView.class);
    target.itemCourseSeries = Utils.findRequiredViewAsType(source, R.id.item_series, "field 'itemCourseSeries'", TextView.class);
    target.itemCourseCourse = Utils.findRequiredViewAsType(source, R.id.item_course, "field 'itemCourseCourse'", TextView.class);
    target.itemStatus = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'itemStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeTableAdapter.ViewHolder target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding stops referring to the holder even while its fields are being
    // reset.
    this.target = null;

    // Every field bound in the constructor is set back to null, so the holder keeps no view
    // references after unbind.
    target.itemTimeStatus = null;
    target.itemDisplayDate = null;
    target.displayAvatar = null;
    target.clickStartPreview = null;
    target.clickModifyOrder = null;
    target.clickCancelOrder = null;
    target.itemTime = null;
    target.itemTeacherName = null;
    target.itemCourseSeries = null;
    target.itemCourseCourse = null;
    target.itemStatus = null;
  }
}
