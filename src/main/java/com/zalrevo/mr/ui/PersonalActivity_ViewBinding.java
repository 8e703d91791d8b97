/*
 * Connects PersonalActivity to its layout. It assigns the four text views to the activity's fields
 * and sends clicks from nine views to the activity's single onViewClicked, which tells them apart
 * by view id. Each clicked view is also kept in a field here, so unbind can remove its listener.
 * The binding lasts from construction until the one allowed call to unbind, which drops the
 * activity's view fields, detaches every listener and clears its own references.
 */
package com.zalrevo.mr.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private PersonalActivity target;

  /**
   * These references exist only so unbind can find each view again and remove its click listener.
   */
  private View nameView;
  private View nickNameView;
  private View sexView;
  private View birthDayView;
  private View clickNameView;
  private View clickNickNameView;
  private View clickSexView;
  private View clickBirthDayView;
  private View clickSaveView;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity activity) {
    // The one-argument form searches the activity window's whole decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout. castView then checks the type, and the quoted
    // text names the field and method in any error.
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onViewClicked'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    nameView = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so a quick double tap opens one dialog instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nick_name, "field 'nickName' and method 'onViewClicked'");
    target.nickName = Utils.castView(view, R.id.nick_name, "field 'nickName'", TextView.class);
    nickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex, "field 'sex' and method 'onViewClicked'");
    target.sex = Utils.castView(view, R.id.sex, "field 'sex'", TextView.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birth_day, "field 'birthDay' and method 'onViewClicked'");
    target.birthDay = Utils.castView(view, R.id.birth_day, "field 'birthDay'", TextView.class);
    birthDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The click_* views get only a click listener. No activity field is assigned, because the
    // activity uses them only to open dialogs or save.
    view = Utils.findRequiredView(source, R.id.click_name, "method 'onViewClicked'");
    clickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_nick_name, "method 'onViewClicked'");
    clickNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_sex, "method 'onViewClicked'");
    clickSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_birth_day, "method 'onViewClicked'");
    clickBirthDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_save, "method 'onViewClicked'");
    clickSaveView = view;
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
    PersonalActivity target = this.target;
    // Unbinding is allowed once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.name = null;
    target.nickName = null;
    target.sex = null;
    target.birthDay = null;

    // Each listener is removed before its view reference is dropped. Once removed, the listener no
    // longer holds the activity through target.
    nameView.setOnClickListener(null);
    nameView = null;
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    birthDayView.setOnClickListener(null);
    birthDayView = null;
    clickNameView.setOnClickListener(null);
    clickNameView = null;
    clickNickNameView.setOnClickListener(null);
    clickNickNameView = null;
    clickSexView.setOnClickListener(null);
    clickSexView = null;
    clickBirthDayView.setOnClickListener(null);
    clickBirthDayView = null;
    clickSaveView.setOnClickListener(null);
    clickSaveView = null;
  }
}
