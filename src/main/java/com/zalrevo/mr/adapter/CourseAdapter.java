/*
 * Lists a series' courses with name, scene text and cover, and starts other screens on tap. The
 * series id is held once for the adapter rather than per row. Tapping a whole row opens
 * CourseInfoActivity with that series id and the row's course id. A prepare button appears only
 * for courses that have an id, and it opens PrepareActivity with that id.
 */
package com.zalrevo.mr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseListAdapter;
import com.zalrevo.mr.http.Bean.CoursesBean;
import com.zalrevo.mr.ui.CourseInfoActivity;
import com.zalrevo.mr.ui.PrepareActivity;
import com.zalrevo.mr.utils.PicUtils;

import java.util.List;

public class CourseAdapter extends BaseListAdapter<CoursesBean.ResultBean.DataBean.CourseListBean, CourseAdapter.ViewHolder> {

    /**
     * Shared by every row. Listeners read it when tapped, so setSeriesId changes where existing
     * rows lead without a rebind.
     */
    private String seriesId;

    public CourseAdapter(Context context, List<CoursesBean.ResultBean.DataBean.CourseListBean> itemList, String seriesId) {
        super(context, itemList);
        this.seriesId = seriesId;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    @Override
    public void initView(final CoursesBean.ResultBean.DataBean.CourseListBean bean, ViewHolder holder, int position) {
        holder.itemCourseName.setText(bean.getName());
        holder.itemScene.setText("场景: " + bean.getScenes_str());
        // A course without an id hides the prepare button. Any listener from an earlier bind stays
        // set but cannot be tapped while the button is gone.
        if (bean.getCourse_id() != null) {
            holder.itemClickPrepare.setVisibility(View.VISIBLE);
            holder.itemClickPrepare.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    startActivity(PrepareActivity.class, bean.getCourse_id());
                }
            });
        } else
            holder.itemClickPrepare.setVisibility(View.GONE);
        PicUtils.setCoursePic(holder.itemCover, bean.getImg());

        // Set whether or not the course id is null, so a row without an id still opens
        // CourseInfoActivity with a null course id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(CourseInfoActivity.class, seriesId, bean.getCourse_id());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_course;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_course_name)
        TextView itemCourseName;
        @BindView(R.id.item_scene)
        TextView itemScene;
        @BindView(R.id.item_cover)
        RoundCornerImageView itemCover;
        @BindView(R.id.item_click_prepare)
        ImageView itemClickPrepare;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
