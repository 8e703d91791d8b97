/*
 * Connects ChangeClassTimeActivity's view fields and its onViewClicked handler to the views of its
 * layout, and unbind undoes this. The one-argument constructor searches the window's decor view.
 * The two-argument one looks up each required id under the given root and assigns the typed views
 * to the activity's fields. It also routes clicks on the refresh button and both arrows through
 * debouncing listeners to onViewClicked. The three clickable views are kept in fields so unbind
 * can detach their listeners.
 */
package com.zalrevo.mr.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class ChangeClassTimeActivity_ViewBinding implements Unbinder {
  private ChangeClassTimeActivity target;

  private View clickTimeRightView;

  private View clickTimeLeftView;

  /**
   * The refresh button has no activity field, so this reference exists only so that unbind can
   * remove its listener.
   */
  private View clickRefreshView;

  @UiThread
  public ChangeClassTimeActivity_ViewBinding(ChangeClassTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeClassTimeActivity_ViewBinding(final ChangeClassTimeActivity target, View source) {
    this.target = target;

    View view;
    target.titleList = Utils.findRequiredViewAsType(source, R.id.title_list, "field 'titleList'", RecyclerView.class);
    target.timeList = Utils.findRequiredViewAsType(source, R.id.time_list, "field 'timeList'", RecyclerView.class);
    target.displayTitle = Utils.findRequiredViewAsType(source, R.id.display_title, "field 'displayTitle'", TextView.class);
    // Each arrow is both a field and a click target. It is found once as a plain View, then cast
    // to ImageView for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.click_time_left, "field 'clickTimeLeft' and method 'onViewClicked'");
    target.clickTimeLeft = Utils.castView(view, R.id.click_time_left, "field 'clickTimeLeft'", ImageView.class);
    clickTimeLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_time_right, "field 'clickTimeRight' and method 'onViewClicked'");
    target.clickTimeRight = Utils.castView(view, R.id.click_time_right, "field 'clickTimeRight'", ImageView.class);
    clickTimeRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.displayDate = Utils.findRequiredViewAsType(source, R.id.display_date, "field 'displayDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.click_refresh, "method 'onViewClicked'");
    clickRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeClassTimeActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleList = null;
    target.timeList = null;
    target.displayTitle = null;
    target.clickTimeLeft = null;
    target.clickTimeRight = null;
    target.displayDate = null;

    // Listeners are detached so the views stop calling back into the activity once bindings are
    // cleared.
    clickTimeLeftView.setOnClickListener(null);
    clickTimeLeftView = null;
    clickTimeRightView.setOnClickListener(null);
    clickTimeRightView = null;
    clickRefreshView.setOnClickListener(null);
    clickRefreshView = null;
  }
}
