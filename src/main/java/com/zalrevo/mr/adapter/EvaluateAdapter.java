/*
 * Shows one star rating per row: the question, its written evaluation, and the star count as a
 * progress bar. The base adapter inflates item_evaluate, creates a ViewHolder that binds the three
 * views, and calls initView for each row.
 */
package com.zalrevo.mr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseListAdapter;
import com.zalrevo.mr.http.Bean.CommentDetailBean;

import java.util.List;

public class EvaluateAdapter extends BaseListAdapter<CommentDetailBean.ResultBean.LearnStarBean, EvaluateAdapter.ViewHolder> {

    public EvaluateAdapter(Context mContext, List<CommentDetailBean.ResultBean.LearnStarBean> list) {
        super(mContext, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_evaluate;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void initView(CommentDetailBean.ResultBean.LearnStarBean t, ViewHolder holder, int position) {
        holder.itemQuestion.setText(t.getQuestion());    //设置题目
        holder.itemEvaluate.setText(t.getDesc());       //设置评价
        // Maps the star count onto a percentage using integer math, multiplying before dividing.
        // For example, 3 stars gives 300 / 5 = 60, and 5 stars gives 100.
        holder.itemProgress.setProgress(t.getStar() * 100 / 5);
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor. item_evaluate must hold each id
     * with the declared view type, or binding fails when the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_question)
        TextView itemQuestion;
        @BindView(R.id.item_evaluate)
        TextView itemEvaluate;
        @BindView(R.id.item_progress)
        ProgressBar itemProgress;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
