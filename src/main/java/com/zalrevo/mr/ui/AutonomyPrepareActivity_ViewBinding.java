/*
 * Butter Knife binding for AutonomyPrepareActivity. The constructor finds the radio group and
 * pager by id and gives each of the three radio buttons a debouncing click listener that forwards
 * to onViewClicked. The button views are kept in fields so unbind can detach their listeners and
 * drop them along with the activity's fields. unbind runs once; a second call throws
 * IllegalStateException.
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

public class AutonomyPrepareActivity_ViewBinding implements Unbinder {
    private AutonomyPrepareActivity target;

    /**
     * The three button views are held only so unbind can clear their listeners.
     */
    private View view2131231307;
    private View view2131231308;
    private View view2131231309;

    @UiThread
    public AutonomyPrepareActivity_ViewBinding(AutonomyPrepareActivity target) {
        // With no explicit root, the decor view is searched, so the activity's content must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AutonomyPrepareActivity_ViewBinding(final AutonomyPrepareActivity target, View source) {
        this.target = target;

        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);

        view2131231307 = Utils.findRequiredView(source, R.id.radio_button_1, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores a click arriving before the previous one has been
        // handled, so a quick double tap calls onViewClicked once.
        view2131231307.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view2131231308 = Utils.findRequiredView(source, R.id.radio_button_2, "method 'onViewClicked'");
        view2131231308.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view2131231309 = Utils.findRequiredView(source, R.id.radio_button_3, "method 'onViewClicked'");
        view2131231309.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AutonomyPrepareActivity target = this.target;
        // target doubles as the bound flag; once it is cleared, unbinding again is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioGroup = null;
        target.viewPager = null;

        // Removing the listeners stops the buttons from keeping the old activity reachable through
        // the anonymous classes, which capture target.
        view2131231307.setOnClickListener(null);
        view2131231307 = null;
        view2131231308.setOnClickListener(null);
        view2131231308 = null;
        view2131231309.setOnClickListener(null);
        view2131231309 = null;
    }
}
