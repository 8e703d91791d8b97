/*
 * Butter Knife binder for ChoseTeacherActivity. It fills the activity's annotated view fields from
 * a root view and sends taps on the cancel view to onViewClicked. The views must exist when the
 * constructor runs, and unbind reverses all of it and may be called once.
 */
package com.zalrevo.mr.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.zalrevo.mr.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChoseTeacherActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and a second unbind then throws.
   */
  private ChoseTeacherActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View viewItemClickCancel;

  @UiThread
  public ChoseTeacherActivity_ViewBinding(ChoseTeacherActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseTeacherActivity_ViewBinding(final ChoseTeacherActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has a different type; the quoted text names the
    // field in that error.
    target.displayDate = Utils.findRequiredViewAsType(source, R.id.display_date, "field 'displayDate'", TextView.class);
    target.displaySeriesName = Utils.findRequiredViewAsType(source, R.id.display_series_name, "field 'displaySeriesName'", TextView.class);
    target.courseIvCover = Utils.findRequiredViewAsType(source, R.id.course_iv_cover, "field 'courseIvCover'", CircleImageView.class);
    target.displayTeacherName = Utils.findRequiredViewAsType(source, R.id.display_teacher_name, "field 'displayTeacherName'", TextView.class);
    target.displayTeacherAge = Utils.findRequiredViewAsType(source, R.id.display_teacher_age, "field 'displayTeacherAge'", TextView.class);
    target.displayTeacherSex = Utils.findRequiredViewAsType(source, R.id.display_teacher_sex, "field 'displayTeacherSex'", ImageView.class);
    target.displayClickRating = Utils.findRequiredViewAsType(source, R.id.display_click_rating, "field 'displayClickRating'", RatingBar.class);
    target.displayContent = Utils.findRequiredViewAsType(source, R.id.display_content, "field 'displayContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_click_cancel, "method 'onViewClicked'");
    viewItemClickCancel = view;
    // DebouncingOnClickListener ignores a second tap that lands before the first has been handled,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseTeacherActivity target = this.target;
    // A repeated unbind fails loudly rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayDate = null;
    target.displaySeriesName = null;
    target.courseIvCover = null;
    target.displayTeacherName = null;
    target.displayTeacherAge = null;
    target.displayTeacherSex = null;
    target.displayClickRating = null;
    target.displayContent = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewItemClickCancel.setOnClickListener(null);
    viewItemClickCancel = null;
  }
}
