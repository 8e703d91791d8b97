/*
 * Binds the player screen's views to the fields of a PlayerActivity and routes clicks from four
 * controls to its onViewClicked(View); unbind() reverses this. The constructor looks up each view
 * in the given source by id and casts it to the field's declared type. It keeps the four clickable
 * views in its own fields so their listeners can be detached later. The target reference doubles
 * as the bound/unbound state: it is set on construction and cleared by the first unbind, so
 * binding and unbinding happen once each, in that order, on the UI thread.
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
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zalrevo.mr.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PlayerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null after unbind(), which is how a second unbind
   * call is detected.
   */
  private PlayerActivity target;

  /**
   * Kept apart from the activity's field so unbind() can still remove the click listener after it
   * has nulled clickCancelRecord; the other three click views follow the same pattern.
   */
  private View cancelRecordClickView;

  private View stopRecordClickView;

  private View backClickView;

  private View recordClickView;

  @UiThread
  public PlayerActivity_ViewBinding(PlayerActivity target) {
    // Uses the window's decor view as the search root, so every id below must resolve somewhere in
    // the activity's whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayerActivity_ViewBinding(final PlayerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the field if the id is absent from source
    // or the view is not of the requested type. A layout change that drops or retypes one of these
    // views therefore breaks binding at startup rather than leaving a null field.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
    target.displayLoading = Utils.findRequiredViewAsType(source, R.id.display_loading, "field 'displayLoading'", ProgressBar.class);
    target.displayTips = Utils.findRequiredViewAsType(source, R.id.display_tips, "field 'displayTips'", TextView.class);
    target.displayLoadingText = Utils.findRequiredViewAsType(source, R.id.display_loading_text, "field 'displayLoadingText'", TextView.class);
    target.displayRecordProgress = Utils.findRequiredViewAsType(source, R.id.display_record_progress, "field 'displayRecordProgress'", ProgressBar.class);
    // Click targets are found as plain Views and then cast, so one lookup serves both the field
    // assignment and the listener registration; the description names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.click_cancel_record,
            "field 'clickCancelRecord' and method 'onViewClicked'");
    target.clickCancelRecord = Utils.castView(view, R.id.click_cancel_record, "field 'clickCancelRecord'", TextView.class);
    cancelRecordClickView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a rapid double tap reaches onViewClicked once. All four controls call the
    // same method, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The stop-record button is bound and debounced the same way as cancel-record; only the id and
    // the cast type differ.
    view = Utils.findRequiredView(source, R.id.click_stop_record,
            "field 'clickStopRecord' and method 'onViewClicked'");
    target.clickStopRecord = Utils.castView(view, R.id.click_stop_record, "field 'clickStopRecord'", ImageView.class);
    stopRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.displayShareLayout = Utils.findRequiredViewAsType(source, R.id.display_share_layout, "field 'displayShareLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.click_back,
            "field 'clickBack' and method 'onViewClicked'");
    target.clickBack = Utils.castView(view, R.id.click_back, "field 'clickBack'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_record,
            "field 'clickRecord' and method 'onViewClicked'");
    target.clickRecord = Utils.castView(view, R.id.click_record, "field 'clickRecord'", ImageView.class);
    recordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.displayPlayTime = Utils.findRequiredViewAsType(source, R.id.display_play_time, "field 'displayPlayTime'", TextView.class);
    target.displayTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.display_teacher_avatar, "field 'displayTeacherAvatar'", CircleImageView.class);
    target.displayTeacherName = Utils.findRequiredViewAsType(source, R.id.display_teacher_name, "field 'displayTeacherName'", TextView.class);
    target.displayTeacherInfo = Utils.findRequiredViewAsType(source, R.id.display_teacher_info, "field 'displayTeacherInfo'", FrameLayout.class);
    target.displayProgressVolume = Utils.findRequiredViewAsType(source, R.id.display_progress_volume, "field 'displayProgressVolume'", ProgressBar.class);
    target.displayVolume = Utils.findRequiredViewAsType(source, R.id.display_volume, "field 'displayVolume'", LinearLayout.class);
    target.displayProgressBrightness = Utils.findRequiredViewAsType(source, R.id.display_progress_brightness, "field 'displayProgressBrightness'", ProgressBar.class);
    target.displayBrightness = Utils.findRequiredViewAsType(source, R.id.display_brightness, "field 'displayBrightness'", LinearLayout.class);
    target.playerButtonPlayPause = Utils.findRequiredViewAsType(source, R.id.player_button_play_pause, "field 'playerButtonPlayPause'", ImageView.class);
    target.playerDuration = Utils.findRequiredViewAsType(source, R.id.player_duration, "field 'playerDuration'", TextView.class);
    target.playerSeekbar = Utils.findRequiredViewAsType(source, R.id.player_seekbar, "field 'playerSeekbar'", SeekBar.class);
    target.playerTotal = Utils.findRequiredViewAsType(source, R.id.player_total, "field 'playerTotal'", TextView.class);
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
    target.displayContent = Utils.findRequiredViewAsType(source, R.id.display_content, "field 'displayContent'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerActivity target = this.target;
    // Guards against a second unbind: target is cleared next, so any later call throws here
    // instead of dereferencing the already nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases its hold on the view hierarchy; code in the
    // activity that runs after unbind sees null in these fields.
    target.videoView = null;
    target.displayLoading = null;
    target.displayTips = null;
    target.displayLoadingText = null;
    target.displayRecordProgress = null;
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
    target.playerButtonPlayPause = null;
    target.playerDuration = null;
    target.playerSeekbar = null;
    target.playerTotal = null;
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

    // Detaching the listeners drops the anonymous classes' captured reference to the activity, so
    // the views no longer keep it reachable.
    cancelRecordClickView.setOnClickListener(null);
    cancelRecordClickView = null;
    stopRecordClickView.setOnClickListener(null);
    stopRecordClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    recordClickView.setOnClickListener(null);
    recordClickView = null;
  }
}
