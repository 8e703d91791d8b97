/*
 * Wires the views of a CourseInfoActivity to its fields by looking each one up by resource id, and
 * clears those fields again on unbind. A binding is built on the UI thread after the activity's
 * layout exists. Every lookup is required, so a missing or mistyped view stops construction
 * instead of leaving a null field. unbind may run only once per binding, because its first step
 * drops the reference to the activity.
 */
package com.zalrevo.mr.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class CourseInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; the constructor sets it and unbind nulls it, which is how a second
   * unbind call is detected.
   */
  private CourseInfoActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity must already have set its
   * content view or every lookup below fails.
   */
  @UiThread
  public CourseInfoActivity_ViewBinding(CourseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent under source or the view is not of the given class, and
   * the quoted field name goes into that error message. Assignments run in order, so the first
   * failure leaves the later fields unset.
   */
  @UiThread
  public CourseInfoActivity_ViewBinding(CourseInfoActivity target, View source) {
    this.target = target;

    target.displayName = Utils.findRequiredViewAsType(source, R.id.display_name, "field 'displayName'", TextView.class);
    target.displayDescription = Utils.findRequiredViewAsType(source, R.id.display_description, "field 'displayDescription'", TextView.class);
    target.displayCover = Utils.findRequiredViewAsType(source, R.id.display_cover, "field 'displayCover'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.displayWordTotal = Utils.findRequiredViewAsType(source, R.id.display_word_total, "field 'displayWordTotal'", TextView.class);
    target.displayWords = Utils.findRequiredViewAsType(source, R.id.display_words, "field 'displayWords'", TextView.class);
    target.displayPhrasesTotal = Utils.findRequiredViewAsType(source, R.id.display_phrases_total, "field 'displayPhrasesTotal'", TextView.class);
    target.displayPhrases = Utils.findRequiredViewAsType(source, R.id.display_phrases, "field 'displayPhrases'", TextView.class);
    target.displaySentencesTotal = Utils.findRequiredViewAsType(source, R.id.display_sentences_total, "field 'displaySentencesTotal'", TextView.class);
    target.displaySentences = Utils.findRequiredViewAsType(source, R.id.display_sentences, "field 'displaySentences'", TextView.class);
    target.displayKnowledgeTitle = Utils.findRequiredViewAsType(source, R.id.display_knowledge_title, "field 'displayKnowledgeTitle'", LinearLayout.class);
    target.displayExtraKnowledge = Utils.findRequiredViewAsType(source, R.id.display_extra_knowledge, "field 'displayExtraKnowledge'", TextView.class);
    target.displayExtraKnowledgeTitle = Utils.findRequiredViewAsType(source, R.id.display_extra_knowledge_title, "field 'displayExtraKnowledgeTitle'", LinearLayout.class);
    target.displayTitleText = Utils.findRequiredViewAsType(source, R.id.display_title_text, "field 'displayTitleText'", TextView.class);
  }

  /**
   * Subclasses that override this must call super. The target is nulled before the fields, so a
   * repeated call throws IllegalStateException instead of touching the activity again.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayName = null;
    target.displayDescription = null;
    target.displayCover = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.mainContent = null;
    target.displayWordTotal = null;
    target.displayWords = null;
    target.displayPhrasesTotal = null;
    target.displayPhrases = null;
    target.displaySentencesTotal = null;
    target.displaySentences = null;
    target.displayKnowledgeTitle = null;
    target.displayExtraKnowledge = null;
    target.displayExtraKnowledgeTitle = null;
    target.displayTitleText = null;
  }
}
