/*
 * Stores the RoundCornerImageView and ImageView of an album row view in the holder's itemPic and
 * itemPlay fields, and clears them again on unbind.
 */
package com.zalrevo.mr.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.zalrevo.mr.R;

public class AlbumAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlbumAdapter.ViewHolder target;

  @UiThread
  public AlbumAdapter$ViewHolder_ViewBinding(AlbumAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks this id or holds another view type
    // there, so item_pic and item_play must both stay in the layout.
    target.itemPic = Utils.findRequiredViewAsType(source, R.id.item_pic, "field 'itemPic'", RoundCornerImageView.class);
    target.itemPlay = Utils.findRequiredViewAsType(source, R.id.item_play, "field 'itemPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumAdapter.ViewHolder target = this.target;
    // Unbind may succeed only once, because target is nulled before the holder's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPic = null;
    target.itemPlay = null;
  }
}
