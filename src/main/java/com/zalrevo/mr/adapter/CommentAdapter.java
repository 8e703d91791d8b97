/*
 * Fills a comment row from one comment record: avatar image, commenter name, date, text and star
 * count. initView is the only logic. It sets each text view and the rating on every bind, with no
 * click handling, so a recycled row keeps no text or stars from its previous comment. getLayoutId
 * and getViewHolder give the base class the row layout and the holder that binds its views.
 */
package com.zalrevo.mr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hedgehog.ratingbar.RatingBar;
import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseListAdapter;
import com.zalrevo.mr.http.Bean.ParentCommentBean;
import com.zalrevo.mr.utils.PicUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CommentAdapter extends BaseListAdapter<ParentCommentBean.ResultBean.DataBean, CommentAdapter.ViewHolder> {

    public CommentAdapter(Context context, List<ParentCommentBean.ResultBean.DataBean> itemList) {
        super(context, itemList);
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void initView(ParentCommentBean.ResultBean.DataBean bean, ViewHolder holder, int position) {
        //评论人头像
        PicUtils.setPic(holder.itemAvatar, bean.getStudent_avatar(), R.drawable.selfie84);
        //评论人姓名
        holder.itemCommentName.setText(bean.getStudent_name());
        //评论时间
        holder.itemDate.setText(bean.getComment_time());
        //评论详情
        holder.itemContent.setText(bean.getComment());
        //评论星级
        holder.itemRating.setStar(bean.getStar());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_comment;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_avatar)
        CircleImageView itemAvatar;
        @BindView(R.id.item_comment_name)
        TextView itemCommentName;
        @BindView(R.id.item_rating)
        RatingBar itemRating;
        @BindView(R.id.item_date)
        TextView itemDate;
        @BindView(R.id.item_content)
        TextView itemContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
