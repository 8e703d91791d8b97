/*
 * Looks up the single display_content TextView in PrivateTermActivity's layout and stores it in
 * the activity's field. unbind clears that field once and throws if called again.
 */
package com.zalrevo.mr.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class PrivateTermActivity_ViewBinding implements Unbinder {
  private PrivateTermActivity target;

  @UiThread
  public PrivateTermActivity_ViewBinding(PrivateTermActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateTermActivity_ViewBinding(PrivateTermActivity target, View source) {
    this.target = target;

    // Fails at bind time if display_content is missing or is not a TextView.
    target.displayContent = Utils.findRequiredViewAsType(source, R.id.display_content, "field 'displayContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateTermActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayContent = null;
  }
}
