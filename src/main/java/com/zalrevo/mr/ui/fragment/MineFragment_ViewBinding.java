/*
 * Binds MineFragment's views and click handlers from the view tree passed as source, and later
 * undoes that. The constructor looks up each required view by id, assigns the typed ones to the
 * fragment's fields, and gives five views a listener that forwards to target.onViewClicked with
 * the clicked view, so the fragment tells them apart by that view. Each clicked view is kept in a
 * private field so unbind can detach its listener; unbind works once, and a second call throws.
 */
package com.zalrevo.mr.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View view2131230928;

  private View view2131230843;

  private View view2131230848;

  private View view2131230832;

  private View view2131230866;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.displayName = Utils.findRequiredViewAsType(source, R.id.display_name, "field 'displayName'", TextView.class);
    target.displayOrg = Utils.findRequiredViewAsType(source, R.id.display_org, "field 'displayOrg'", TextView.class);
    // The avatar needs both a field and a click handler, so it is found once as a plain View, then
    // cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.display_avatar, "field 'displayAvatar' and method 'onViewClicked'");
    target.displayAvatar = Utils.castView(view, R.id.display_avatar, "field 'displayAvatar'", CircleImageView.class);
    view2131230928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.displayEmptyList = Utils.findRequiredViewAsType(source, R.id.display_empty_list, "field 'displayEmptyList'", TextView.class);
    view = Utils.findRequiredView(source, R.id.click_level_test, "field 'clickLevelTest' and method 'onViewClicked'");
    target.clickLevelTest = Utils.castView(view, R.id.click_level_test, "field 'clickLevelTest'", FrameLayout.class);
    view2131230843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // click_my_profile, click_class_time and click_settings get no fragment field; they are found
    // only to attach the shared handler, and kept only so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.click_my_profile, "method 'onViewClicked'");
    view2131230848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_class_time, "method 'onViewClicked'");
    view2131230832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_settings, "method 'onViewClicked'");
    view2131230866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // target is nulled just below, so a repeated unbind fails here instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayName = null;
    target.displayOrg = null;
    target.displayAvatar = null;
    target.recyclerView = null;
    target.displayEmptyList = null;
    target.clickLevelTest = null;

    // Each anonymous listener captures target, so it is removed before the stored view is dropped;
    // left attached, the view would keep the fragment reachable.
    view2131230928.setOnClickListener(null);
    view2131230928 = null;
    view2131230843.setOnClickListener(null);
    view2131230843 = null;
    view2131230848.setOnClickListener(null);
    view2131230848 = null;
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
    view2131230866.setOnClickListener(null);
    view2131230866 = null;
  }
}
