/*
 * Butter Knife binding for AllCommentsActivity. The constructor finds each bound view by id in the
 * given root and assigns it to the activity's field, and fails if a required view is missing or of
 * the wrong type. unbind nulls those fields and the stored target, and a second call throws
 * IllegalStateException.
 */
package com.zalrevo.mr.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zalrevo.mr.R;

public class AllCommentsActivity_ViewBinding implements Unbinder {
    private AllCommentsActivity target;

    @UiThread
    public AllCommentsActivity_ViewBinding(AllCommentsActivity target) {
        // With no explicit root, the window's decor view is searched, so the activity's content
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllCommentsActivity_ViewBinding(AllCommentsActivity target, View source) {
        this.target = target;

        target.tagsRecyclerView = Utils.findRequiredViewAsType(source, R.id.tags_recycler_view, "field 'tagsRecyclerView'", RecyclerView.class);
        target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'lRecyclerView'", LRecyclerView.class);
        target.displayCommentLayout = Utils.findRequiredViewAsType(source, R.id.display_comment_layout, "field 'displayCommentLayout'", LinearLayout.class);
        target.displayEmpty = Utils.findRequiredViewAsType(source, R.id.display_empty, "field 'displayEmpty'", FrameLayout.class);
        target.displayCommentCount = Utils.findRequiredViewAsType(source, R.id.display_comment_count, "field 'displayCommentCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllCommentsActivity target = this.target;
        // target doubles as the bound flag; once it is cleared, calling unbind again is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the activity holding no view references after unbinding.
        target.tagsRecyclerView = null;
        target.lRecyclerView = null;
        target.displayCommentLayout = null;
        target.displayEmpty = null;
        target.displayCommentCount = null;
    }
}
