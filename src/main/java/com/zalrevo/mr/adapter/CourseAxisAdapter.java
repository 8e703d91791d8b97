/*
 * Fills each row of a vertical course timeline from a MyLessonBean.ResultBean: series and course
 * names, start time, cover, teacher avatar, and a status block whose text, icon, colors and
 * buttons depend on the lesson's numeric status. The base adapter inflates item_course_axis,
 * builds a ViewHolder through getViewHolder, and calls initView for each position. initView first
 * resets every view a status can change, and then the status switch adjusts it. Through
 * setStatusView it records the row's bottom-line color in statusColorMap, so the next row can draw
 * its top connector in the same color. Button taps go out through the optional OnItemButtonClick
 * listener, while card and prepare taps open activities directly.
 */
package com.zalrevo.mr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseListAdapter;
import com.zalrevo.mr.event.TypeEvent;
import com.zalrevo.mr.http.Bean.MyLessonBean;
import com.zalrevo.mr.ui.CourseInfoActivity;
import com.zalrevo.mr.ui.MainActivity;
import com.zalrevo.mr.ui.PrepareActivity;
import com.zalrevo.mr.utils.PicUtils;
import com.zalrevo.mr.utils.TimeUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseAxisAdapter extends BaseListAdapter<MyLessonBean.ResultBean, CourseAxisAdapter.ViewHolder> {

    /**
     * 按下标保存每个条目底部状态线的颜色
     */
    private HashMap<Integer, Integer> statusColorMap = new HashMap<>();
    /**
     * Optional receiver of cancel and check-live taps. Every use is null-checked, so rows still
     * work when none is set.
     */
    private OnItemButtonClick onItemButtonClick;

    public CourseAxisAdapter(Context mContext, List<MyLessonBean.ResultBean> list) {
        super(mContext, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_course_axis;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Registers the listener for both callbacks, cancel and check-live, not only cancel. It can be
     * set at any time, because the row listeners read this field at click time rather than at bind
     * time.
     */
    public void setOnCancelClick(OnItemButtonClick onItemButtonClick) {
        this.onItemButtonClick = onItemButtonClick;
    }

    /**
     * Applies one status look in a fixed order: label text and color, then the icon, then the
     * bottom line's color. That color is also stored for this position so the row below can match
     * it. textColor and lineColor are color resource ids, resolved here through the context.
     */
    private void setStatusView(ViewHolder holder, int position, String statusStr, int textColor, int resource, int lineColor) {
        holder.itemStatus.setText(statusStr);
        holder.itemStatus.setTextColor(mContext.getResources().getColor(textColor));
        holder.itemStatusIcon.setImageResource(resource);
        holder.itemLineBottom.setBackgroundColor(mContext.getResources().getColor(lineColor));
        setStatusColor(position, mContext.getResources().getColor(lineColor));
    }

    /**
     * 可根据当前position确定顶层状态栏是什么颜色
     *
     * @param position 当前下标
     * @param color    底层状态栏指定颜色
     */
    private void setStatusColor(int position, int color) {
        // Stores the resolved color under position, replacing any earlier value kept for that
        // index.
        if (statusColorMap.containsKey(position)) {
            statusColorMap.put(position, color);
        } else {
            statusColorMap.put(position, color);
        }
    }

    /**
     * 根据课程状态设置条目显示
     *
     * @param t        对应条目实体
     * @param holder   复用资源
     * @param position 游标
     */
    @Override
    public void initView(final MyLessonBean.ResultBean t, ViewHolder holder, final int position) {
        // The first row has no row above it, so its top connector is hidden. It still keeps its
        // space, because it is set to INVISIBLE rather than GONE.
        if (position == 0) {
            holder.itemLineTop.setVisibility(View.INVISIBLE);
        } else {
            holder.itemLineTop.setVisibility(View.VISIBLE);
            //设置状态栏颜色
            if (statusColorMap.containsKey(position - 1)) {
                // The top connector takes the color the previous position stored when it was
                // bound. If that position has not been bound yet, for example when this row is
                // shown first while scrolling upward, no color is set and the view keeps whatever
                // background it already had.
                holder.itemLineTop.setBackgroundColor(statusColorMap.get(position - 1));
            }
        }
        // Likewise, the last row hides its bottom connector. With 5 items, position 4 hides it and
        // positions 0 to 3 show it.
        if (position == getItemCount() - 1) {
            holder.itemLineBottom.setVisibility(View.INVISIBLE);
        } else {
            holder.itemLineBottom.setVisibility(View.VISIBLE);
        }
        holder.itemLevelName.setText(t.getSeries_name());
        // The series level is shown with a prefix, so level 3 becomes "Level 3".
        holder.itemLevelLevel.setText("Level " + t.getSeries_level());
        holder.itemLevel.setText(t.getCourse_name());
        holder.itemName.setText(t.getSeries_name());
        holder.itemContent.setText(t.getCourse_name());
        //设置开始时间
        holder.itemDate.setText(TimeUtil.stampToDate(t.getStart_time(), "yyyy-MM-dd\nHH:mm"));
        //设置封面图
        PicUtils.setPic(holder.itemCover, t.getCourse_img(), R.drawable.main2);
        //显示开始时间
        holder.itemStartTime.setText(TimeUtil.stampToDate(t.getStart_time(), "yyyy-MM-dd HH:mm") + " 开始上课");
        //加载头像
        PicUtils.setAvatar(holder.itemTeacherAvatar, t.getTeacher_id());
        //默认所有都是隐藏
        holder.itemLevelLayout.setVisibility(View.GONE);
        // These resets run before the switch because holders are reused. Without them, a row last
        // bound as status 1 would keep its visible buttons, its learn_bg1 background and its
        // cleared card listener.
        holder.itemStartTimeLayout.setVisibility(View.GONE);
        holder.itemClickPrepare.setVisibility(View.GONE);
        holder.itemTitle.setVisibility(View.VISIBLE);
        //移除监听
        holder.itemStatus.setOnClickListener(null);

        //设置公共部分
        holder.itemLevel.setVisibility(View.VISIBLE);
        holder.itemFill1.setVisibility(View.VISIBLE);
        holder.itemFill2.setVisibility(View.GONE);

        holder.itemStatusLayout.setVisibility(View.VISIBLE);
        holder.itemButtonLayout.setVisibility(View.GONE);
        // Sets the default card background and tap target; status 1 replaces both.
        holder.itemCardLayout.setBackgroundResource(R.drawable.learn_bg);
        //点击跳转预习页
        holder.itemCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // t and position are final captures from this bind, so the listener acts on the
                // lesson that was shown when the row was bound.
                startActivity(PrepareActivity.class, t.getCourse_id());
            }
        });
        //默认显示查看课程回放
        holder.itemClickCourse.setText("查看课程回放");

        //点击查看直播或回放
        holder.itemStatusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onItemButtonClick != null) {
                    // Reports the position captured at bind time. The label set just above tells
                    // the user whether this tap means a replay or, in status 4, the live class.
                    onItemButtonClick.onCheckLive(position);
                }
            }
        });

        // Any status not listed keeps the defaults above but never calls setStatusView. For such a
        // status, the status text, icon, bottom-line color and this position's map entry all stay
        // as they were before.
        switch (t.getStatus()) {
            //***************刚刚预约好的
            case 1:
                // Overwrites the date set earlier, using the same format plus the start-of-class
                // suffix.
                holder.itemDate.setText(TimeUtil.stampToDate(t.getStart_time(), "yyyy-MM-dd\nHH:mm") + "开始上课");
                //可以点进去
                holder.itemClickPrepare.setVisibility(View.VISIBLE);
                // A booked lesson swaps the status block for the button row, so cancel and prepare
                // replace the replay or live tap.
                holder.itemStatusLayout.setVisibility(View.GONE);
                holder.itemButtonLayout.setVisibility(View.VISIBLE);
                setStatusView(holder, position, "取消预订", R.color.NewWordColor5, R.drawable.first_circle, R.color.colorAccent);
                holder.itemClickCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (onItemButtonClick != null) {
                            // Cancelling is delegated to the listener, which receives the row
                            // position.
                            onItemButtonClick.onClick(position);
                        }
                    }
                });
                //以及改变背景
                holder.itemCardLayout.setBackgroundResource(R.drawable.learn_bg1);
                // The card itself becomes inert for this status, so preparing is reached only
                // through the prepare button.
                holder.itemCardLayout.setOnClickListener(null);
                holder.itemClickPrepare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        startActivity(PrepareActivity.class, t.getCourse_id());
                    }
                });
                holder.itemLevelLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        startActivity(CourseInfoActivity.class, t.getSeries_id(), t.getCourse_id());
                    }
                });
                break;
            case 2:
                setStatusView(holder, position, "已请假", R.color.inactive_bt_color, R.drawable.yes_grey, R.color.inactive_bt_color);
                break;
            case 3:
                setStatusView(holder, position, "课程已结束", R.color.NewWordColor7, R.drawable.yes_green, R.color.colorAccent);
                break;
            case 4:
                //正在直播中
                holder.itemClickCourse.setText("查看直播");
                setStatusView(holder, position, "正在上课", R.color.colorAccent, R.drawable.yes_green, R.color.colorAccent);
                // Posts a TypeEvent addressed with MainActivity's class name, type 2 and this
                // lesson. It is posted each time a live row is bound, including rebinds while
                // scrolling, so subscribers may receive the same lesson more than once.
                EventBus.getDefault().post(new TypeEvent(MainActivity.class.getName(), 2, t));
                break;
            // Statuses 16 and 17 produce the same grey look and the same label.
            case 16:
                //老师未到
                setStatusView(holder, position, "老师未到", R.color.inactive_bt_color, R.drawable.yes_grey, R.color.inactive_bt_color);
                break;
            case 17:
                //老师未到
                setStatusView(holder, position, "老师未到", R.color.inactive_bt_color, R.drawable.yes_grey, R.color.inactive_bt_color);
                break;
            case 18:
                //异常
                setStatusView(holder, position, "异常", R.color.inactive_bt_color, R.drawable.yes_grey, R.color.inactive_bt_color);
                break;
            case 19:
                //老师学生均未到
                setStatusView(holder, position, "老师学生均未到", R.color.inactive_bt_color, R.drawable.yes_grey, R.color.inactive_bt_color);
                break;
            case 20:
                //老师未到已补学习点
                setStatusView(holder, position, "老师未到已补学习点", R.color.inactive_bt_color, R.drawable.yes_grey, R.color.inactive_bt_color);
                break;
        }
    }

    /**
     * Callbacks for the row's two tappable areas. onClick serves the cancel button shown in status
     * 1, and onCheckLive serves the status layout shown for every other status.
     */
    public interface OnItemButtonClick {
        void onClick(int position);

        void onCheckLive(int position);
    }

    /**
     * Each field is filled by ButterKnife.bind in the constructor, and every id is looked up as
     * required. item_course_axis must therefore contain all of these ids, each with the matching
     * view type.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_line_top)
        View itemLineTop;
        @BindView(R.id.item_status_icon)
        ImageView itemStatusIcon;
        @BindView(R.id.item_line_bottom)
        View itemLineBottom;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_date)
        TextView itemDate;
        @BindView(R.id.item_cover)
        RoundCornerImageView itemCover;
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.item_status)
        TextView itemStatus;
        @BindView(R.id.item_click_prepare)
        TextView itemClickPrepare;
        @BindView(R.id.item_title)
        LinearLayout itemTitle;
        @BindView(R.id.item_level)
        TextView itemLevel;
        @BindView(R.id.item_fill_1)
        View itemFill1;
        @BindView(R.id.item_fill_2)
        View itemFill2;
        @BindView(R.id.item_status_layout)
        View itemStatusLayout;
        @BindView(R.id.item_card_layout)
        FrameLayout itemCardLayout;
        @BindView(R.id.item_button_layout)
        LinearLayout itemButtonLayout;
        @BindView(R.id.item_click_cancel)
        TextView itemClickCancel;
        @BindView(R.id.item_click_course)
        TextView itemClickCourse;
        @BindView(R.id.item_level_layout)
        FrameLayout itemLevelLayout;
        @BindView(R.id.item_start_time_layout)
        FrameLayout itemStartTimeLayout;
        @BindView(R.id.item_level_name)
        TextView itemLevelName;
        @BindView(R.id.item_level_level)
        TextView itemLevelLevel;
        @BindView(R.id.item_teacher_avatar)
        ImageView itemTeacherAvatar;
        @BindView(R.id.item_start_time)
        TextView itemStartTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
