/*
 * Connects the checkbox field of a TestCreateSentenceAdapter row holder to the view with id
 * item_checkbox when constructed, and clears that field again in unbind. Binding must happen
 * before the holder is used, and unbind may be called only once.
 */
package com.zalrevo.mr.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class TestCreateSentenceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TestCreateSentenceAdapter.ViewHolder target;

  @UiThread
  public TestCreateSentenceAdapter$ViewHolder_ViewBinding(TestCreateSentenceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception if the source layout has no item_checkbox view or that view is not a
    // CheckBox, so the layout and this field must stay in step.
    target.itemCheckBox = Utils.findRequiredViewAsType(source, R.id.item_checkbox, "field 'itemCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestCreateSentenceAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first call nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the field is cleared so that the holder is no longer reachable from this
    // binding.
    this.target = null;

    target.itemCheckBox = null;
  }
}
