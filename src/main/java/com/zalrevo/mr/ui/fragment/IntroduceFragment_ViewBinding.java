/*
 * Assigns IntroduceFragment's five view fields from the inflated layout root and clears them in
 * unbind. Each lookup is required, so a missing id or a view of another type fails in the
 * constructor. A second unbind throws, because the first one sets target to null.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class IntroduceFragment_ViewBinding implements Unbinder {
    private IntroduceFragment target;

    @UiThread
    public IntroduceFragment_ViewBinding(IntroduceFragment target, View source) {
        this.target = target;

        // The quoted field name appears in the error thrown when the id is absent or the cast
        // fails.
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", LRecyclerView.class);
        target.displayEmpty = Utils.findRequiredViewAsType(source, R.id.display_empty, "field 'displayEmpty'", LinearLayout.class);
        target.displayTitleText = Utils.findRequiredViewAsType(source, R.id.display_title_text, "field 'displayTitleText'", TextView.class);
        target.displayTitleIcon = Utils.findRequiredViewAsType(source, R.id.display_title_icon, "field 'displayTitleIcon'", ImageView.class);
        target.displayAvatar = Utils.findRequiredViewAsType(source, R.id.display_avatar, "field 'displayAvatar'", CircleImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntroduceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any fragment code that still runs, such as onSuccess or the scroll listener,
        // would meet null fields.
        target.listView = null;
        target.displayEmpty = null;
        target.displayTitleText = null;
        target.displayTitleIcon = null;
        target.displayAvatar = null;
    }
}
