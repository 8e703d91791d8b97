/*
 * Renders a teacher's tags as label chips. Each chip shows the tag name and its count, and is
 * coloured by whether the tag is positive.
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
import com.zalrevo.mr.http.Bean.TeacherInfoBean;

import java.util.List;

public class TagAdapter extends BaseListAdapter<TeacherInfoBean.ResultBean.TagsBean, TagAdapter.ViewHolder> {
    public TagAdapter(Context context, List<TeacherInfoBean.ResultBean.TagsBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_tag;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void initView(TeacherInfoBean.ResultBean.TagsBean tagsBean, ViewHolder holder, int position) {
        // Joins name and count with a plus sign, e.g. name Patient and count 3 give Patient+3.
        holder.itemTag.setText(tagsBean.getName() + "+" + tagsBean.getCount());
        // Both branches set a background, so a recycled chip never keeps the colour of the tag it
        // showed before.
        if (tagsBean.isIs_positive()) {
            holder.itemTag.setBackgroundResource(R.drawable.shape_tag_blue);
        } else {
            holder.itemTag.setBackgroundResource(R.drawable.shape_tag_grey);
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tag)
        TextView itemTag;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
