/*
 * Shows the user's upcoming and live lessons as cards, one per list item. getLayoutId and
 * getViewHolder give the row layout and holder, and initView fills a holder with cover, series,
 * course name, date and time. It then adjusts the card by status: status 1 shows a countdown, and
 * status 4 shows the live state and makes the live area tappable. Taps go to a single
 * OnActionListener as the position plus an action code: 0 for the card, 1 for the prepare icon and
 * 2 for the live area. While no listener is set, taps are ignored.
 */
package com.zalrevo.mr.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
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
import com.zalrevo.mr.constant.Constants;
import com.zalrevo.mr.http.Bean.MyLessonBean;
import com.zalrevo.mr.utils.PicUtils;
import com.zalrevo.mr.utils.TimeUtil;

import java.util.Calendar;
import java.util.List;

public class IndexLessonAdapter extends BaseListAdapter<MyLessonBean.ResultBean, IndexLessonAdapter.ViewHolder> {

    /**
     * action is 0, 1 or 2, as sent by the click handlers in initView.
     */
    public interface OnActionListener {
        public void onAction(int position, int action);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_cover)
        RoundCornerImageView itemCover;
        @BindView(R.id.item_click_prepare)
        ImageView itemClickPrepare;
        @BindView(R.id.item_click_live)
        LinearLayout itemClickLive;
        @BindView(R.id.item_series_name)
        TextView itemSeriesName;
        @BindView(R.id.item_status_text)
        TextView itemStatusText;
        @BindView(R.id.item_now)
        TextView itemNow;
        @BindView(R.id.item_date)
        TextView itemDate;
        @BindView(R.id.item_course_name)
        TextView itemCourseName;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_click_course)
        TextView itemClickCourse;
        @BindView(R.id.item_card_view)
        CardView itemCardView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Filled once in the constructor with the theme's selectable-item background and then reused
     * for every live row.
     */
    private TypedValue outValue = new TypedValue();
    private OnActionListener onActionListener;

    public IndexLessonAdapter(Context context, List<MyLessonBean.ResultBean> list) {
        super(context, list);

        // With resolveRefs true, the resolved drawable's resource id ends up in
        // outValue.resourceId, which the live rows later apply as their background.
        mContext.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_now_course;
    }

    @Override
    public void initView(MyLessonBean.ResultBean bean, ViewHolder holder, final int position) {
        PicUtils.setCoursePic(holder.itemCover, bean.getCourse_img());

        // Listeners are reinstalled on every bind so that a recycled holder reports this row's
        // position.
        holder.itemCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (onActionListener != null) {
                    onActionListener.onAction(position, 0);
                }
            }
        });

        holder.itemClickPrepare.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (onActionListener != null) {
                    onActionListener.onAction(position, 1);
                }
            }
        });

        // For example, series name "A" with level 2 shows "A Level 2".
        holder.itemSeriesName.setText(bean.getSeries_name() + " Level " + bean.getSeries_level());
        holder.itemCourseName.setText(bean.getCourse_name());

        Calendar c = Calendar.getInstance();
        // start_time is in seconds, so it is scaled to milliseconds before the weekday is taken.
        c.setTimeInMillis(bean.getStart_time() * 1000);
        // Date and weekday share one view, for example "03-15" followed by the weekday entry,
        // while the clock time goes to its own view.
        holder.itemDate.setText(TimeUtil.stampToDate(bean.getStart_time(), "MM-dd") + " " +
                Constants.weeks[c.get(Calendar.DAY_OF_WEEK) - 1]);
        holder.itemTime.setText(TimeUtil.stampToDate(bean.getStart_time(), "HH:mm"));

        // Only live lessons get the ripple background and the live-area listener. The else branch
        // removes both so that a holder recycled from a live row does not keep them.
        if (bean.getStatus() == 4) {
            holder.itemClickLive.setBackgroundResource(outValue.resourceId);
            holder.itemClickLive.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (onActionListener != null) {
                        onActionListener.onAction(position, 2);
                    }
                }
            });
        } else {
            // Resource 0 clears the background.
            holder.itemClickLive.setBackgroundResource(0);
            holder.itemClickLive.setOnClickListener(null);
        }

        // Only statuses 1 and 4 set visibility here; any other status leaves the views as they
        // were.
        switch (bean.getStatus()) {
            case 1:
                holder.itemDate.setVisibility(View.VISIBLE);
                holder.itemTime.setVisibility(View.VISIBLE);
                holder.itemNow.setVisibility(View.GONE);
                holder.itemClickCourse.setVisibility(View.GONE);

                // The current time is taken in whole seconds to match the unit of start_time.
                long now = System.currentTimeMillis() / 1000;

                // For example, a start at 10:00:00 with now at 09:30:00 gives 1800, which shows 30
                // minutes.
                long secondsToStart = bean.getStart_time() - now;
                // This also covers lessons that have already started, with secondsToStart negative.
                if (secondsToStart < 60) {
                    holder.itemStatusText.setText("即将开始");
                    holder.itemStatusText.setVisibility(View.VISIBLE);
                } else {
                    // Integer division truncates: a wait of 1500 s shows 25 minutes, one of 119
                    // shows 1.
                    if (secondsToStart < 3600) {
                        holder.itemStatusText.setText("距离开课还有\n" + secondsToStart / 60 % 60 + "分钟");
                        holder.itemStatusText.setVisibility(View.VISIBLE);
                    } else {
                        // A wait of 5400 s shows 1 hour 30 minutes. A day or more hides the text.
                        if (secondsToStart < 86400) {
                            holder.itemStatusText.setText("距离开课还有\n" + secondsToStart / 60 / 60 + "小时" + secondsToStart / 60 % 60 + "分钟");
                            holder.itemStatusText.setVisibility(View.VISIBLE);
                        } else {
                            holder.itemStatusText.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case 4:
                // Live rows swap the date and time views for the now label and the course button.
                // Case 1 does the reverse swap, so a holder moving between these two statuses ends
                // in the right state.
                holder.itemStatusText.setText("直播中");
                holder.itemStatusText.setVisibility(View.VISIBLE);

                holder.itemDate.setVisibility(View.GONE);
                holder.itemTime.setVisibility(View.GONE);
                holder.itemNow.setVisibility(View.VISIBLE);
                holder.itemClickCourse.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Passing null is allowed, because every handler checks the listener before calling it.
     */
    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

}
