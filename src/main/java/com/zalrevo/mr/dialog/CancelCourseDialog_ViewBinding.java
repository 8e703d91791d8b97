/*
 * ButterKnife binding that ButterKnife.bind(dialog) finds by its class name; it looks up the
 * dialog's three image views by id and stores them in its package-private fields. unbind clears
 * those fields and may run only once.
 */
package com.zalrevo.mr.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class CancelCourseDialog_ViewBinding implements Unbinder {
  private CancelCourseDialog target;

  @UiThread
  public CancelCourseDialog_ViewBinding(CancelCourseDialog target) {
    // Searches the window's decor view, which holds the content set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelCourseDialog_ViewBinding(CancelCourseDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type.
    target.dialogClickClose = Utils.findRequiredViewAsType(source, R.id.dialog_click_close, "field 'dialogClickClose'", ImageView.class);
    target.dialogClickYes = Utils.findRequiredViewAsType(source, R.id.dialog_click_yes, "field 'dialogClickYes'", ImageView.class);
    target.dialogClickNo = Utils.findRequiredViewAsType(source, R.id.dialog_click_no, "field 'dialogClickNo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelCourseDialog target = this.target;
    // A second unbind throws, because target is nulled below on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogClickClose = null;
    target.dialogClickYes = null;
    target.dialogClickNo = null;
  }
}
