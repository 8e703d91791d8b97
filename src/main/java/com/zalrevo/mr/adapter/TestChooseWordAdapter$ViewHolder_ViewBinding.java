/*
 * Binds an answer card and its text view onto a TestChooseWordAdapter.ViewHolder and releases them
 * on unbind. The constructor looks both up by id under the row view. unbind may run only once,
 * because it nulls its own target.
 */
package com.zalrevo.mr.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class TestChooseWordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TestChooseWordAdapter.ViewHolder target;

  /**
   * Each lookup fails with the field name in the message if the id is missing under source or the
   * view has another type.
   */
  @UiThread
  public TestChooseWordAdapter$ViewHolder_ViewBinding(TestChooseWordAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemButton = Utils.findRequiredViewAsType(source, R.id.item_button, "field 'itemButton'", CardView.class);
    target.itemAnswer = Utils.findRequiredViewAsType(source, R.id.item_answer, "field 'itemAnswer'", TextView.class);
  }

  /**
   * Clears this.target before the fields, so a repeated call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    TestChooseWordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemButton = null;
    target.itemAnswer = null;
  }
}
