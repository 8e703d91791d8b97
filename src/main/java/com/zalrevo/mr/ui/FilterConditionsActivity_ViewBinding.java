/*
 * Binds FilterConditionsActivity's six radio fields and sends clicks on the start and reset views
 * to the single onViewClicked handler. The clicked view is passed along so the handler can switch
 * on its id. Unbind nulls the fields and detaches both listeners.
 */
package com.zalrevo.mr.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;
import com.zalrevo.mr.ui.views.FlowRadioGroup;

public class FilterConditionsActivity_ViewBinding implements Unbinder {
  private FilterConditionsActivity target;

  private View view2131230869;

  private View view2131230863;

  @UiThread
  public FilterConditionsActivity_ViewBinding(FilterConditionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterConditionsActivity_ViewBinding(final FilterConditionsActivity target, View source) {
    this.target = target;

    View view;
    target.checkOnly1 = Utils.findRequiredViewAsType(source, R.id.check_only_1, "field 'checkOnly1'", RadioButton.class);
    target.checkOnly2 = Utils.findRequiredViewAsType(source, R.id.check_only_2, "field 'checkOnly2'", RadioButton.class);
    target.radioGroupExperience = Utils.findRequiredViewAsType(source, R.id.radio_group_experience, "field 'radioGroupExperience'", RadioGroup.class);
    // The age group is cast to FlowRadioGroup; a missing view, or one of another type, makes
    // binding fail with an exception.
    target.radioGroupAge = Utils.findRequiredViewAsType(source, R.id.radio_group_age, "field 'radioGroupAge'", FlowRadioGroup.class);
    target.radioGroupSex = Utils.findRequiredViewAsType(source, R.id.radio_group_sex, "field 'radioGroupSex'", RadioGroup.class);
    target.radioGroupOnly = Utils.findRequiredViewAsType(source, R.id.radio_group_only, "field 'radioGroupOnly'", RadioGroup.class);
    // The start and reset views have no fields; they are held in view2131230869 and view2131230863
    // only so unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.click_start, "method 'onViewClicked'");
    view2131230869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, and onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_reset, "method 'onViewClicked'");
    view2131230863 = view;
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
    FilterConditionsActivity target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkOnly1 = null;
    target.checkOnly2 = null;
    target.radioGroupExperience = null;
    target.radioGroupAge = null;
    target.radioGroupSex = null;
    target.radioGroupOnly = null;

    // Removing the listeners drops the anonymous classes' hold on the activity passed in as
    // target.
    view2131230869.setOnClickListener(null);
    view2131230869 = null;
    view2131230863.setOnClickListener(null);
    view2131230863 = null;
  }
}
