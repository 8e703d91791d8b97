/*
 * Assigns ChooseTeacherActivity's two lists, history header and spacer from the layout, found
 * under either the window's decor view or a given root. unbind clears those fields again. No click
 * handlers are attached.
 */
package com.zalrevo.mr.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class ChooseTeacherActivity_ViewBinding implements Unbinder {
  private ChooseTeacherActivity target;

  @UiThread
  public ChooseTeacherActivity_ViewBinding(ChooseTeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseTeacherActivity_ViewBinding(ChooseTeacherActivity target, View source) {
    this.target = target;

    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recyclerView2'", RecyclerView.class);
    target.displayHistoryChoose = Utils.findRequiredViewAsType(source, R.id.display_history_choose, "field 'displayHistoryChoose'", LinearLayout.class);
    // The spacer is bound as a plain View, since no cast is needed for toggling its visibility.
    target.displayHistoryBlank = Utils.findRequiredView(source, R.id.display_history_blank, "field 'displayHistoryBlank'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTeacherActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.displayHistoryChoose = null;
    target.displayHistoryBlank = null;
  }
}
