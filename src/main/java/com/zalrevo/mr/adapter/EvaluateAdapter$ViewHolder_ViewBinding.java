/*
 * Connects the three views of an EvaluateAdapter row (question text, evaluation text and a
 * progress bar) to the holder's fields, and later clears them, following Butter Knife's Unbinder
 * contract. The constructor looks up each id as a required view of the stated type. unbind nulls
 * the same fields once, and a second call throws.
 */
package com.zalrevo.mr.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class EvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaluateAdapter.ViewHolder target;

  @UiThread
  public EvaluateAdapter$ViewHolder_ViewBinding(EvaluateAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemQuestion = Utils.findRequiredViewAsType(source, R.id.item_question, "field 'itemQuestion'", TextView.class);
    target.itemEvaluate = Utils.findRequiredViewAsType(source, R.id.item_evaluate, "field 'itemEvaluate'", TextView.class);
    target.itemProgress = Utils.findRequiredViewAsType(source, R.id.item_progress, "field 'itemProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateAdapter.ViewHolder target = this.target;
    // target is cleared on the first call, so any repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemQuestion = null;
    target.itemEvaluate = null;
    target.itemProgress = null;
  }
}
