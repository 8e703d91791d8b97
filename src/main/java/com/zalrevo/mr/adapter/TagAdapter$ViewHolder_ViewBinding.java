/*
 * Finds the tag TextView of a TagAdapter.ViewHolder by id in the row, failing at construction if
 * it is absent or of another class. unbind nulls it and throws on a repeated call.
 */
package com.zalrevo.mr.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class TagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TagAdapter.ViewHolder target;

  @UiThread
  public TagAdapter$ViewHolder_ViewBinding(TagAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemTag = Utils.findRequiredViewAsType(source, R.id.item_tag, "field 'itemTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTag = null;
  }
}
