/*
 * Shows a list of past lessons with the teacher's star rating and comment, one row per list item.
 * getLayoutId and getViewHolder supply the row layout and holder to the base adapter, and initView
 * fills one holder for one item at its position. initView sets the date, names, comment, avatar
 * and stars, and wires three taps. The info link opens the lesson report, the cover opens the
 * teacher's page, and the rating link hands the row position to the listener from
 * setOnCommitListener. The rating tap calls that listener without a null check, so it has to be
 * set beforehand.
 */
package com.zalrevo.mr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hedgehog.ratingbar.RatingBar;
import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseListAdapter;
import com.zalrevo.mr.constant.Constants;
import com.zalrevo.mr.http.Bean.TeacherCommentBean;
import com.zalrevo.mr.ui.ClassReportActivity;
import com.zalrevo.mr.ui.TeacherInfoActivity;
import com.zalrevo.mr.utils.PicUtils;
import com.zalrevo.mr.utils.TimeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.List;

public class HistoryAdapter extends BaseListAdapter<TeacherCommentBean.ResultBean.DataBean, HistoryAdapter.ViewHolder> {


    /**
     * Callback for the rating link; it receives the position the row was bound with.
     */
    public interface OnCommentListener {
        void onComment(int position);
    }

    /**
     * Holds one row's views; ButterKnife.bind fills the annotated fields from the row view by
     * matching ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.course_iv_cover)
        CircleImageView courseIvCover;
        @BindView(R.id.item_click_info)
        TextView itemClickInfo;
        @BindView(R.id.item_click_rating)
        TextView itemClickRating;
        @BindView(R.id.item_date)
        TextView itemDate;
        @BindView(R.id.item_course_name)
        TextView itemCourseName;
        @BindView(R.id.item_teacher_name)
        TextView itemTeacherName;
        @BindView(R.id.item_rating)
        RatingBar itemRating;
        @BindView(R.id.item_desc)
        TextView itemDesc;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Set through setOnCommitListener and read only when a rating link is tapped, not while rows
     * are bound.
     */
    private OnCommentListener onCommitListener;

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public HistoryAdapter(Context context, List<TeacherCommentBean.ResultBean.DataBean> list) {
        super(context, list);
    }

    public void setOnCommitListener(OnCommentListener onCommitListener) {
        this.onCommitListener = onCommitListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_history;
    }

    @Override
    public void initView(final TeacherCommentBean.ResultBean.DataBean bean, ViewHolder holder, final int position) {
        Calendar c = Calendar.getInstance();
        // start_time is in seconds, so it is scaled to milliseconds for Calendar.
        c.setTimeInMillis(bean.getStart_time() * 1000L);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so weeks, which starts at Sunday.
        String date = TimeUtil.stampToDate(bean.getStart_time(),"MM月dd日 "+ Constants.weeks[c.get(Calendar.DAY_OF_WEEK)-1]+"HH: mm");
        holder.itemDate.setText(date);
        holder.itemCourseName.setText(bean.getCourse_name());
        holder.itemTeacherName.setText(bean.getTeacher_name());
        // A null comment shows placeholder text and hides the info link, so no report can be
        // opened from that row. The VISIBLE in the other branch is needed because holders are
        // reused across rows.
        if (bean.getComment() == null) {
            holder.itemDesc.setText("暂时没有内容");
            holder.itemClickInfo.setVisibility(View.GONE);
        } else {
            holder.itemClickInfo.setVisibility(View.VISIBLE);
            holder.itemDesc.setText(bean.getComment());
        }
        PicUtils.setAvatar(holder.courseIvCover, bean.getTeacher_id());

        holder.itemRating.setStar(bean.getStar());
        // Every bind installs new listeners that capture this row's bean and position, replacing
        // those left on a recycled holder.
        holder.itemClickInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Passes the lesson id together with the report activity class to the base
                // adapter's startActivity.
                startActivity(ClassReportActivity.class, bean.getLesson_id());
            }
        });

        holder.itemClickRating.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Hands back the bind-time position so the listener can find the item in the list.
                onCommitListener.onComment(position);
            }
        });
        holder.courseIvCover.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Passes the teacher id, the same one used for the avatar, to the teacher page.
                startActivity(TeacherInfoActivity.class, bean.getTeacher_id());
            }
        });
    }

}
