/*
 * Lists completed courses as a cover image and a name, and opens the course detail screen on tap.
 * initView loads the cover through PicUtils and sets the name. It then installs a row listener
 * that starts CourseInfoActivity with the record's series id and course id. Each bind replaces the
 * listener, so a recycled row opens the course it now shows.
 */
package com.zalrevo.mr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseListAdapter;
import com.zalrevo.mr.http.Bean.CompleteSeriesBean;
import com.zalrevo.mr.ui.CourseInfoActivity;
import com.zalrevo.mr.utils.PicUtils;

import java.util.List;

public class CompleteSeriesAdapter extends BaseListAdapter<CompleteSeriesBean.ResultBean.DataBean, CompleteSeriesAdapter.ViewHolder> {

    public CompleteSeriesAdapter(Context context, List<CompleteSeriesBean.ResultBean.DataBean> itemList) {
        super(context, itemList);
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void initView(final CompleteSeriesBean.ResultBean.DataBean bean, ViewHolder holder, int position) {
        PicUtils.setPic(holder.itemCover, bean.getCourse_img(), R.drawable.bitmap3);
        holder.itemName.setText(bean.getCourse_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Series id comes first and course id second; CourseAdapter passes the same two
                // values in that order.
                startActivity(CourseInfoActivity.class,bean.getSeries_id(),bean.getCourse_id());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_complete_series;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_cover)
        RoundCornerImageView itemCover;
        @BindView(R.id.item_name)
        TextView itemName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
