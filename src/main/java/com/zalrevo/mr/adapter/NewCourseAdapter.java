/*
 * Lists course series as rows with a cover image, name, level and lesson total, and opens
 * CourseListActivity for the tapped series. The row's click listener captures the bean as final,
 * so each tap uses the series bound at that moment. Rebinding a recycled view replaces the
 * listener.
 */
package com.zalrevo.mr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseListAdapter;
import com.zalrevo.mr.http.Bean.SeriesBean;
import com.zalrevo.mr.ui.CourseListActivity;
import com.zalrevo.mr.utils.PicUtils;

import java.util.List;

public class NewCourseAdapter extends BaseListAdapter<SeriesBean.ResultBean.DataBean,
        NewCourseAdapter.ViewHolder> {

    public NewCourseAdapter(Context context, List<SeriesBean.ResultBean.DataBean> lists) {
        super(context, lists);
    }

    @Override
    protected ViewHolder getViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void initView(final SeriesBean.ResultBean.DataBean bean, ViewHolder viewHolder, int
            position) {
        PicUtils.setPic(viewHolder.itemCover, bean.getImg(),R.drawable.new_course_cover);
        viewHolder.itemName.setText(bean.getName());
        // For a level of 3 the text reads "Level 3"; a course_total of 12 below gives 课时：12节.
        viewHolder.itemLevel.setText("Level " + bean.getLevel());
        viewHolder.itemCourse.setText("课时：" + bean.getCourse_total() + "节");
        // The listener sits on the whole row view, so a tap anywhere on the row counts.
        // VdsAgent.onClick receives the click before the activity is started with the series id.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(CourseListActivity.class,bean.getSeries_id());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_new_course;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_cover)
        ImageView itemCover;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_level)
        TextView itemLevel;
        @BindView(R.id.item_course)
        TextView itemCourse;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

}
