/*
 * Connects TestAskAnswerFragment to its layout. The constructor finds each required view in the
 * source view, stores it in the fragment's bound fields, and routes clicks on the four action
 * views to onViewClicked. unbind undoes this by clearing the fields and detaching the click
 * listeners, and it may be called only once per binding.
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

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.zalrevo.mr.R;

public class TestAskAnswerFragment_ViewBinding implements Unbinder {
  private TestAskAnswerFragment target;

  /**
   * The four clickable views are kept only so that unbind can remove their listeners.
   */
  private View view2131230855;

  private View view2131230854;

  private View view2131230877;

  private View view2131230853;

  @UiThread
  public TestAskAnswerFragment_ViewBinding(final TestAskAnswerFragment target, View source) {
    this.target = target;

    View view;
    target.displayQuestion = Utils.findRequiredViewAsType(source, R.id.display_question, "field 'displayQuestion'", TextView.class);
    target.displayCover = Utils.findRequiredViewAsType(source, R.id.display_cover, "field 'displayCover'", RoundCornerImageView.class);
    target.touchRecord = Utils.findRequiredViewAsType(source, R.id.touch_record, "field 'touchRecord'", ImageView.class);
    target.tvSaying = Utils.findRequiredViewAsType(source, R.id.tv_saying, "field 'tvSaying'", TextView.class);
    target.displayTips = Utils.findRequiredViewAsType(source, R.id.display_tips, "field 'displayTips'", TextView.class);
    // findRequiredView fails if the id is absent from the layout, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.click_play_voice, "field 'clickPlayVoice' and method 'onViewClicked'");
    target.clickPlayVoice = Utils.castView(view, R.id.click_play_voice, "field 'clickPlayVoice'", ImageView.class);
    view2131230855 = view;
    // DebouncingOnClickListener drops a further click that arrives before the current one has been
    // handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.displayRecordDoneLayout = Utils.findRequiredViewAsType(source, R.id.display_record_done_layout, "field 'displayRecordDoneLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.click_play, "field 'clickPlay' and method 'onViewClicked'");
    target.clickPlay = Utils.castView(view, R.id.click_play, "field 'clickPlay'", ImageView.class);
    view2131230854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // click_try_again and click_ok have no field in the fragment; only their click listener is
    // bound.
    view = Utils.findRequiredView(source, R.id.click_try_again, "method 'onViewClicked'");
    view2131230877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_ok, "method 'onViewClicked'");
    view2131230853 = view;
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
    TestAskAnswerFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayQuestion = null;
    target.displayCover = null;
    target.touchRecord = null;
    target.tvSaying = null;
    target.displayTips = null;
    target.clickPlayVoice = null;
    target.displayRecordDoneLayout = null;
    target.clickPlay = null;

    // Detaching the listeners stops a click from reaching the fragment after its views are
    // released.
    view2131230855.setOnClickListener(null);
    view2131230855 = null;
    view2131230854.setOnClickListener(null);
    view2131230854 = null;
    view2131230877.setOnClickListener(null);
    view2131230877 = null;
    view2131230853.setOnClickListener(null);
    view2131230853 = null;
  }
}
