/*
 * Binds PreviewActivity's four annotated views by looking them up by id in a source view and
 * clears them again on unbind. Each lookup throws if its view is missing or has another type.
 */
package com.zalrevo.mr.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;
import com.yuyakaido.android.cardstackview.CardStackView;

public class PreviewActivity_ViewBinding implements Unbinder {
  private PreviewActivity target;

  @UiThread
  public PreviewActivity_ViewBinding(PreviewActivity target) {
    // Uses the activity window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewActivity_ViewBinding(PreviewActivity target, View source) {
    this.target = target;

    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ContentLoadingProgressBar.class);
    target.displayCardStackView = Utils.findRequiredViewAsType(source, R.id.display_card_stack_view, "field 'displayCardStackView'", CardStackView.class);
    target.fabStart = Utils.findRequiredViewAsType(source, R.id.fab_start, "field 'fabStart'", FloatingActionButton.class);
    target.tvSaying = Utils.findRequiredViewAsType(source, R.id.tv_saying, "field 'tvSaying'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.displayCardStackView = null;
    target.fabStart = null;
    target.tvSaying = null;
  }
}
