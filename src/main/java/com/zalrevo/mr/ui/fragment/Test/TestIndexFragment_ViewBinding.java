/*
 * Connects a TestIndexFragment to its inflated layout. The constructor looks up the three
 * TextViews, stores them in the fragment, and routes clicks on main_content to onViewClicked.
 * unbind undoes both and may run only once.
 */
package com.zalrevo.mr.ui.fragment.Test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class TestIndexFragment_ViewBinding implements Unbinder {
  private TestIndexFragment target;

  private View mainContentView;

  @UiThread
  public TestIndexFragment_ViewBinding(final TestIndexFragment target, View source) {
    this.target = target;

    View view;
    target.displayPart = Utils.findRequiredViewAsType(source, R.id.display_part, "field 'displayPart'", TextView.class);
    target.displayType = Utils.findRequiredViewAsType(source, R.id.display_type, "field 'displayType'", TextView.class);
    target.displayNum = Utils.findRequiredViewAsType(source, R.id.display_num, "field 'displayNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_content, "method 'onViewClicked'");
    mainContentView = view;
    // Debounced, so taps in quick succession reach onViewClicked only once.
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
    TestIndexFragment target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayPart = null;
    target.displayType = null;
    target.displayNum = null;

    mainContentView.setOnClickListener(null);
    mainContentView = null;
  }
}
