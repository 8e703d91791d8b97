/*
 * Shows a strip of day headers, each with a weekday, a day number and a red dot, and keeps one day
 * selected by position. The selected index lives in nowChoose. A tap or choose stores the new
 * index and calls notifyDataSetChanged, so every row rebinds and only the chosen one gets the
 * circle background. It then passes the index to the listener. Each row's width is set so six fit
 * across the screen minus side margins.
 */
package com.zalrevo.mr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anlia.pageturn.utils.ScreenUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lzy.imagepicker.util.Utils;
import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseListAdapter;
import com.zalrevo.mr.http.Bean.TimeTableTitleBean;

import java.util.List;

public class ClassTimeTitleAdapter extends BaseListAdapter<TimeTableTitleBean.ResultBean.DataBean, ClassTimeTitleAdapter.ViewHolder> {

    private AdapterView.OnItemClickListener onItemClickListener;
    /**
     * Index of the highlighted day; starts at the first item.
     */
    private int nowChoose = 0;

    public ClassTimeTitleAdapter(Context context, List<TimeTableTitleBean.ResultBean.DataBean> itemList) {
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
    public void initView(TimeTableTitleBean.ResultBean.DataBean bean, ViewHolder holder, final int position) {
        holder.itemDisplayWeek.setText(bean.getWeekday());
        // Concatenation makes the argument a String, whatever type getDay returns.
        holder.itemDisplayDayOfMouth.setText(bean.getDay() + "");
        if (bean.isAlready())
            holder.itemRedDot.setVisibility(View.VISIBLE);
        else
            holder.itemRedDot.setVisibility(View.GONE);

        if (nowChoose == position)
            holder.itemDisplayDayOfMouth.setBackgroundResource(R.drawable.shape_red_dot);
        else
            holder.itemDisplayDayOfMouth.setBackground(null);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Without a listener a tap changes nothing, not even the highlight.
                if (onItemClickListener != null) {
                    nowChoose = position;
                    notifyDataSetChanged();
                    onItemClickListener.onItemClick(null, null, position, 0);
                }
            }
        });
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Six columns share the screen width less 32dp on each side. If dp2px(32) gives 96 on a
        // 1080px-wide screen, each row is (1080 - 192) / 6 = 148px, with integer division dropping
        // any remainder. This assumes the item view already has layout params, since null would
        // throw here.
        lp.width = (ScreenUtils.getScreenWidth(mContext) - Utils.dp2px(mContext, 32) * 2) / 6;
        holder.itemView.setLayoutParams(lp);
    }

    /**
     * Selects a day from code with the same steps as a tap. It does nothing until
     * setOnItemClickListener has been called.
     */
    public void choose(int nowChoose) {
        if (onItemClickListener != null) {
            this.nowChoose = nowChoose;
            notifyDataSetChanged();
            onItemClickListener.onItemClick(null, null, nowChoose, 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_class_time_title;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_display_week)
        TextView itemDisplayWeek;
        @BindView(R.id.item_display_day_of_mouth)
        TextView itemDisplayDayOfMouth;
        @BindView(R.id.item_bg)
        FrameLayout itemBg;
        @BindView(R.id.item_red_dot)
        View itemRedDot;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
