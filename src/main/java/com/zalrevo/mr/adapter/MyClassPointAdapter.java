/*
 * Shows a history of class-point changes, one record per row with its date, a signed amount and
 * the reason. Records whose type contains "add" show a plus in the class_point colour; every other
 * type shows a minus in the primary colour.
 */
package com.zalrevo.mr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseListAdapter;
import com.zalrevo.mr.http.Bean.PointBean;
import com.zalrevo.mr.utils.TimeUtil;

import java.util.Calendar;
import java.util.List;

public class MyClassPointAdapter extends BaseListAdapter<PointBean.ResultBean.RecordsBean, MyClassPointAdapter.ViewHolder> {

    public MyClassPointAdapter(Context context, List<PointBean.ResultBean.RecordsBean> beans) {
        super(context, beans);
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void initView(PointBean.ResultBean.RecordsBean bean, ViewHolder holder, int position) {
        // TimeUtil.getTime turns the record's date into milliseconds, which pass through the
        // Calendar unchanged. The value is divided by 1000 because stampToDate takes seconds, as
        // in MyCourseAdapter, and is printed as yyyy-MM-dd.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(TimeUtil.getTime(bean.getDate()));
        holder.itemDate.setText(TimeUtil.stampToDate(calendar.getTimeInMillis() / 1000, "yyyy-MM-dd"));
        // contains matches anywhere in the string, so any type containing "add" counts as a gain;
        // the points value is printed as it is after the chosen sign.
        if (bean.getType().contains("add")) {
            holder.itemType.setText("+" + bean.getPoints());
            holder.itemType.setTextColor(mContext.getResources().getColor(R.color.class_point));
        } else {
            holder.itemType.setText("-" + bean.getPoints());
            holder.itemType.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }
        holder.itemReason.setText(bean.getReason());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_my_class_point;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_date)
        TextView itemDate;
        @BindView(R.id.item_type)
        TextView itemType;
        @BindView(R.id.item_reason)
        TextView itemReason;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
