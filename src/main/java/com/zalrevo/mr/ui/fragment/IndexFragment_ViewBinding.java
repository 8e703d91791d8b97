/*
 * Puts IndexFragment's views from an inflated layout root into the fragment's fields, routes taps
 * on five clickable views to IndexFragment.onViewClicked, and undoes both in unbind. The
 * constructor must run on the UI thread with a root that contains every listed id. Each lookup is
 * required, so a missing or wrongly typed view fails during construction rather than later. The
 * binding keeps its own references to the five clickable views so unbind can detach their
 * listeners, and unbind works only once per instance.
 */
package com.zalrevo.mr.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrevo.mr.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class IndexFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views; unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    private IndexFragment target;

    /**
     * These views are kept only so unbind can clear their listeners; two of them are also stored
     * on the fragment, and the other three are not.
     */
    private View clickJoinOrgView;
    private View clickCheckAllTeacherView;
    private View clickMessageView;
    private View clickFeedbackView;
    private View clickCheckAllCourseView;

    @UiThread
    public IndexFragment_ViewBinding(final IndexFragment target, View source) {
        this.target = target;

        // Each lookup finds the id under source and casts it; the quoted text names the field in
        // the error raised when the view is absent or of another type.
        target.displayMsgCount = Utils.findRequiredViewAsType(source, R.id.display_msg_count, "field 'displayMsgCount'", TextView.class);
        target.displayAvatar = Utils.findRequiredViewAsType(source, R.id.display_avatar, "field 'displayAvatar'", CircleImageView.class);
        target.displayBanner = Utils.findRequiredViewAsType(source, R.id.display_banner, "field 'displayBanner'", Banner.class);
        target.displayTeacherListView = Utils.findRequiredViewAsType(source, R.id.display_teacher_list_view, "field 'displayTeacherListView'", RecyclerView.class);
        target.displayMyCourseListView = Utils.findRequiredViewAsType(source, R.id.display_my_course_list_view, "field 'displayMyCourseListView'", RecyclerView.class);
        target.scrollContent = Utils.findRequiredViewAsType(source, R.id.scroll_content, "field 'scrollContent'", SwipeRefreshLayout.class);
        target.displayMyLessonListView = Utils.findRequiredViewAsType(source, R.id.display_my_lesson_list_view, "field 'displayMyLessonListView'", RecyclerView.class);
        target.displayName = Utils.findRequiredViewAsType(source, R.id.display_name, "field 'displayName'", TextView.class);
        View view;
        // A view that is both a field and a click target is looked up once, cast into the field,
        // kept for unbind and given a listener, so the field and the listener share one instance.
        view = Utils.findRequiredView(source, R.id.click_join_org, "field 'clickJoinOrg' and method 'onViewClicked'");
        target.clickJoinOrg = Utils.castView(view, R.id.click_join_org, "field 'clickJoinOrg'", ImageView.class);
        clickJoinOrgView = view;
        // DebouncingOnClickListener drops clicks that arrive right after one it has just
        // delivered. All five targets share onViewClicked, so that method must tell them apart by
        // the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_check_all_teacher, "field 'clickCheckAllTeacher' and method 'onViewClicked'");
        target.clickCheckAllTeacher = Utils.castView(view, R.id.click_check_all_teacher, "field 'clickCheckAllTeacher'", TextView.class);
        clickCheckAllTeacherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.displayTitle1 = Utils.findRequiredViewAsType(source, R.id.display_title_1, "field 'displayTitle1'", TextView.class);
        target.displayMyLessonLayout = Utils.findRequiredViewAsType(source, R.id.display_my_lesson_layout, "field 'displayMyLessonLayout'", LinearLayout.class);
        // This view and the next two only carry a click handler, so the fragment gets no field for
        // them and the error text names only the method.
        view = Utils.findRequiredView(source, R.id.click_message, "method 'onViewClicked'");
        clickMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_feedback, "method 'onViewClicked'");
        clickFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_check_all_course, "method 'onViewClicked'");
        clickCheckAllCourseView = view;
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
        IndexFragment target = this.target;
        // Target is cleared right after this check, so a second unbind throws here instead of
        // nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.displayMsgCount = null;
        target.displayAvatar = null;
        target.displayBanner = null;
        target.displayTeacherListView = null;
        target.displayMyCourseListView = null;
        target.scrollContent = null;
        target.displayMyLessonListView = null;
        target.displayName = null;
        target.clickJoinOrg = null;
        target.clickCheckAllTeacher = null;
        target.displayTitle1 = null;
        target.displayMyLessonLayout = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds the fragment as target and would keep it reachable from the views.
        clickJoinOrgView.setOnClickListener(null);
        clickJoinOrgView = null;
        clickCheckAllTeacherView.setOnClickListener(null);
        clickCheckAllTeacherView = null;
        clickMessageView.setOnClickListener(null);
        clickMessageView = null;
        clickFeedbackView.setOnClickListener(null);
        clickFeedbackView = null;
        clickCheckAllCourseView.setOnClickListener(null);
        clickCheckAllCourseView = null;
    }
}
