/*
 * Connects each view of a CourseListActivity to its matching field by resource id and nulls those
 * fields on unbind. Views are searched for under either a given view or the activity's decor view.
 * All lookups are required, so construction fails at the first id that is absent or belongs to a
 * view of another type. A binding can be unbound once; a second call throws.
 */
package com.zalrevo.mr.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class CourseListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private CourseListActivity target;

  /**
   * Needs the content view already set, because the lookups search the window's decor view.
   */
  @UiThread
  public CourseListActivity_ViewBinding(CourseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseListActivity_ViewBinding(CourseListActivity target, View source) {
    this.target = target;

    // Each call throws if the id is missing under source or the view is not of the given class,
    // and the quoted field name appears in that error.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    target.displayName = Utils.findRequiredViewAsType(source, R.id.display_name, "field 'displayName'", TextView.class);
    target.displayCourseCount = Utils.findRequiredViewAsType(source, R.id.display_course_count, "field 'displayCourseCount'", TextView.class);
    target.displayDescription = Utils.findRequiredViewAsType(source, R.id.display_description, "field 'displayDescription'", TextView.class);
    target.displayCover = Utils.findRequiredViewAsType(source, R.id.display_cover, "field 'displayCover'", ImageView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.displayTitle = Utils.findRequiredViewAsType(source, R.id.display_title, "field 'displayTitle'", FrameLayout.class);
    target.displayLevelImg = Utils.findRequiredViewAsType(source, R.id.display_level_img, "field 'displayLevelImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Subclasses that override this must call super. The target is nulled first, so calling unbind
    // twice throws rather than clearing the activity twice.
    CourseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.displayName = null;
    target.displayCourseCount = null;
    target.displayDescription = null;
    target.displayCover = null;
    target.appBarLayout = null;
    target.mainContent = null;
    target.toolbar = null;
    target.displayTitle = null;
    target.displayLevelImg = null;
  }
}
