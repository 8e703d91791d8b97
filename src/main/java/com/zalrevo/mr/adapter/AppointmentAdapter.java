/*
 * Renders a list of bookable time slots, each showing its start time and a label and colours
 * picked by the slot's status, and opens a booking screen on tap. initView styles the row from
 * bean.getStatus(). The click handler checks the same status again to choose which activity to
 * start, and passes the slot bean to it. mContext and startActivity are used from BaseListAdapter.
 */
package com.zalrevo.mr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseListAdapter;
import com.zalrevo.mr.http.Bean.TimeTableBean;
import com.zalrevo.mr.ui.ChooseTeacherActivity;
import com.zalrevo.mr.ui.ChoseTeacherActivity;

import java.util.List;

public class AppointmentAdapter extends BaseListAdapter<TimeTableBean.ResultBean.DataBean, AppointmentAdapter.ViewHolder> {

    public AppointmentAdapter(Context context, List<TimeTableBean.ResultBean.DataBean> list) {
        super(context, list);
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void initView(final TimeTableBean.ResultBean.DataBean bean, ViewHolder holder, int position) {
        holder.itemTime.setText(bean.getStart_time_str());
        // Only statuses 1, 2 and 3 set the colours and label. Any other value leaves the row's
        // views exactly as the holder last had them.
        switch (bean.getStatus()) {
            case 1:
                // Status 1 uses the Grey0000 background with MainWordColor text. Status 2 swaps
                // this to an order_title_choose background with Grey0000 text.
                holder.itemItemBg.setBackgroundColor(mContext.getResources().getColor(R.color.Grey0000));
                holder.itemTime.setTextColor(mContext.getResources().getColor(R.color.MainWordColor));
                holder.itemState.setTextColor(mContext.getResources().getColor(R.color.MainWordColor));
                holder.itemState.setText("可预约");
                break;
            case 2:
                holder.itemItemBg.setBackgroundColor(mContext.getResources().getColor(R.color.order_title_choose));
                holder.itemTime.setTextColor(mContext.getResources().getColor(R.color.Grey0000));
                holder.itemState.setTextColor(mContext.getResources().getColor(R.color.Grey0000));
                holder.itemState.setText("已预约");
                break;
            case 3:
                // Status 3 uses the order_title background and MainDisableWordColor for both
                // texts.
                holder.itemItemBg.setBackgroundColor(mContext.getResources().getColor(R.color.order_title));
                holder.itemTime.setTextColor(mContext.getResources().getColor(R.color.MainDisableWordColor));
                holder.itemState.setTextColor(mContext.getResources().getColor(R.color.MainDisableWordColor));
                holder.itemState.setText("约满");
                break;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Status 1 opens ChooseTeacherActivity and status 2 opens ChoseTeacherActivity,
                // each with the slot bean. Status 3 and any other value do nothing on tap.
                switch (bean.getStatus()) {
                    case 1:
                        startActivity(ChooseTeacherActivity.class, bean);
                        break;
                    case 2:
                        startActivity(ChoseTeacherActivity.class, bean);
                        break;
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        // This layout must contain item_time, item_state and item_item_bg, or the ViewHolder
        // constructor throws.
        return R.layout.item_appointment;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_state)
        TextView itemState;
        @BindView(R.id.item_item_bg)
        LinearLayout itemItemBg;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
