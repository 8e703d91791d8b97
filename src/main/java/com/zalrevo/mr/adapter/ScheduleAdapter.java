/*
 * Binds a list of schedule entries to rows grouped by calendar day. Each row's card shape and
 * header depend on whether its neighbours start on the same day. The entry list (mList) and
 * context come from BaseListAdapter, and the row layout and holder come from getLayoutId and
 * getViewHolder. initView compares an entry's start time with the previous and next entries
 * through isSameDay, fills the text fields and wires three buttons: live info, course info, and a
 * cancel confirmation that reports the position to the OnChooseListener. Grouping only compares
 * adjacent entries, so one day forms a single group only when its entries sit next to each other
 * in the list.
 */
package com.zalrevo.mr.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseListAdapter;
import com.zalrevo.mr.constant.Constants;
import com.zalrevo.mr.http.Bean.IndexBean;
import com.zalrevo.mr.ui.CourseInfoActivity;
import com.zalrevo.mr.ui.LiveInfoActivity;
import com.zalrevo.mr.utils.PicUtils;
import com.zalrevo.mr.utils.TimeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.sql.Date;
import java.util.Calendar;
import java.util.List;

public class ScheduleAdapter extends BaseListAdapter<IndexBean.ResultBean.DataBean, ScheduleAdapter.ViewHolder> {
    /**
     * Receives the position of a row whose cancellation was confirmed. It may stay null, in which
     * case confirming does nothing.
     */
    private OnChooseListener onChooseListener;

    public ScheduleAdapter(Context context, List<IndexBean.ResultBean.DataBean> list) {
        super(context, list);
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_schedule;
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    @Override
    public void initView(final IndexBean.ResultBean.DataBean bean, ViewHolder holder, final int position) {
        // Start times are Unix seconds, so they are scaled to milliseconds. This calendar, in the
        // default time zone, supplies the weekday, hour and minute used below.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(bean.getStart_time() * 1000L);

        // A row opens a day group when it is the first row, or when the previous entry starts on a
        // different day. The position 0 check short-circuits before position - 1 is read.
        boolean isFirstOfDay;
        if (position == 0 || !isSameDay(new Date(mList.get(position).getStart_time() * 1000L),
                new Date(mList.get(position - 1).getStart_time() * 1000L))) {
            isFirstOfDay = true;
        } else {
            isFirstOfDay = false;
        }
        // Likewise, a row closes a group when it is the last row or the next entry's day differs,
        // and the size check keeps position + 1 in range. A lone entry on its day is both first
        // and last.
        boolean isLastOfDay;
        if (position == mList.size() - 1 || !isSameDay(new Date(mList.get(position).getStart_time() * 1000L),
                new Date(mList.get(position + 1).getStart_time() * 1000L))) {
            isLastOfDay = true;
        } else {
            isLastOfDay = false;
        }


        // There are four shapes. A row alone on its day gets the header, the spacer divider and
        // the plain card. A first row gets the header and the _up card. Last and middle rows hide
        // the header, show the thin line instead, and use the _down or _mid card. Every branch
        // sets all four properties, which matters because a recycled holder still carries the
        // previous row's state.
        if (isFirstOfDay && isLastOfDay) {
            holder.itemDivider.setVisibility(View.VISIBLE);
            holder.itemDividerLine.setVisibility(View.GONE);
            holder.titleLayout.setVisibility(View.VISIBLE);
            holder.cardView.setBackgroundResource(R.drawable.shape_white_card);
        } else if (isFirstOfDay) {
            holder.itemDivider.setVisibility(View.VISIBLE);
            holder.itemDividerLine.setVisibility(View.GONE);
            holder.titleLayout.setVisibility(View.VISIBLE);
            holder.cardView.setBackgroundResource(R.drawable.shape_white_card_up);
        } else if (isLastOfDay) {
            holder.itemDivider.setVisibility(View.GONE);
            holder.itemDividerLine.setVisibility(View.VISIBLE);
            holder.titleLayout.setVisibility(View.GONE);
            holder.cardView.setBackgroundResource(R.drawable.shape_white_card_down);
        } else {
            holder.itemDivider.setVisibility(View.GONE);
            holder.itemDividerLine.setVisibility(View.VISIBLE);
            holder.titleLayout.setVisibility(View.GONE);
            holder.cardView.setBackgroundResource(R.drawable.shape_white_card_mid);
        }

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
        // Constants.weeks from 0. The weekday text is appended to the pattern passed to
        // stampToDate.
        holder.itemDate.setText(TimeUtil.stampToDate(bean.getStart_time(), "MM-dd   "
                + Constants.weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1]));
        holder.itemSeriesName.setText(bean.getSeries_name());
        // Prefixes the room number with a Chinese label meaning classroom number.
        holder.itemRoomNumber.setText("教室编号：" + bean.getRoom_number());
        // Pads hour and minute to two digits in 24-hour form, e.g. 9:05 shows as 09:05.
        holder.itemTime.setText(
                String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY))
                        + ":" +String.format("%02d", calendar.get(Calendar.MINUTE)));
        holder.itemTeacherName.setText(bean.getTeacher_name());
        holder.itemCourseName.setText(bean.getCourse_name());
        // Each listener captures the bound entry and position at bind time. VdsAgent.onClick
        // reports the click to the GrowingIO analytics SDK before the app's own action runs.
        holder.itemClickLive.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(LiveInfoActivity.class, bean);
            }
        });
        PicUtils.setAvatar(holder.courseIvCover, bean.getTeacher_id());

        holder.itemClickInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Course details get the series and course ids rather than the whole entry.
                startActivity(CourseInfoActivity.class, bean.getSeries_id(), bean.getCourse_id());
            }
        });

        // Cancelling asks for confirmation first. The dialog text asks whether to cancel the
        // booking; the positive button forwards the captured position, and the negative button
        // only reports the click.
        holder.itemClickCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("提示");
                builder.setMessage("确定取消预约吗?");
                builder.setPositiveButton("确认取消", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        if (onChooseListener != null) {
                            onChooseListener.onChoose(position);
                        }
                    }
                });
                builder.setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                    }
                });
                // builder.show creates and displays the dialog, which is then handed with its
                // builder to the analytics hook.
                AlertDialog dialog = builder.show();
                VdsAgent.showAlertDialogBuilder(builder, dialog);
            }
        });
    }

    /**
     * Compares year, month and day-of-month in the default time zone, so two instants a minute
     * apart across local midnight count as different days. Either argument being null gives false,
     * and the order of the arguments does not matter.
     */
    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 != null && date2 != null) {
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(date2);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(date1);
            return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                    cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                    cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
        } else {
            return false;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_divider)
        View itemDivider;
        @BindView(R.id.item_divider_line)
        View itemDividerLine;
        @BindView(R.id.card_view)
        FrameLayout cardView;
        @BindView(R.id.item_title_layout)
        LinearLayout titleLayout;
        @BindView(R.id.course_iv_cover)
        CircleImageView courseIvCover;
        @BindView(R.id.item_click_live)
        TextView itemClickLive;
        @BindView(R.id.item_click_info)
        TextView itemClickInfo;
        @BindView(R.id.item_date)
        TextView itemDate;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_click_cancel)
        TextView itemClickCancel;
        @BindView(R.id.item_series_name)
        TextView itemSeriesName;
        @BindView(R.id.item_room_number)
        TextView itemRoomNumber;
        @BindView(R.id.item_course_name)
        TextView itemCourseName;
        @BindView(R.id.item_teacher_name)
        TextView itemTeacherName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback for a confirmed cancellation, given the adapter position of the row.
     */
    public interface OnChooseListener {
        void onChoose(int position);
    }
}
