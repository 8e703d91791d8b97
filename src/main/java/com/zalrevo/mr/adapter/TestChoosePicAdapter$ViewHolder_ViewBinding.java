/*
 * Binds a picture view and a radio button onto a TestChoosePicAdapter.ViewHolder and releases them
 * later. The constructor looks up both by id under the row view. unbind clears both fields once
 * and throws if called again.
 */
package com.zalrevo.mr.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.zalrevo.mr.R;

public class TestChoosePicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TestChoosePicAdapter.ViewHolder target;

  /**
   * Both lookups fail with the field name in the message if an id is missing under source or the
   * view is not of the expected type.
   */
  @UiThread
  public TestChoosePicAdapter$ViewHolder_ViewBinding(TestChoosePicAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemPic = Utils.findRequiredViewAsType(source, R.id.item_pic, "field 'itemPic'", RoundCornerImageView.class);
    target.itemCheckBox = Utils.findRequiredViewAsType(source, R.id.item_checkbox, "field 'itemCheckBox'", RadioButton.class);
  }

  /**
   * Nulling this.target first is what makes a second unbind throw.
   */
  @Override
  @CallSuper
  public void unbind() {
    TestChoosePicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPic = null;
    target.itemCheckBox = null;
  }
}
