/*
 * Binds six views of the prepare screen to PrepareActivity's fields and wires clicks on the
 * prepare control to its no-argument onViewClicked(); unbind() clears the fields and that
 * listener. The target field records whether binding is live, so unbind can run only once, after
 * construction.
 */
package com.zalrevo.mr.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class PrepareActivity_ViewBinding implements Unbinder {
  private PrepareActivity target;

  /**
   * The prepare control has no field on the activity, so this is the only reference unbind() has
   * for removing its listener.
   */
  private View prepareClickView;

  @UiThread
  public PrepareActivity_ViewBinding(PrepareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrepareActivity_ViewBinding(final PrepareActivity target, View source) {
    this.target = target;

    View view;
    target.displayTitle = Utils.findRequiredViewAsType(source, R.id.display_title, "field 'displayTitle'", TextView.class);
    target.displayDescription = Utils.findRequiredViewAsType(source, R.id.display_description, "field 'displayDescription'", TextView.class);
    target.displayWordsCount = Utils.findRequiredViewAsType(source, R.id.display_words_count, "field 'displayWordsCount'", TextView.class);
    target.displayPhrasesCount = Utils.findRequiredViewAsType(source, R.id.display_phrases_count, "field 'displayPhrasesCount'", TextView.class);
    target.displaySentencesCount = Utils.findRequiredViewAsType(source, R.id.display_sentences_count, "field 'displaySentencesCount'", TextView.class);
    target.displayCover = Utils.findRequiredViewAsType(source, R.id.display_cover, "field 'displayCover'", ImageView.class);
    // Looked up only for its listener; the debounce drops rapid repeat taps before they reach the
    // activity's own once-only guard.
    view = Utils.findRequiredView(source, R.id.click_Prepare, "method 'onViewClicked'");
    prepareClickView = view;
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
    PrepareActivity target = this.target;
    // A repeated unbind throws here rather than reaching the already nulled prepareClickView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayTitle = null;
    target.displayDescription = null;
    target.displayWordsCount = null;
    target.displayPhrasesCount = null;
    target.displaySentencesCount = null;
    target.displayCover = null;

    prepareClickView.setOnClickListener(null);
    prepareClickView = null;
  }
}
