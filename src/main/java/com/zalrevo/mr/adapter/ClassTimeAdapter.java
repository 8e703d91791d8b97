/*
 * Shows one bookable time slot per row and colors and labels it by the slot's status. On tap it
 * either forwards the position to a listener or shows a toast. On each bind, initView resets the
 * text and typeface, styles the row by status and shades it by its group of six. It then installs
 * a click listener that rereads the status. That listener reads onItemClickListener and isChanging
 * at tap time, so setOnItemClickListener and setChanging affect rows already bound without a
 * rebind.
 */
package com.zalrevo.mr.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseListAdapter;
import com.zalrevo.mr.http.Bean.SchedulerTimeTableBean;
import com.zalrevo.mr.utils.MessageUtils;

import java.util.List;

public class ClassTimeAdapter extends BaseListAdapter<SchedulerTimeTableBean.ResultBean.DataBean, ClassTimeAdapter.ViewHolder> {

    private AdapterView.OnItemClickListener onItemClickListener;
    /**
     * When true, taps on already-booked slots (status 2) reach the listener instead of showing a
     * toast.
     */
    private boolean isChanging = false;

    public ClassTimeAdapter(Context context, List<SchedulerTimeTableBean.ResultBean.DataBean> itemList) {
        super(context, itemList);
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void initView(final SchedulerTimeTableBean.ResultBean.DataBean bean, ViewHolder holder, final int position) {
        holder.itemDisplayTime.setText(bean.getStart_time_str());
        // Reset to normal on each bind because status 2 makes the text bold, and a recycled holder
        // would otherwise stay bold.
        holder.itemDisplayTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        // A status other than -1, 1, 2 or 3 sets no color, leaving whatever color the recycled
        // view had.
        switch (bean.getStatus()) {
            case -1: //无法预约
                holder.itemDisplayTime.setTextColor(Color.parseColor("#bbbbbb"));
                break;
            case 1: //时间正常
                holder.itemDisplayTime.setTextColor(mContext.getResources().getColor(R.color.MainSecondWordColor));
                break;
            case 2: //被预约
                holder.itemDisplayTime.setTextColor(mContext.getResources().getColor(R.color.order_title_choose));
                holder.itemDisplayTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 3: //约满
                // Overwrites the time set above, so a full slot shows this label instead of its
                // time.
                holder.itemDisplayTime.setText("约满");
                holder.itemDisplayTime.setTextColor(mContext.getResources().getColor(R.color.MainDisableWordColor));
                break;
        }

        // Shades rows in bands of six. Positions 0 to 5 give 0 and get Grey0000, 6 to 11 give 1
        // and get the fixed color, and 12 to 17 return to Grey0000.
        if (position / 6 % 2 == 0)
            holder.itemContent.setBackgroundColor(mContext.getResources().getColor(R.color.Grey0000));
        else
            holder.itemContent.setBackgroundColor(Color.parseColor("#FBFBFB"));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                switch (bean.getStatus()) {
                    case -1:
                        MessageUtils.showToast("该时间点无法预约");
                        break;
                    case 1:
                        if (onItemClickListener != null) {
                            // Only the position carries meaning here: parent and view are null and
                            // id is 0.
                            onItemClickListener.onItemClick(null, null, position, 0);
                        }
                        break;
                    case 2:
                        if (isChanging) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClick(null, null, position, 0);
                            }
                        } else
                            MessageUtils.showToast("该时间点已预约");
                        break;
                    case 3:
                        MessageUtils.showToast("该时间点已约满");
                        break;
                }
            }
        });
    }

    /**
     * Does not refresh the list. initView never reads this flag, so only later taps are affected.
     */
    public void setChanging(boolean changing) {
        isChanging = changing;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_class_time;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_display_time)
        TextView itemDisplayTime;
        @BindView(R.id.item_content)
        FrameLayout itemContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
