/*
 * Connects a TestListenRepeatFragment to its inflated layout. Seven views are stored in the
 * fragment's fields. Four clickable views (play own voice, play prompt, try again and OK) are
 * routed to the single onViewClicked, which switches on the view id. Try again and OK get only a
 * listener and no field. unbind clears the seven fields, removes the four listeners and throws if
 * it runs twice.
 */
package com.zalrevo.mr.ui.fragment.Test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class TestListenRepeatFragment_ViewBinding implements Unbinder {
  private TestListenRepeatFragment target;

  /**
   * The clickable views are held here too, so unbind can remove their listeners, including the two
   * that have no field in the fragment.
   */
  private View clickPlayVoiceView;

  private View clickPlayView;

  private View clickTryAgainView;

  private View clickOkView;

  @UiThread
  public TestListenRepeatFragment_ViewBinding(final TestListenRepeatFragment target,
      View source) {
    this.target = target;

    View view;
    target.displayQuestion = Utils.findRequiredViewAsType(source, R.id.display_question, "field 'displayQuestion'", TextView.class);
    // touchRecord gets no click listener here; its press-and-hold handling comes from the touch
    // listener set in the fragment's initListener.
    target.touchRecord = Utils.findRequiredViewAsType(source, R.id.touch_record, "field 'touchRecord'", ImageView.class);
    target.tvSaying = Utils.findRequiredViewAsType(source, R.id.tv_saying, "field 'tvSaying'", TextView.class);
    target.displayTips = Utils.findRequiredViewAsType(source, R.id.display_tips, "field 'displayTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.click_play_voice, "field 'clickPlayVoice' and method 'onViewClicked'");
    // castView fails with a message naming the field if the view is not an ImageView.
    target.clickPlayVoice = Utils.castView(view, R.id.click_play_voice, "field 'clickPlayVoice'", ImageView.class);
    clickPlayVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.displayRecordDoneLayout = Utils.findRequiredViewAsType(source, R.id.display_record_done_layout, "field 'displayRecordDoneLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.click_play, "field 'clickPlay' and method 'onViewClicked'");
    target.clickPlay = Utils.castView(view, R.id.click_play, "field 'clickPlay'", ImageView.class);
    clickPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing id fails at bind time rather than on tap, because findRequiredView throws when the
    // view is absent.
    view = Utils.findRequiredView(source, R.id.click_try_again, "method 'onViewClicked'");
    clickTryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_ok, "method 'onViewClicked'");
    clickOkView = view;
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
    TestListenRepeatFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayQuestion = null;
    target.touchRecord = null;
    target.tvSaying = null;
    target.displayTips = null;
    target.clickPlayVoice = null;
    target.displayRecordDoneLayout = null;
    target.clickPlay = null;

    // Removing the listeners stops the views from keeping the fragment reachable through them.
    clickPlayVoiceView.setOnClickListener(null);
    clickPlayVoiceView = null;
    clickPlayView.setOnClickListener(null);
    clickPlayView = null;
    clickTryAgainView.setOnClickListener(null);
    clickTryAgainView = null;
    clickOkView.setOnClickListener(null);
    clickOkView = null;
  }
}
