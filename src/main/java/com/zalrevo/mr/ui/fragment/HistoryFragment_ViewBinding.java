/*
 * Assigns HistoryFragment's list, empty-state view and two title views from its inflated layout. A
 * missing id or a wrong view type throws in the constructor.
 */
package com.zalrevo.mr.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zalrevo.mr.R;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  @UiThread
  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", LRecyclerView.class);
    target.displayEmpty = Utils.findRequiredViewAsType(source, R.id.display_empty, "field 'displayEmpty'", LinearLayout.class);
    target.displayTitleText = Utils.findRequiredViewAsType(source, R.id.display_title_text, "field 'displayTitleText'", TextView.class);
    target.displayTitleIcon = Utils.findRequiredViewAsType(source, R.id.display_title_icon, "field 'displayTitleIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a second unbind call throw. Afterwards, the fragment's four view
    // fields no longer refer to the layout's views.
    HistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.displayEmpty = null;
    target.displayTitleText = null;
    target.displayTitleIcon = null;
  }
}
