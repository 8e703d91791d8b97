/*
 * Fills the fourteen view fields of a ScheduleAdapter.ViewHolder from an inflated schedule row,
 * and clears them again on unbind. The constructor looks up each field by id in the source view
 * through ButterKnife's Utils, so it can only run once the row layout has been inflated. unbind
 * nulls the same fields and works only once per binding, because the stored target is what detects
 * a second call.
 */
package com.zalrevo.mr.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ScheduleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. It becomes null after unbind, and that null is how a
   * repeated unbind is detected.
   */
  private ScheduleAdapter.ViewHolder target;

  @UiThread
  public ScheduleAdapter$ViewHolder_ViewBinding(ScheduleAdapter.ViewHolder target, View source) {
    this.target = target;

    // The two divider fields are plain View lookups, while every field below also checks the
    // view's class. Any missing id or wrong class fails here at construction, with a message
    // naming the quoted field.
    target.itemDivider = Utils.findRequiredView(source, R.id.item_divider, "field 'itemDivider'");
    target.itemDividerLine = Utils.findRequiredView(source, R.id.item_divider_line, "field 'itemDividerLine'");
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", FrameLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.item_title_layout, "field 'titleLayout'", LinearLayout.class);
    target.courseIvCover = Utils.findRequiredViewAsType(source, R.id.course_iv_cover, "field 'courseIvCover'", CircleImageView.class);
    target.itemClickLive = Utils.findRequiredViewAsType(source, R.id.item_click_live, "field 'itemClickLive'", TextView.class);
    target.itemClickInfo = Utils.findRequiredViewAsType(source, R.id.item_click_info, "field 'itemClickInfo'", TextView.class);
    target.itemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'itemDate'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemClickCancel = Utils.findRequiredViewAsType(source, R.id.item_click_cancel, "field 'itemClickCancel'", TextView.class);
    target.itemSeriesName = Utils.findRequiredViewAsType(source, R.id.item_series_name, "field 'itemSeriesName'", TextView.class);
    target.itemRoomNumber = Utils.findRequiredViewAsType(source, R.id.item_room_number, "field 'itemRoomNumber'", TextView.class);
    target.itemCourseName = Utils.findRequiredViewAsType(source, R.id.item_course_name, "field 'itemCourseName'", TextView.class);
    target.itemTeacherName = Utils.findRequiredViewAsType(source, R.id.item_teacher_name, "field 'itemTeacherName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the shared field can be cleared before the holder's
    // references are dropped. A second call finds null and throws.
    ScheduleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDivider = null;
    target.itemDividerLine = null;
    target.cardView = null;
    target.titleLayout = null;
    target.courseIvCover = null;
    target.itemClickLive = null;
    target.itemClickInfo = null;
    target.itemDate = null;
    target.itemTime = null;
    target.itemClickCancel = null;
    target.itemSeriesName = null;
    target.itemRoomNumber = null;
    target.itemCourseName = null;
    target.itemTeacherName = null;
  }
}
