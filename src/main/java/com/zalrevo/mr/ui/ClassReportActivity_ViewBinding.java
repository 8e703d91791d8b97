/*
 * Butter Knife binder for ClassReportActivity. It fills the annotated view fields from a root view
 * and sends taps on the translate view to onViewClicked. unbind clears every field and the
 * listener, and may be called once.
 */
package com.zalrevo.mr.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;
import com.zalrevo.mr.ui.views.CircleProgressBar;
import com.zalrevo.mr.ui.views.ShamPieChartView;

public class ClassReportActivity_ViewBinding implements Unbinder {
  private ClassReportActivity target;

  /**
   * Kept so unbind can detach the translate listener.
   */
  private View viewClickTrans;

  @UiThread
  public ClassReportActivity_ViewBinding(ClassReportActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassReportActivity_ViewBinding(final ClassReportActivity target, View source) {
    this.target = target;

    View view;
    target.displayContent = Utils.findRequiredViewAsType(source, R.id.display_content, "field 'displayContent'", TextView.class);
    target.displayHold = Utils.findRequiredViewAsType(source, R.id.display_hold, "field 'displayHold'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CircleProgressBar.class);
    target.displayEvaluateList = Utils.findRequiredViewAsType(source, R.id.display_evaluate_list, "field 'displayEvaluateList'", RecyclerView.class);
    target.displayPie = Utils.findRequiredViewAsType(source, R.id.display_pie, "field 'displayPie'", ShamPieChartView.class);
    // click_trans is both a bound field and a click target, so it is looked up once as a plain
    // View and then cast.
    view = Utils.findRequiredView(source, R.id.click_trans, "field 'clickTrans' and method 'onViewClicked'");
    target.clickTrans = Utils.castView(view, R.id.click_trans, "field 'clickTrans'", TextView.class);
    viewClickTrans = view;
    // Debounced, so a quick double tap sends one translate request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup is independent, so the order of the bindings doesn't matter; every id must still
    // exist in the layout.
    target.displayClassEvaluate = Utils.findRequiredViewAsType(source, R.id.display_class_evaluate, "field 'displayClassEvaluate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassReportActivity target = this.target;
    // A repeated unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayContent = null;
    target.displayHold = null;
    target.progress = null;
    target.displayEvaluateList = null;
    target.displayPie = null;
    target.clickTrans = null;
    target.displayClassEvaluate = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    viewClickTrans.setOnClickListener(null);
    viewClickTrans = null;
  }
}
