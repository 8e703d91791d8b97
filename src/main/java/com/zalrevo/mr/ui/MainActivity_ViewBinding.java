/*
 * Connects MainActivity to its layout. It looks up the RadioGroup and the ViewPager for the
 * activity's fields. It also attaches a DebouncingOnClickListener to each of the five radio
 * buttons, and every one forwards the tap to onViewClicked. The buttons have no field in the
 * activity, so their views are held here only so that unbind can remove the listeners later.
 * unbind clears the fields and the listeners and works only once.
 */
package com.zalrevo.mr.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View radioButton1View;
  private View radioButton2View;
  private View radioButton3View;
  private View radioButton4View;
  private View radioButton5View;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Starting at the decor view makes the lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The description names the bound method and appears in the error raised when this id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.radio_button_1, "method 'onViewClicked'");
    radioButton1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_button_2, "method 'onViewClicked'");
    radioButton2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_button_3, "method 'onViewClicked'");
    radioButton3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_button_4, "method 'onViewClicked'");
    radioButton4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_button_5, "method 'onViewClicked'");
    radioButton5View = view;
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
    MainActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.viewpager = null;

    // Detaching each listener keeps later taps from calling into the unbound activity.
    radioButton1View.setOnClickListener(null);
    radioButton1View = null;
    radioButton2View.setOnClickListener(null);
    radioButton2View = null;
    radioButton3View.setOnClickListener(null);
    radioButton3View = null;
    radioButton4View.setOnClickListener(null);
    radioButton4View = null;
    radioButton5View.setOnClickListener(null);
    radioButton5View = null;
  }
}
