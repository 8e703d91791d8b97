/*
 * Shows past lesson comments as list rows: the date with weekday, course and teacher names,
 * teacher avatar, star rating and the comment text. Each comment starts clamped to three lines,
 * and a checkbox toggles it open. The open or closed choice is kept per position in switchMap, so
 * it survives view recycling and the rebind that notifyItemChanged triggers.
 */
package com.zalrevo.mr.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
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
import com.zalrevo.mr.utils.PicUtils;
import com.zalrevo.mr.utils.TimeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyHistoryAdapter extends BaseListAdapter<TeacherCommentBean.ResultBean.DataBean,
        MyHistoryAdapter.ViewHolder> {

    /**
     * Expanded flag per adapter position; a missing entry counts the same as false, meaning
     * collapsed.
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer, Boolean> switchMap = new HashMap<>();

    public MyHistoryAdapter(Context context, List<TeacherCommentBean.ResultBean.DataBean> lists) {
        super(context, lists);
    }

    @Override
    protected ViewHolder getViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void initView(TeacherCommentBean.ResultBean.DataBean bean, ViewHolder viewHolder, int
            position) {
        Calendar instance = Calendar.getInstance();
        // start_time holds seconds, so it is scaled to milliseconds for Calendar, while
        // stampToDate receives the unscaled value.
        instance.setTimeInMillis(bean.getStart_time() * 1000);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives indices 0..6 into
        // weeks, which starts with Sunday.
        String time = TimeUtil.stampToDate(bean.getStart_time(), "MM月dd日 " + Constants.weeks[instance
                .get(Calendar.DAY_OF_WEEK) - 1] + "HH: mm");
        viewHolder.itemDate.setText(time);
        viewHolder.itemCourseName.setText(bean.getSeries_name());
        viewHolder.itemTeacherName.setText(bean.getTeacher_name());
        viewHolder.itemDesc.setText(bean.getComment());
        PicUtils.setAvatar(viewHolder.courseIvCover,bean.getTeacher_id());
        viewHolder.itemRating.setStar(bean.getStar());
        // Both branches set the line limit and the checkbox because row views are reused across
        // positions, and skipping either would carry over the previous row's state. An unchecked
        // box means expanded: setSingleLine(false) lifts the three-line cap.
        if (switchMap.get(position) != null && switchMap.get(position)) {
            viewHolder.itemDesc.setSingleLine(false);
            viewHolder.itemCheckboxHide.setChecked(false);
        } else {
            viewHolder.itemDesc.setMaxLines(3);
            viewHolder.itemCheckboxHide.setChecked(true);
        }

        viewHolder.itemCheckboxHide.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Toggle: no entry or false becomes true, and true becomes false. For example, the
                // first tap on a collapsed row stores true, and the rebind expands it.
                // notifyItemChanged redraws only this row, not the whole list.
                if (switchMap.get(position) == null) {
                    switchMap.put(position, true);
                } else if (switchMap.get(position)) {
                    switchMap.put(position, false);
                } else {
                    switchMap.put(position, true);
                }
                notifyItemChanged(position);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_my_history;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.course_iv_cover)
        CircleImageView courseIvCover;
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
        @BindView(R.id.item_checkbox_hide)
        CheckBox itemCheckboxHide;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; every id must exist in the row view, or
            // binding fails.
            ButterKnife.bind(this, itemView);
        }
    }
}
