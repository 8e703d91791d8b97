/*
 * Looks up the recycler, close icon, commit card, rating bar and description views of RatingDialog
 * from its view tree and stores them in the dialog's fields; unbind nulls all of them. Click and
 * rating listeners are not set here, because RatingDialog attaches them itself in initView. Any
 * missing view or type mismatch fails at binding time.
 */
package com.zalrevo.mr.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.zalrevo.mr.R;

public class RatingDialog_ViewBinding implements Unbinder {
  private RatingDialog target;

  @UiThread
  public RatingDialog_ViewBinding(RatingDialog target) {
    // Searches the window's decor view, so the dialog's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RatingDialog_ViewBinding(RatingDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.dialogClickClose = Utils.findRequiredViewAsType(source, R.id.dialog_click_close, "field 'dialogClickClose'", ImageView.class);
    target.dialogClickCommit = Utils.findRequiredViewAsType(source, R.id.dialog_click_commit, "field 'dialogClickCommit'", CardView.class);
    target.clickRating = Utils.findRequiredViewAsType(source, R.id.click_rating, "field 'clickRating'", RatingBar.class);
    target.dialogDesc = Utils.findRequiredViewAsType(source, R.id.dialog_desc, "field 'dialogDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes a second unbind throw at the guard above.
    this.target = null;

    target.recyclerView = null;
    target.dialogClickClose = null;
    target.dialogClickCommit = null;
    target.clickRating = null;
    target.dialogDesc = null;
  }
}
