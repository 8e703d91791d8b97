/*
 * Connects a TestListenChoosePicFragment to its inflated layout by storing the list, question
 * text, OK card and play image in the fragment's fields. Taps on the OK card and the play image
 * both go to the one onViewClicked, which tells them apart by view id. unbind clears the fields
 * and listeners and throws if called a second time.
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

import com.zalrevo.mr.R;

public class TestListenChoosePicFragment_ViewBinding implements Unbinder {
  private TestListenChoosePicFragment target;

  private View clickOkView;

  private View clickPlayView;

  @UiThread
  public TestListenChoosePicFragment_ViewBinding(final TestListenChoosePicFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.displayQuestion = Utils.findRequiredViewAsType(source, R.id.display_question, "field 'displayQuestion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.click_ok, "field 'clickOk' and method 'onViewClicked'");
    // castView checks that the found view is a CardView; a layout using another type fails here
    // with a message naming the field.
    target.clickOk = Utils.castView(view, R.id.click_ok, "field 'clickOk'", CardView.class);
    clickOkView = view;
    // Debounced, so taps in quick succession reach onViewClicked once; the tapped view is passed
    // on for the id switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_play, "field 'clickPlay' and method 'onViewClicked'");
    target.clickPlay = Utils.castView(view, R.id.click_play, "field 'clickPlay'", ImageView.class);
    clickPlayView = view;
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
    TestListenChoosePicFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.displayQuestion = null;
    target.clickOk = null;
    target.clickPlay = null;

    // The clickable views are kept here as well, so their listeners can still be removed after the
    // fragment's fields are nulled above.
    clickOkView.setOnClickListener(null);
    clickOkView = null;
    clickPlayView.setOnClickListener(null);
    clickPlayView = null;
  }
}
