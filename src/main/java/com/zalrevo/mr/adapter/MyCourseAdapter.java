/*
 * Lists the user's booked lessons, each with its start time and weekday, course name, cover, a
 * prepare button and a cancel action. Tapping the row opens the course details, the prepare button
 * opens preparation for the course, and the cancel text opens a confirmation dialog. A confirmed
 * cancel only passes the row position to the OnCancelConfirmListener; removing the row or updating
 * anything else is left to that listener.
 */
package com.zalrevo.mr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseListAdapter;
import com.zalrevo.mr.constant.Constants;
import com.zalrevo.mr.dialog.CancelCourseDialog;
import com.zalrevo.mr.http.Bean.MyLessonBean;
import com.zalrevo.mr.ui.CourseInfoActivity;
import com.zalrevo.mr.ui.PrepareActivity;
import com.zalrevo.mr.utils.PicUtils;
import com.zalrevo.mr.utils.TimeUtil;

import java.util.Calendar;
import java.util.List;

public class MyCourseAdapter extends BaseListAdapter<MyLessonBean.ResultBean, MyCourseAdapter.ViewHolder> {

    /**
     * Optional; without it, a confirmed cancel does nothing.
     */
    private OnCancelConfirmListener onCancelConfirmListener;

    public MyCourseAdapter(Context context, List<MyLessonBean.ResultBean> beans) {
        super(context, beans);
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    public void setOnCancelConfirmListener(OnCancelConfirmListener onCancelConfirmListener) {
        this.onCancelConfirmListener = onCancelConfirmListener;
    }

    @Override
    public void initView(final MyLessonBean.ResultBean bean, ViewHolder holder, final int position) {
        // start_time is in seconds: the Calendar receives it times 1000 to work out the weekday,
        // while stampToDate receives the raw seconds.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(bean.getStart_time() * 1000);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes trueWeeks
        // from 0 to 6; a Wednesday lesson (4) reads entry 3. That weekday text is spliced into the
        // format pattern between the date and the time, and the Calendar uses the device's default
        // time zone.
        holder.itemDate.setText(TimeUtil.stampToDate(bean.getStart_time(),"MM月dd日 " + Constants.trueWeeks[calendar.get(Calendar.DAY_OF_WEEK) - 1] + "HH: mm"));
        holder.itemCourseName.setText(bean.getCourse_name());
        // The prepare button is hidden only for a null course id; an empty string still shows it.
        if (bean.getCourse_id() != null) {
            holder.itemClickPrepare.setVisibility(View.VISIBLE);
            holder.itemClickPrepare.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    startActivity(PrepareActivity.class, bean.getCourse_id());
                }
            });
        } else {
            holder.itemClickPrepare.setVisibility(View.GONE);
        }
        PicUtils.setPic(holder.itemCover, bean.getCourse_img(), R.drawable.pic);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The details screen receives both the series id and the course id.
                startActivity(CourseInfoActivity.class, bean.getSeries_id(), bean.getCourse_id());
            }
        });
        holder.itemClickCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A new dialog is built on each tap, so no dialog state carries over between taps.
                final CancelCourseDialog dialog = new CancelCourseDialog(mContext);
                dialog.setOnConfirmListener(new CancelCourseDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (onCancelConfirmListener != null) {
                            // position is the value captured when this row was bound.
                            onCancelConfirmListener.onConfirm(position);
                        }
                    }
                });
                dialog.show();
                VdsAgent.showDialog(dialog);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_my_course;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_course_name)
        TextView itemCourseName;
        @BindView(R.id.item_date)
        TextView itemDate;
        @BindView(R.id.item_cover)
        RoundCornerImageView itemCover;
        @BindView(R.id.item_click_prepare)
        ImageView itemClickPrepare;
        @BindView(R.id.item_click_cancel)
        TextView itemClickCancel;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback that receives the adapter position of the lesson whose cancellation was confirmed.
     */
    public interface OnCancelConfirmListener {
        void onConfirm(int position);
    }
}
