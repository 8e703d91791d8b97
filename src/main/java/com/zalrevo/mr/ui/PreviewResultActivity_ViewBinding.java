/*
 * Connects PreviewResultActivity to its layout by looking up the eight display views by id and
 * storing them in the activity's fields. It also attaches debounced click listeners to the close
 * and share views, and both forward to onViewClicked. unbind reverses all of this once, and a
 * second call throws.
 */
package com.zalrevo.mr.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.zalrevo.mr.R;

public class PreviewResultActivity_ViewBinding implements Unbinder {
  private PreviewResultActivity target;

  /**
   * Kept so that unbind can detach the listener from the close view; view2131230868 does the same
   * for the share view.
   */
  private View view2131230834;

  private View view2131230868;

  @UiThread
  public PreviewResultActivity_ViewBinding(PreviewResultActivity target) {
    // When only the activity is given, its window's decor view is the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewResultActivity_ViewBinding(final PreviewResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing from the layout or its view is not of
    // the given class, and the quoted text names the field in that error.
    target.displayWordsCount = Utils.findRequiredViewAsType(source, R.id.display_words_count, "field 'displayWordsCount'", TextView.class);
    target.displayWords = Utils.findRequiredViewAsType(source, R.id.display_words, "field 'displayWords'", LinearLayout.class);
    target.displayPhrasesCount = Utils.findRequiredViewAsType(source, R.id.display_phrases_count, "field 'displayPhrasesCount'", TextView.class);
    target.displayPhrase = Utils.findRequiredViewAsType(source, R.id.display_phrase, "field 'displayPhrase'", LinearLayout.class);
    target.displaySentencesCount = Utils.findRequiredViewAsType(source, R.id.display_sentences_count, "field 'displaySentencesCount'", TextView.class);
    target.displaySentences = Utils.findRequiredViewAsType(source, R.id.display_sentences, "field 'displaySentences'", LinearLayout.class);
    target.displayRating = Utils.findRequiredViewAsType(source, R.id.display_rating, "field 'displayRating'", RatingBar.class);
    target.displayPerfect = Utils.findRequiredViewAsType(source, R.id.display_perfect, "field 'displayPerfect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.click_close, "method 'onViewClicked'");
    view2131230834 = view;
    // The debouncing listener drops clicks that come too soon after one it has already handled, so
    // rapid taps do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_share, "method 'onViewClicked'");
    view2131230868 = view;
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
    PreviewResultActivity target = this.target;
    // The target is cleared first, so a second unbind fails here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayWordsCount = null;
    target.displayWords = null;
    target.displayPhrasesCount = null;
    target.displayPhrase = null;
    target.displaySentencesCount = null;
    target.displaySentences = null;
    target.displayRating = null;
    target.displayPerfect = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer reach it.
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
    view2131230868.setOnClickListener(null);
    view2131230868 = null;
  }
}
