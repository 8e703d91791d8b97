/*
 * Connects SearchTeacherActivity's annotated fields and its search click handler to views in the
 * layout, and undoes this on unbind. The one-argument constructor binds against the window's decor
 * view. The two-argument constructor looks up recycler_view and input_search_key, then attaches a
 * debouncing listener on click_search that calls onViewClicked. findRequiredViewAsType throws when
 * a view is missing or has another type. unbind works once; a second call throws.
 */
package com.zalrevo.mr.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zalrevo.mr.R;

public class SearchTeacherActivity_ViewBinding implements Unbinder {
  private SearchTeacherActivity target;

  /**
   * Holds the click_search view so that unbind can detach its listener.
   */
  private View view2131230865;

  @UiThread
  public SearchTeacherActivity_ViewBinding(SearchTeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTeacherActivity_ViewBinding(final SearchTeacherActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
    target.inputSearchKey = Utils.findRequiredViewAsType(source, R.id.input_search_key, "field 'inputSearchKey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.click_search, "method 'onViewClicked'");
    view2131230865 = view;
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
    SearchTeacherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.recyclerView = null;
    target.inputSearchKey = null;

    view2131230865.setOnClickListener(null);
    view2131230865 = null;
  }
}
