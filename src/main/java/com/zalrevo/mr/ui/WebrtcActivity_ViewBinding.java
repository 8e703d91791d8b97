/*
 * Copies views from an activity's view tree into fields of WebrtcActivity and routes taps on four
 * of them to its onViewClicked(View), then undoes both in unbind(). The one-argument constructor
 * delegates to the two-argument one with the window's decor view as the search root. The four View
 * fields keep the clickable views so unbind() can detach their listeners. unbind() can run only
 * once per instance, because it nulls the target that it uses as its "still bound" flag.
 */
package com.zalrevo.mr.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

import de.hdodenhof.circleimageview.CircleImageView;

import org.webrtc.SurfaceViewRenderer;

public class WebrtcActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() checks it to reject a second call.
   */
  private WebrtcActivity target;

  /**
   * Holds the cancel-record view, whose click listener must be cleared in unbind(); the same
   * pattern holds for the next three fields.
   */
  private View view2131230828;

  /**
   * Holds the stop-record view so its listener can be cleared.
   */
  private View view2131230871;

  /**
   * Holds the back view so its listener can be cleared.
   */
  private View view2131230824;

  /**
   * Holds the record view so its listener can be cleared.
   */
  private View view2131230860;

  @UiThread
  public WebrtcActivity_ViewBinding(WebrtcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebrtcActivity_ViewBinding(final WebrtcActivity target, View source) {
    // Stored first because the click listeners below call back into this target.
    this.target = target;

    // Reused for each clickable view, which needs both a field assignment and a listener from one
    // lookup.
    View view;
    // findRequiredViewAsType looks the view up and casts it in one step; the quoted description
    // names the field in the library's error if the view is missing or has another type.
    target.remoteCall = Utils.findRequiredViewAsType(source, R.id.remote_call, "field 'remoteCall'", SurfaceViewRenderer.class);
    target.displayTips = Utils.findRequiredViewAsType(source, R.id.display_tips, "field 'displayTips'", TextView.class);
    target.displayLoadingText = Utils.findRequiredViewAsType(source, R.id.display_loading_text, "field 'displayLoadingText'", TextView.class);
    // Clickable views are found untyped and then cast, so that the same View object can also
    // receive a listener; the description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.click_cancel_record, "field 'clickCancelRecord' and method 'onViewClicked'");
    target.clickCancelRecord = Utils.castView(view, R.id.click_cancel_record, "field 'clickCancelRecord'", TextView.class);
    // Kept so unbind() can remove the listener set on the next line.
    view2131230828 = view;
    // The debouncing listener lets the library drop rapid repeated taps before they reach the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four taps share this one handler, which receives the tapped view, so the activity
        // must tell them apart by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_stop_record, "field 'clickStopRecord' and method 'onViewClicked'");
    target.clickStopRecord = Utils.castView(view, R.id.click_stop_record, "field 'clickStopRecord'", ImageView.class);
    view2131230871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.displayShareLayout = Utils.findRequiredViewAsType(source, R.id.display_share_layout, "field 'displayShareLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.click_back, "field 'clickBack' and method 'onViewClicked'");
    target.clickBack = Utils.castView(view, R.id.click_back, "field 'clickBack'", ImageView.class);
    view2131230824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_record, "field 'clickRecord' and method 'onViewClicked'");
    target.clickRecord = Utils.castView(view, R.id.click_record, "field 'clickRecord'", ImageView.class);
    view2131230860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups are plain field bindings with no listener, so unbind() only has to
    // null them.
    target.displayPlayTime = Utils.findRequiredViewAsType(source, R.id.display_play_time, "field 'displayPlayTime'", TextView.class);
    target.displayTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.display_teacher_avatar, "field 'displayTeacherAvatar'", CircleImageView.class);
    target.displayTeacherName = Utils.findRequiredViewAsType(source, R.id.display_teacher_name, "field 'displayTeacherName'", TextView.class);
    target.displayTeacherInfo = Utils.findRequiredViewAsType(source, R.id.display_teacher_info, "field 'displayTeacherInfo'", FrameLayout.class);
    target.displayProgressVolume = Utils.findRequiredViewAsType(source, R.id.display_progress_volume, "field 'displayProgressVolume'", ProgressBar.class);
    target.displayVolume = Utils.findRequiredViewAsType(source, R.id.display_volume, "field 'displayVolume'", LinearLayout.class);
    target.displayProgressBrightness = Utils.findRequiredViewAsType(source, R.id.display_progress_brightness, "field 'displayProgressBrightness'", ProgressBar.class);
    target.displayBrightness = Utils.findRequiredViewAsType(source, R.id.display_brightness, "field 'displayBrightness'", LinearLayout.class);
    target.playerButtonFullScreen = Utils.findRequiredViewAsType(source, R.id.player_button_full_screen, "field 'playerButtonFullScreen'", ImageView.class);
    target.playerOverlay = Utils.findRequiredViewAsType(source, R.id.player_overlay, "field 'playerOverlay'", FrameLayout.class);
    target.playerContainer = Utils.findRequiredViewAsType(source, R.id.player_container, "field 'playerContainer'", FrameLayout.class);
    target.displayName = Utils.findRequiredViewAsType(source, R.id.display_name, "field 'displayName'", TextView.class);
    target.displayDescription = Utils.findRequiredViewAsType(source, R.id.display_description, "field 'displayDescription'", TextView.class);
    target.displayKnowledgeTitle = Utils.findRequiredViewAsType(source, R.id.display_knowledge_title, "field 'displayKnowledgeTitle'", LinearLayout.class);
    target.displayWordTotal = Utils.findRequiredViewAsType(source, R.id.display_word_total, "field 'displayWordTotal'", TextView.class);
    target.displayWords = Utils.findRequiredViewAsType(source, R.id.display_words, "field 'displayWords'", TextView.class);
    target.displayPhrasesTotal = Utils.findRequiredViewAsType(source, R.id.display_phrases_total, "field 'displayPhrasesTotal'", TextView.class);
    target.displayPhrases = Utils.findRequiredViewAsType(source, R.id.display_phrases, "field 'displayPhrases'", TextView.class);
    target.displaySentencesTotal = Utils.findRequiredViewAsType(source, R.id.display_sentences_total, "field 'displaySentencesTotal'", TextView.class);
    target.displaySentences = Utils.findRequiredViewAsType(source, R.id.display_sentences, "field 'displaySentences'", TextView.class);
    target.displayExtraKnowledgeTitle = Utils.findRequiredViewAsType(source, R.id.display_extra_knowledge_title, "field 'displayExtraKnowledgeTitle'", LinearLayout.class);
    target.displayExtraKnowledge = Utils.findRequiredViewAsType(source, R.id.display_extra_knowledge, "field 'displayExtraKnowledge'", TextView.class);
    // The last binding; any missing view above would already have thrown, so the fields set here
    // are non-null once the constructor returns.
    target.displayContent = Utils.findRequiredViewAsType(source, R.id.display_content, "field 'displayContent'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and nulls the field before clearing, so a second unbind() call
    // reaches the check and throws instead of clearing twice.
    WebrtcActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds views from its old hierarchy.
    target.remoteCall = null;
    target.displayTips = null;
    target.displayLoadingText = null;
    target.clickCancelRecord = null;
    target.clickStopRecord = null;
    target.displayShareLayout = null;
    target.clickBack = null;
    target.clickRecord = null;
    target.displayPlayTime = null;
    target.displayTeacherAvatar = null;
    target.displayTeacherName = null;
    target.displayTeacherInfo = null;
    target.displayProgressVolume = null;
    target.displayVolume = null;
    target.displayProgressBrightness = null;
    target.displayBrightness = null;
    target.playerButtonFullScreen = null;
    target.playerOverlay = null;
    target.playerContainer = null;
    target.displayName = null;
    target.displayDescription = null;
    target.displayKnowledgeTitle = null;
    target.displayWordTotal = null;
    target.displayWords = null;
    target.displayPhrasesTotal = null;
    target.displayPhrases = null;
    target.displaySentencesTotal = null;
    target.displaySentences = null;
    target.displayExtraKnowledgeTitle = null;
    target.displayExtraKnowledge = null;
    target.displayContent = null;

    // Each anonymous listener captured the target, so removing it stops the views from keeping the
    // activity reachable.
    view2131230828.setOnClickListener(null);
    view2131230828 = null;
    view2131230871.setOnClickListener(null);
    view2131230871 = null;
    view2131230824.setOnClickListener(null);
    view2131230824 = null;
    view2131230860.setOnClickListener(null);
    view2131230860 = null;
  }
}
