/*
 * Displays a list of booked lessons, with each row showing a day or night icon, the date, the
 * teacher's avatar, the start and end time, the teacher and the course names, and the lesson
 * status. Each bind first hides the three action controls and shows a default status text, then
 * the lesson's status code decides which controls appear and which status text and colour replace
 * the default. Clicks on the controls are passed to the optional OnActionListener as an action
 * code together with the row position.
 */
package com.zalrevo.mr.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseListAdapter;
import com.zalrevo.mr.http.Bean.MyLessonBean;
import com.zalrevo.mr.utils.PicUtils;
import com.zalrevo.mr.utils.TimeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TimeTableAdapter extends BaseListAdapter<MyLessonBean.ResultBean, TimeTableAdapter.ViewHolder> {
    /**
     * The action argument is 0 for the preview card, 1 for the modify card, and 2 for the cancel
     * text.
     */
    public interface OnActionListener {
        // 0：开始预习，1：修改课程，2：取消课程
        void onAction(int action, int position);
    }

    /**
     * Optional; when it is null, clicks are ignored.
     */
    private OnActionListener onActionListener;

    public TimeTableAdapter(Context context, List<MyLessonBean.ResultBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_time_table;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void initView(MyLessonBean.ResultBean reserveBean, ViewHolder holder, final int position) {
        // 设置日夜间
        if (isNight(reserveBean.getStart_time())) {
            // The moon or sun icon is chosen by isNight from the lesson's start time.
            holder.itemTimeStatus.setImageResource(R.drawable.moon);
        }
        else
            holder.itemTimeStatus.setImageResource(R.drawable.sun);

        // 设置日期
        holder.itemDisplayDate.setText(TimeUtil.getDate(reserveBean.getStart_time()));
        // Only the first row's date uses the class_point colour; every other row uses colorAccent.
        if (position == 0)
            holder.itemDisplayDate.setTextColor(mContext.getResources().getColor(R.color.class_point));
        else
            holder.itemDisplayDate.setTextColor(mContext.getResources().getColor(R.color.colorAccent));

        // 设置老师头像
        PicUtils.setAvatar(holder.displayAvatar, reserveBean.getTeacher_id());
        // 设置课程信息
        holder.itemTime.setText(TimeUtil.stampToDate(reserveBean.getStart_time(), "HH:mm") + "-" + TimeUtil.stampToDate(reserveBean.getEnd_time(), "HH:mm"));
        // Teacher, series and course names come straight from the bean with no formatting.
        holder.itemTeacherName.setText(reserveBean.getTeacher_name());
        holder.itemCourseSeries.setText(reserveBean.getSeries_name());
        holder.itemCourseCourse.setText(reserveBean.getCourse_name());

        // Each click listener captures the position at bind time, so the listener reports that
        // position.
        holder.clickStartPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                onClickButton(0, position);
            }
        });
        holder.clickModifyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                onClickButton(1, position);
            }
        });
        holder.clickCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                onClickButton(2, position);
            }
        });

        // 隐藏所有控制按钮
        holder.clickStartPreview.setVisibility(View.GONE);
        // All three controls are hidden on every bind so that a recycled row never keeps controls
        // from an earlier status.
        holder.clickModifyOrder.setVisibility(View.GONE);
        holder.clickCancelOrder.setVisibility(View.GONE);
        // Default for any status outside 1–4, shown. Cases 2–4 only replace the text, and case 4
        // also changes the colour.
        holder.itemStatus.setVisibility(View.VISIBLE);
        holder.itemStatus.setText("无效课程");
        holder.itemStatus.setTextColor(mContext.getResources().getColor(R.color.class_point));

        // 1：未开始，2：已取消，3：已结束，4：上课进行中
        switch (reserveBean.getStatus()) {
            // A lesson that has not started shows all three controls and hides the status text.
            case 1:
                holder.clickStartPreview.setVisibility(View.VISIBLE);
                holder.clickModifyOrder.setVisibility(View.VISIBLE);
                holder.clickCancelOrder.setVisibility(View.VISIBLE);
                holder.itemStatus.setVisibility(View.GONE);
                break;
            case 2:
                holder.itemStatus.setText("课程已取消");
                break;
            case 3:
                holder.itemStatus.setText("课程已结束");
                break;
            case 4:
                holder.itemStatus.setText("上课进行中");
                holder.itemStatus.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                break;

        }
    }

    /* 返回值为false时表示白天;返回值为true时表示夜晚
     */
    public boolean isNight(long startTime) {
        // startTime is in seconds and is multiplied by 1000 to get milliseconds. The hour is read
        // in the device's default time zone. For example, hours 5 and 18 count as night, and hours
        // 6 and 17 count as day. The night range runs from 18:00 to 05:59.
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        int hour = Integer.parseInt(sdf.format(new Date(startTime * 1000)));
        return (hour >= 0 && hour < 6) || (hour >= 18 && hour < 24);
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    /**
     * Forwards a click to the listener when one is set; otherwise it does nothing.
     */
    private void onClickButton(int action, int position) {
        if (onActionListener != null)
            onActionListener.onAction(action, position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_time_status)
        ImageView itemTimeStatus;
        @BindView(R.id.item_display_date)
        TextView itemDisplayDate;
        @BindView(R.id.display_avatar)
        CircleImageView displayAvatar;
        @BindView(R.id.click_start_preview)
        CardView clickStartPreview;
        @BindView(R.id.click_modify_order)
        CardView clickModifyOrder;
        @BindView(R.id.click_cancel_order)
        TextView clickCancelOrder;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_teacher_name)
        TextView itemTeacherName;
        @BindView(R.id.item_series)
        TextView itemCourseSeries;
        @BindView(R.id.item_course)
        TextView itemCourseCourse;
        @BindView(R.id.item_status)
        TextView itemStatus;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
