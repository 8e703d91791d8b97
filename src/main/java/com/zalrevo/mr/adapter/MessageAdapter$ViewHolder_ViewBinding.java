/*
 * Looks up the five views of a MessageAdapter.ViewHolder by id when the holder is bound, and nulls
 * them again on unbind. A lookup fails with an exception if a view is missing or of another type,
 * and unbind throws if run twice.
 */
package com.zalrevo.mr.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class MessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageAdapter.ViewHolder target;

  @UiThread
  public MessageAdapter$ViewHolder_ViewBinding(MessageAdapter.ViewHolder target, View source
  ) {
    // Keeping target lets unbind clear the same holder; it is null once the bindings are released.
    this.target = target;

    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'itemIcon'", ImageView.class);
    // The view is requested as a CardView, so item_card_view in the layout must be one or the
    // lookup throws.
    target.itemCardView = Utils.findRequiredViewAsType(source, R.id.item_card_view, "field 'itemCardView'", CardView.class);
    target.itemType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'itemType'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemInfo = Utils.findRequiredViewAsType(source, R.id.item_info, "field 'itemInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.ViewHolder target = this.target;
    // A repeated unbind is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIcon = null;
    target.itemCardView = null;
    target.itemType = null;
    target.itemTime = null;
    target.itemInfo = null;
  }
}
