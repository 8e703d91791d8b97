/*
 * Wires a VlcActivity's player, recording and lesson-detail views to its fields, and routes four
 * click targets (back, cancel record, record and stop record) into the activity's single
 * onViewClicked method. Views are looked up under the given root, which is the window decor view
 * by default. Each lookup is required, so a missing id or a view of the wrong class fails during
 * construction. The four clickable views are also kept here, because unbind has to detach their
 * listeners as well as null the activity's fields. Construct it once per layout and call unbind
 * exactly once.
 */
package com.zalrevo.mr.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.SurfaceView;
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

import com.zalrevo.mr.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VlcActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses it both as the activity whose fields it
   * nulls and as the check for an already cleared binding.
   */
  private VlcActivity target;

  /**
   * Kept alongside the activity's typed field because unbind nulls that field first and still
   * needs the view to remove its click listener.
   */
  private View clickBackView;

  private View clickCancelRecordView;

  private View clickRecordView;

  private View clickStopRecordView;

  @UiThread
  public VlcActivity_ViewBinding(final VlcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VlcActivity_ViewBinding(final VlcActivity target, View source) {
    this.target = target;

    target.vlcSurface = Utils.findRequiredViewAsType(source, R.id.vlc_surface, "field 'vlcSurface'", SurfaceView.class);
    // Reused for each clickable view. The view is found untyped first so that the same instance
    // can be cast into the activity's field, saved for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.click_back, "field 'clickBack' and method 'onViewClicked'");
    target.clickBack = Utils.castView(view, R.id.click_back, "field 'clickBack'", ImageView.class);
    clickBackView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before the main thread runs
    // its next posted message, so a fast double tap reaches onViewClicked once. The activity tells
    // the four buttons apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same steps as the back button. The description string names both the field and the method,
    // so a failed lookup reports which binding needed the view.
    view = Utils.findRequiredView(source, R.id.click_cancel_record, "field 'clickCancelRecord' and method 'onViewClicked'");
    target.clickCancelRecord = Utils.castView(view, R.id.click_cancel_record, "field 'clickCancelRecord'", TextView.class);
    clickCancelRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The record button is cast to ImageView, so any other view class at this id makes the cast
    // fail during construction.
    view = Utils.findRequiredView(source, R.id.click_record, "field 'clickRecord' and method 'onViewClicked'");
    target.clickRecord = Utils.castView(view, R.id.click_record, "field 'clickRecord'", ImageView.class);
    clickRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here up to the stop button are display-only. Each needs just the combined
    // find-and-cast call, and no extra reference is kept here.
    target.displayPlayTime = Utils.findRequiredViewAsType(source, R.id.display_play_time, "field 'displayPlayTime'", TextView.class);
    target.displayTeacherInfo = Utils.findRequiredViewAsType(source, R.id.display_teacher_info, "field 'displayTeacherInfo'", FrameLayout.class);
    target.displayTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.display_teacher_avatar, "field 'displayTeacherAvatar'", CircleImageView.class);
    target.displayTeacherName = Utils.findRequiredViewAsType(source, R.id.display_teacher_name, "field 'displayTeacherName'", TextView.class);
    target.displayProgressVolume = Utils.findRequiredViewAsType(source, R.id.display_progress_volume, "field 'displayProgressVolume'", ProgressBar.class);
    target.displayVolume = Utils.findRequiredViewAsType(source, R.id.display_volume, "field 'displayVolume'", LinearLayout.class);
    target.displayProgressBrightness = Utils.findRequiredViewAsType(source, R.id.display_progress_brightness, "field 'displayProgressBrightness'", ProgressBar.class);
    target.displayBrightness = Utils.findRequiredViewAsType(source, R.id.display_brightness, "field 'displayBrightness'", LinearLayout.class);
    target.displayLoading = Utils.findRequiredViewAsType(source, R.id.display_loading, "field 'displayLoading'", ProgressBar.class);
    target.displayLoadingText = Utils.findRequiredViewAsType(source, R.id.display_loading_text, "field 'displayLoadingText'", TextView.class);
    target.vlcButtonPlayPause = Utils.findRequiredViewAsType(source, R.id.vlc_button_play_pause, "field 'vlcButtonPlayPause'", ImageView.class);
    target.vlcDuration = Utils.findRequiredViewAsType(source, R.id.vlc_duration, "field 'vlcDuration'", TextView.class);
    target.vlcSeekbar = Utils.findRequiredViewAsType(source, R.id.vlc_seekbar, "field 'vlcSeekbar'", SeekBar.class);
    target.vlcTotal = Utils.findRequiredViewAsType(source, R.id.vlc_total, "field 'vlcTotal'", TextView.class);
    target.vlcButtonFullScreen = Utils.findRequiredViewAsType(source, R.id.vlc_button_full_screen, "field 'vlcButtonFullScreen'", ImageView.class);
    target.vlcOverlay = Utils.findRequiredViewAsType(source, R.id.vlc_overlay, "field 'vlcOverlay'", FrameLayout.class);
    target.vlcContainer = Utils.findRequiredViewAsType(source, R.id.vlc_container, "field 'vlcContainer'", FrameLayout.class);
    target.displayContent = Utils.findRequiredViewAsType(source, R.id.display_content, "field 'displayContent'", NestedScrollView.class);
    // Stop record is bound after the content scroll view, but otherwise it follows the same find,
    // cast, keep and listen steps as the other three buttons.
    view = Utils.findRequiredView(source, R.id.click_stop_record, "field 'clickStopRecord' and method 'onViewClicked'");
    target.clickStopRecord = Utils.castView(view, R.id.click_stop_record, "field 'clickStopRecord'", ImageView.class);
    clickStopRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share layout, record progress and lesson detail texts are plain field bindings with no
    // listeners.
    target.displayShareLayout = Utils.findRequiredViewAsType(source, R.id.display_share_layout, "field 'displayShareLayout'", FrameLayout.class);
    target.displayRecordProgress = Utils.findRequiredViewAsType(source, R.id.display_record_progress, "field 'displayRecordProgress'", ProgressBar.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and then nulling the field makes a second call throw instead of
    // repeating the clears.
    VlcActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity holds no bound views
    // after unbind. A field added to the constructor needs a matching line here.
    target.vlcSurface = null;
    target.clickBack = null;
    target.clickCancelRecord = null;
    target.clickRecord = null;
    target.displayPlayTime = null;
    target.displayTeacherInfo = null;
    target.displayTeacherAvatar = null;
    target.displayTeacherName = null;
    target.displayProgressVolume = null;
    target.displayVolume = null;
    target.displayProgressBrightness = null;
    target.displayBrightness = null;
    target.displayLoading = null;
    target.displayLoadingText = null;
    target.vlcButtonPlayPause = null;
    target.vlcDuration = null;
    target.vlcSeekbar = null;
    target.vlcTotal = null;
    target.vlcButtonFullScreen = null;
    target.vlcOverlay = null;
    target.vlcContainer = null;
    target.displayContent = null;
    target.clickStopRecord = null;
    target.displayShareLayout = null;
    target.displayRecordProgress = null;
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

    // Listeners are detached from the kept views rather than from the activity's fields, because
    // those fields are already null. Each kept reference is then dropped, so the binding holds no
    // views.
    clickBackView.setOnClickListener(null);
    clickBackView = null;
    clickCancelRecordView.setOnClickListener(null);
    clickCancelRecordView = null;
    clickRecordView.setOnClickListener(null);
    clickRecordView = null;
    clickStopRecordView.setOnClickListener(null);
    clickStopRecordView = null;
  }
}
