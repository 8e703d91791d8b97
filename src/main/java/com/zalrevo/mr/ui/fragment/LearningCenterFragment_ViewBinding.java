/*
 * Fills LearningCenterFragment's four view fields from the layout root and nulls them again in
 * unbind. The constructor fails if an id is missing or of another type. unbind throws on a second
 * call, because target is cleared first.
 */
package com.zalrevo.mr.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zalrevo.mr.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LearningCenterFragment_ViewBinding implements Unbinder {
    private LearningCenterFragment target;

    @UiThread
    public LearningCenterFragment_ViewBinding(LearningCenterFragment target, View source) {
        this.target = target;

        // The quoted field names are used only in the error message for a failed lookup.
        target.displayAvatar = Utils.findRequiredViewAsType(source, R.id.display_avatar, "field 'displayAvatar'", CircleImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
        target.displayName = Utils.findRequiredViewAsType(source, R.id.display_name, "field 'displayName'", TextView.class);
        target.displayDays = Utils.findRequiredViewAsType(source, R.id.display_days, "field 'displayDays'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LearningCenterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fragment code that touches these fields after unbind, such as onEventMessage, would meet
        // null.
        target.displayAvatar = null;
        target.recyclerView = null;
        target.displayName = null;
        target.displayDays = null;
    }
}
