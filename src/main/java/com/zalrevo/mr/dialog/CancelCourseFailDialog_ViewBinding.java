/*
 * ButterKnife binding for the fail dialog: it looks up the close image view by id and stores it
 * into the dialog's field, and unbind nulls it.
 */
package com.zalrevo.mr.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class CancelCourseFailDialog_ViewBinding implements Unbinder {
  private CancelCourseFailDialog target;

  @UiThread
  public CancelCourseFailDialog_ViewBinding(CancelCourseFailDialog target) {
    // Uses the window's decor view as the root for the id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelCourseFailDialog_ViewBinding(CancelCourseFailDialog target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or it is not an ImageView.
    target.dialogClickClose = Utils.findRequiredViewAsType(source, R.id.dialog_click_close, "field 'dialogClickClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelCourseFailDialog target = this.target;
    // Guards against unbinding twice; target is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogClickClose = null;
  }
}
