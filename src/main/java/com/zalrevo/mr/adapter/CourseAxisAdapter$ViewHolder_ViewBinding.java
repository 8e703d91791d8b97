/*
 * Wires each view field of CourseAxisAdapter.ViewHolder to its view inside one list row, and
 * clears those fields again, following Butter Knife's Unbinder contract. The constructor looks up
 * every id inside the given row view and stores each result straight into the holder's
 * package-visible fields. unbind later sets the same fields back to null. The holder is the shared
 * state between the two calls: it is kept in target from construction until unbind, and unbind may
 * run only once per binding.
 */
package com.zalrevo.mr.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.zalrevo.mr.R;

/**
 * One instance serves one holder. It is reached through ButterKnife.bind in the holder's
 * constructor, so these lookups run once per created holder, not on every rebind of a recycled
 * row.
 */
public class CourseAxisAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is kept only so unbind can reach it, and it is null once unbind has
   * run.
   */
  private CourseAxisAdapter.ViewHolder target;

  @UiThread
  public CourseAxisAdapter$ViewHolder_ViewBinding(CourseAxisAdapter.ViewHolder target,
      View source) {
    // Saved before the lookups so that unbind has the holder to clear.
    this.target = target;

    // Plain findRequiredView is used where the field is typed as View, so no cast is needed. The
    // quoted text names the field in the error raised if the id is missing from the row.
    target.itemLineTop = Utils.findRequiredView(source, R.id.item_line_top, "field 'itemLineTop'");
    // The AsType lookups also cast to the field's declared class. A layout id whose view has a
    // different type therefore fails here, at bind time, instead of at first use.
    target.itemStatusIcon = Utils.findRequiredViewAsType(source, R.id.item_status_icon, "field 'itemStatusIcon'", ImageView.class);
    target.itemLineBottom = Utils.findRequiredView(source, R.id.item_line_bottom, "field 'itemLineBottom'");
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'itemDate'", TextView.class);
    target.itemCover = Utils.findRequiredViewAsType(source, R.id.item_cover, "field 'itemCover'", RoundCornerImageView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemStatus = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'itemStatus'", TextView.class);
    target.itemClickPrepare = Utils.findRequiredViewAsType(source, R.id.item_click_prepare, "field 'itemClickPrepare'", TextView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", LinearLayout.class);
    target.itemLevel = Utils.findRequiredViewAsType(source, R.id.item_level, "field 'itemLevel'", TextView.class);
    target.itemFill1 = Utils.findRequiredView(source, R.id.item_fill_1, "field 'itemFill1'");
    target.itemFill2 = Utils.findRequiredView(source, R.id.item_fill_2, "field 'itemFill2'");
    target.itemStatusLayout = Utils.findRequiredView(source, R.id.item_status_layout, "field 'itemStatusLayout'");
    target.itemCardLayout = Utils.findRequiredViewAsType(source, R.id.item_card_layout, "field 'itemCardLayout'", FrameLayout.class);
    target.itemButtonLayout = Utils.findRequiredViewAsType(source, R.id.item_button_layout, "field 'itemButtonLayout'", LinearLayout.class);
    target.itemClickCancel = Utils.findRequiredViewAsType(source, R.id.item_click_cancel, "field 'itemClickCancel'", TextView.class);
    target.itemClickCourse = Utils.findRequiredViewAsType(source, R.id.item_click_course, "field 'itemClickCourse'", TextView.class);
    target.itemLevelLayout = Utils.findRequiredViewAsType(source, R.id.item_level_layout, "field 'itemLevelLayout'", FrameLayout.class);
    target.itemStartTimeLayout = Utils.findRequiredViewAsType(source, R.id.item_start_time_layout, "field 'itemStartTimeLayout'", FrameLayout.class);
    target.itemLevelName = Utils.findRequiredViewAsType(source, R.id.item_level_name, "field 'itemLevelName'", TextView.class);
    target.itemLevelLevel = Utils.findRequiredViewAsType(source, R.id.item_level_level, "field 'itemLevelLevel'", TextView.class);
    target.itemTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.item_teacher_avatar, "field 'itemTeacherAvatar'", ImageView.class);
    target.itemStartTime = Utils.findRequiredViewAsType(source, R.id.item_start_time, "field 'itemStartTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAxisAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding fails fast rather than silently doing nothing, because
    // the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any repeat call, even though the local
    // copy is still used below.
    this.target = null;

    // Releases each view reference held by the holder. This list mirrors the constructor's, so a
    // field added there must be nulled here too.
    target.itemLineTop = null;
    target.itemStatusIcon = null;
    target.itemLineBottom = null;
    target.itemName = null;
    target.itemDate = null;
    target.itemCover = null;
    target.itemContent = null;
    target.itemStatus = null;
    target.itemClickPrepare = null;
    target.itemTitle = null;
    target.itemLevel = null;
    target.itemFill1 = null;
    target.itemFill2 = null;
    target.itemStatusLayout = null;
    target.itemCardLayout = null;
    target.itemButtonLayout = null;
    target.itemClickCancel = null;
    target.itemClickCourse = null;
    target.itemLevelLayout = null;
    target.itemStartTimeLayout = null;
    target.itemLevelName = null;
    target.itemLevelLevel = null;
    target.itemTeacherAvatar = null;
    target.itemStartTime = null;
  }
}
