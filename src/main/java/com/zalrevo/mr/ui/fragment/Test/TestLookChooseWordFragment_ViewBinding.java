/*
 * Binds the views of TestLookChooseWordFragment by id from a root view and routes taps on the OK
 * and play views to its onViewClicked. The constructor fills the target's fields and attaches
 * click listeners, keeping the two clickable views so unbind can detach them. unbind clears every
 * field and listener and may run only once per binding.
 */
package com.zalrevo.mr.ui.fragment.Test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.zalrevo.mr.R;

public class TestLookChooseWordFragment_ViewBinding implements Unbinder {
  private TestLookChooseWordFragment target;

  private View clickOkView;

  private View clickPlayView;

  @UiThread
  public TestLookChooseWordFragment_ViewBinding(final TestLookChooseWordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so the layout and these field types must stay in step.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.displayQuestion = Utils.findRequiredViewAsType(source, R.id.display_question, "field 'displayQuestion'", TextView.class);
    target.displayCover = Utils.findRequiredViewAsType(source, R.id.display_cover, "field 'displayCover'", RoundCornerImageView.class);
    // Each clickable view is found as a plain View first, kept for unbind, and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.click_ok, "field 'clickOk' and method 'onViewClicked'");
    target.clickOk = Utils.castView(view, R.id.click_ok, "field 'clickOk'", CardView.class);
    clickOkView = view;
    // DebouncingOnClickListener drops rapid repeat taps; both listeners call the same
    // onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_play, "field 'clickPlay' and method 'onViewClicked'");
    target.clickPlay = Utils.castView(view, R.id.click_play, "field 'clickPlay'", ImageView.class);
    clickPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestLookChooseWordFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.displayQuestion = null;
    target.displayCover = null;
    target.clickOk = null;
    target.clickPlay = null;

    // Removing the listeners stops these views from calling into the fragment after unbind.
    clickOkView.setOnClickListener(null);
    clickOkView = null;
    clickPlayView.setOnClickListener(null);
    clickPlayView = null;
  }
}
