/*
 * Binds the single content TextView of a UseTermActivity by resource id, with the activity's
 * window decor view as the default lookup root, and nulls that field in unbind. A second unbind
 * throws IllegalStateException because target is already cleared.
 */
package com.zalrevo.mr.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class UseTermActivity_ViewBinding implements Unbinder {
  private UseTermActivity target;

  @UiThread
  public UseTermActivity_ViewBinding(UseTermActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseTermActivity_ViewBinding(UseTermActivity target, View source) {
    this.target = target;

    target.displayContent = Utils.findRequiredViewAsType(source, R.id.display_content, "field 'displayContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseTermActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayContent = null;
  }
}
