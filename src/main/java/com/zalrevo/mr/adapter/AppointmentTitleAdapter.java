/*
 * Shows a row of date tabs built from epoch-second timestamps and keeps one tab highlighted.
 * switchMap holds a selected flag for each position. choose rewrites it for every list index and
 * redraws. The constructor selects index 0, and each tap selects the tapped position before
 * calling the optional listener. initView reads the map to pick the colours and whether the
 * triangle marker shows.
 */
package com.zalrevo.mr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseListAdapter;
import com.zalrevo.mr.constant.Constants;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppointmentTitleAdapter extends BaseListAdapter<Long, AppointmentTitleAdapter.ViewHolder> {
    /**
     * Null until set; while it is null, a tap still moves the highlight but reports nothing.
     */
    private AdapterView.OnItemClickListener onItemClickListener;
    /**
     * Maps a position to its selected flag. After choose runs, it has an entry for each index from
     * 0 to mList.size()-1, and at most one of them is true.
     */
    private Map<Integer, Boolean> switchMap = new HashMap<>();

    public AppointmentTitleAdapter(Context context, List<Long> list) {
        super(context, list);
        // Selects the first tab at once so that initView finds an entry for each position. An
        // empty list leaves the map empty.
        choose(0);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void initView(final Long time, ViewHolder holder, final int position) {
        Calendar calendar = Calendar.getInstance();
        // The timestamp is in seconds, and time is a Long, so the product is long: 86,400 s
        // becomes 86,400,000 ms.
        calendar.setTimeInMillis(time * 1000);

        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives a trueWeeks index from 0
        // to 6. On the next line, MONTH is zero-based and the int sum is formed before the string,
        // so March 5 prints as "3-5" with no padding.
        holder.itemDisplayDay.setText(Constants.trueWeeks[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
        //获取日
        holder.itemDisplayDate.setText(calendar.get(Calendar.MONTH) + 1 + "-" + calendar.get(Calendar.DATE));
        // Unboxes the stored flag, so it needs the entry that choose wrote for this position.
        if (switchMap.get(position)) {
            holder.itemBg.setBackgroundColor(mContext.getResources().getColor(R.color.order_title_choose));
            holder.itemDisplayDay.setTextColor(mContext.getResources().getColor(R.color.Grey0000));
            holder.itemDisplayDate.setTextColor(mContext.getResources().getColor(R.color.Grey0000));
            holder.itemTriangle.setVisibility(View.VISIBLE);
        } else {
            holder.itemBg.setBackgroundColor(mContext.getResources().getColor(R.color.order_title));
            holder.itemDisplayDay.setTextColor(mContext.getResources().getColor(R.color.MainWordColor));
            holder.itemDisplayDate.setTextColor(mContext.getResources().getColor(R.color.MainWordColor));
            holder.itemTriangle.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Moves the highlight before the listener runs; choose triggers a rebind of every
                // row.
                choose(position);
                if (onItemClickListener != null) {
                    // The listener gets null parent, null view and id 0; only position is
                    // meaningful.
                    onItemClickListener.onItemClick(null, null, position, 0);
                }
            }
        });
    }

    private void choose(int position) {

        // Writes every index instead of only the old and new ones, so no earlier true survives. A
        // position outside the list sets none true.
        for (int i = 0; i < mList.size(); i++) {
            if (i == position) {
                switchMap.put(i, true);
            } else {
                switchMap.put(i, false);
            }
        }
        // Rebinds all rows so that the old tab loses its highlight and the new one gains it.
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_appointment_title;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_display_day)
        TextView itemDisplayDay;
        @BindView(R.id.item_display_date)
        TextView itemDisplayDate;
        @BindView(R.id.item_bg)
        FrameLayout itemBg;
        @BindView(R.id.item_triangle)
        ImageView itemTriangle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
