/*
 * Binds each view field of a lesson-card holder to its child view in the row layout, and clears
 * them again. The constructor resolves eleven ids against the source view, checks the class of
 * each and stores it on the holder. unbind first drops the holder reference and then nulls the
 * same eleven fields, so a second call throws instead of repeating the work.
 */
package com.zalrevo.mr.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.zalrevo.mr.R;

public class IndexLessonAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private IndexLessonAdapter.ViewHolder target;

  @UiThread
  public IndexLessonAdapter$ViewHolder_ViewBinding(IndexLessonAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws an exception naming the field if the layout lacks the id or the view has another
    // class; for example, a plain ImageView under item_cover fails the RoundCornerImageView check.
    target.itemCover = Utils.findRequiredViewAsType(source, R.id.item_cover, "field 'itemCover'", RoundCornerImageView.class);
    target.itemClickPrepare = Utils.findRequiredViewAsType(source, R.id.item_click_prepare, "field 'itemClickPrepare'", ImageView.class);
    // The live area is typed as a LinearLayout here, so the view under this id must be one or a
    // subclass of it.
    target.itemClickLive = Utils.findRequiredViewAsType(source, R.id.item_click_live, "field 'itemClickLive'", LinearLayout.class);
    target.itemSeriesName = Utils.findRequiredViewAsType(source, R.id.item_series_name, "field 'itemSeriesName'", TextView.class);
    target.itemStatusText = Utils.findRequiredViewAsType(source, R.id.item_status_text, "field 'itemStatusText'", TextView.class);
    target.itemNow = Utils.findRequiredViewAsType(source, R.id.item_now, "field 'itemNow'", TextView.class);
    target.itemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'itemDate'", TextView.class);
    target.itemCourseName = Utils.findRequiredViewAsType(source, R.id.item_course_name, "field 'itemCourseName'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemClickCourse = Utils.findRequiredViewAsType(source, R.id.item_click_course, "field 'itemClickCourse'", TextView.class);
    target.itemCardView = Utils.findRequiredViewAsType(source, R.id.item_card_view, "field 'itemCardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexLessonAdapter.ViewHolder target = this.target;
    // Guards against unbinding the same holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCover = null;
    target.itemClickPrepare = null;
    target.itemClickLive = null;
    target.itemSeriesName = null;
    target.itemStatusText = null;
    target.itemNow = null;
    target.itemDate = null;
    target.itemCourseName = null;
    target.itemTime = null;
    target.itemClickCourse = null;
    target.itemCardView = null;
  }
}
