/*
 * Binds PreviewActivity_bk's progress bar, button and page view by id from a source view and sets
 * them back to null on unbind. Each lookup throws if its view is missing or has another type.
 */
package com.zalrevo.mr.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.anlia.pageturn.view.CoverPageView;
import com.zalrevo.mr.R;

public class PreviewActivity_bk_ViewBinding implements Unbinder {
  private PreviewActivity_bk target;

  @UiThread
  public PreviewActivity_bk_ViewBinding(PreviewActivity_bk target) {
    // Defaults to the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewActivity_bk_ViewBinding(PreviewActivity_bk target, View source) {
    this.target = target;

    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ContentLoadingProgressBar.class);
    target.fabStart = Utils.findRequiredViewAsType(source, R.id.fab_start, "field 'fabStart'", FloatingActionButton.class);
    target.displayCardStackView = Utils.findRequiredViewAsType(source, R.id.display_card_stack_view, "field 'displayCardStackView'", CoverPageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewActivity_bk target = this.target;
    // A second unbind call throws because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.fabStart = null;
    target.displayCardStackView = null;
  }
}
