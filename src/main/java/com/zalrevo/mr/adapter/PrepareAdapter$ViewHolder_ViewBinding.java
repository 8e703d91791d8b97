/*
 * Binds the eight views of a preparation row into a PrepareAdapter.ViewHolder and unbinds them:
 * title, translation, the play and follow icons with their tap areas, and the score box. The row
 * view must contain every id with the declared type. unbind works once and then rejects further
 * calls.
 */
package com.zalrevo.mr.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class PrepareAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrepareAdapter.ViewHolder target;

  @UiThread
  public PrepareAdapter$ViewHolder_ViewBinding(PrepareAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemDisplayPlay = Utils.findRequiredViewAsType(source, R.id.item_display_play, "field 'itemDisplayPlay'", ImageView.class);
    target.itemClickPlay = Utils.findRequiredViewAsType(source, R.id.item_click_play, "field 'itemClickPlay'", LinearLayout.class);
    target.itemDisplayFollow = Utils.findRequiredViewAsType(source, R.id.item_display_follow, "field 'itemDisplayFollow'", ImageView.class);
    target.itemClickFollow = Utils.findRequiredViewAsType(source, R.id.item_click_follow, "field 'itemClickFollow'", LinearLayout.class);
    target.itemScoreLayout = Utils.findRequiredViewAsType(source, R.id.item_score_layout, "field 'itemScoreLayout'", FrameLayout.class);
    target.itemScore = Utils.findRequiredViewAsType(source, R.id.item_score, "field 'itemScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields so that a second unbind throws IllegalStateException
    // instead of running again; nulling the fields drops the holder's references to the row's
    // views.
    PrepareAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
    target.itemContent = null;
    target.itemDisplayPlay = null;
    target.itemClickPlay = null;
    target.itemDisplayFollow = null;
    target.itemClickFollow = null;
    target.itemScoreLayout = null;
    target.itemScore = null;
  }
}
