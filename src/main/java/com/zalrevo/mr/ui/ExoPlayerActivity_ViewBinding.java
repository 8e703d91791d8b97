/*
 * Binds ExoPlayerActivity's exoPlayerView field to the SimpleExoPlayerView with id
 * exo_player_view, and clears it again on unbind, following ButterKnife's Unbinder contract.
 */
package com.zalrevo.mr.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.zalrevo.mr.R;

public class ExoPlayerActivity_ViewBinding implements Unbinder {
  private ExoPlayerActivity target;

  @UiThread
  public ExoPlayerActivity_ViewBinding(ExoPlayerActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so the activity
    // must already have its content view set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExoPlayerActivity_ViewBinding(ExoPlayerActivity target, View source) {
    this.target = target;

    target.exoPlayerView = Utils.findRequiredViewAsType(source, R.id.exo_player_view, "field 'exoPlayerView'", SimpleExoPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExoPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exoPlayerView = null;
  }
}
