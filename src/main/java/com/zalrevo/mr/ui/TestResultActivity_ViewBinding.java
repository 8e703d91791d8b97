/*
 * Binds the seven result-screen views of a TestResultActivity to its fields by resource id and
 * clears them again in unbind. The one-argument constructor searches the activity's window decor
 * view, and the two-argument form searches any root view it is given. Each lookup is required, so
 * a layout that lacks one of these ids fails while the binding is built instead of leaving a null
 * field. unbind may run only once, and afterwards every view field of the activity is null.
 */
package com.zalrevo.mr.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TestResultActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can null the activity's fields. unbind sets it to null, and that null
   * marks the binding as already used up.
   */
  private TestResultActivity target;

  @UiThread
  public TestResultActivity_ViewBinding(TestResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestResultActivity_ViewBinding(TestResultActivity target, View source) {
    this.target = target;

    target.displayAvatar = Utils.findRequiredViewAsType(source, R.id.display_avatar, "field 'displayAvatar'", CircleImageView.class);
    target.displayEvaluate = Utils.findRequiredViewAsType(source, R.id.display_evaluate, "field 'displayEvaluate'", TextView.class);
    target.displayWordScore = Utils.findRequiredViewAsType(source, R.id.display_word_score, "field 'displayWordScore'", TextView.class);
    target.displaySentenceScore = Utils.findRequiredViewAsType(source, R.id.display_sentence_score, "field 'displaySentenceScore'", TextView.class);
    target.displaySpeechScore = Utils.findRequiredViewAsType(source, R.id.display_speech_score, "field 'displaySpeechScore'", TextView.class);
    target.displayTotalScore = Utils.findRequiredViewAsType(source, R.id.display_total_score, "field 'displayTotalScore'", TextView.class);
    target.displayPaperTotalScore = Utils.findRequiredViewAsType(source, R.id.display_paper_total_score, "field 'displayPaperTotalScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayAvatar = null;
    target.displayEvaluate = null;
    target.displayWordScore = null;
    target.displaySentenceScore = null;
    target.displaySpeechScore = null;
    target.displayTotalScore = null;
    target.displayPaperTotalScore = null;
  }
}
