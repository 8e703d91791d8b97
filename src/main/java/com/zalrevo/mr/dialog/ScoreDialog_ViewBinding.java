/*
 * Assigns and clears ScoreDialog's content frame and score text view. The views are looked up
 * under the dialog's decor view unless another root is given.
 */
package com.zalrevo.mr.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class ScoreDialog_ViewBinding implements Unbinder {
  private ScoreDialog target;

  @UiThread
  public ScoreDialog_ViewBinding(ScoreDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreDialog_ViewBinding(ScoreDialog target, View source) {
    this.target = target;

    // Both lookups fail if the id is missing or has the wrong view type.
    target.receiveDialogContent = Utils.findRequiredViewAsType(source, R.id.receive_dialog_content, "field 'receiveDialogContent'", FrameLayout.class);
    target.displayScore = Utils.findRequiredViewAsType(source, R.id.display_score, "field 'displayScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreDialog target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to the views.
    target.receiveDialogContent = null;
    target.displayScore = null;
  }
}
