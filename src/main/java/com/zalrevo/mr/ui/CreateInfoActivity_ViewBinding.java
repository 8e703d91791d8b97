/*
 * Binds the four value TextViews of a CreateInfoActivity, routes clicks on five row views to its
 * onViewClicked, and undoes both on unbind. The row views are kept in fields so that unbind can
 * detach their listeners, which capture the activity. Lookups are required and throw on a missing
 * id, and a binding may be unbound only once.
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

public class CreateInfoActivity_ViewBinding implements Unbinder {
  private CreateInfoActivity target;

  private View clickNickName;

  private View clickName;

  private View clickSex;

  private View clickBirthDay;

  private View clickSave;

  @UiThread
  public CreateInfoActivity_ViewBinding(CreateInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each click listener captures it and forwards the clicked view, which
   * lets onViewClicked switch on the view's id.
   */
  @UiThread
  public CreateInfoActivity_ViewBinding(final CreateInfoActivity target, View source) {
    this.target = target;

    View view;
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.birthDay = Utils.findRequiredViewAsType(source, R.id.birth_day, "field 'birthDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.click_nick_name, "method 'onViewClicked'");
    clickNickName = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a fast double tap
    // does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_name, "method 'onViewClicked'");
    clickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_sex, "method 'onViewClicked'");
    clickSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_birth_day, "method 'onViewClicked'");
    clickBirthDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_save, "method 'onViewClicked'");
    clickSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Subclasses that override this must call super. The four fields are nulled, and each row's
    // listener is removed before its reference is dropped; a second call finds target null and
    // throws.
    CreateInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickName = null;
    target.name = null;
    target.sex = null;
    target.birthDay = null;

    clickNickName.setOnClickListener(null);
    clickNickName = null;
    clickName.setOnClickListener(null);
    clickName = null;
    clickSex.setOnClickListener(null);
    clickSex = null;
    clickBirthDay.setOnClickListener(null);
    clickBirthDay = null;
    clickSave.setOnClickListener(null);
    clickSave = null;
  }
}
