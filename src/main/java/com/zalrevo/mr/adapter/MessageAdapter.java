/*
 * Binds one message per row: a fixed icon, the title, the message's relative age, its content and
 * a card styled by whether it has been read. Tapping the card reports the position to the
 * OnOpenListener given through setOnOpenListener, marks the bean read and rebinds the row, which
 * switches it to the read style. With no listener set, a tap still rebinds the row but the message
 * stays unread.
 */
package com.zalrevo.mr.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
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
import com.zalrevo.mr.http.Bean.MessageBean;
import com.zalrevo.mr.utils.ScreenUtil;
import com.zalrevo.mr.utils.TimeUtil;

import java.util.List;

public class MessageAdapter extends BaseListAdapter<MessageBean.ResultBean.DataBean, MessageAdapter.ViewHolder> {

    /**
     * Optional; while it is null, taps change nothing visible.
     */
    private OnOpenListener onOpenListener;

    public MessageAdapter(Context context, List<MessageBean.ResultBean.DataBean> beans) {
        super(context, beans);
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    public void setOnOpenListener(OnOpenListener onOpenListener) {
        this.onOpenListener = onOpenListener;
    }

    @Override
    public void initView(final MessageBean.ResultBean.DataBean bean, ViewHolder holder, final int position) {
        holder.itemIcon.setImageResource(R.drawable.msg_cp);
        holder.itemType.setText(bean.getTitle());
        // create_time holds seconds; multiplying by 1000L gives milliseconds in long arithmetic,
        // so 1500000000 becomes 1500000000000, a value too large for an int.
        holder.itemTime.setText(TimeUtil.time2befor(bean.getCreate_time() * 1000L));
        holder.itemInfo.setText(bean.getContent());
        // Read messages get a flat light card with no elevation and grey text. Unread messages get
        // colour resources and a 4dp elevation, which ScreenUtil.dip2px converts to pixels for the
        // screen.
        if (bean.isIs_read()) {
            holder.itemCardView.setCardBackgroundColor(Color.parseColor("#F7F7F7"));
            holder.itemCardView.setCardElevation(0);
            holder.itemType.setTextColor(Color.parseColor("#AAAAAA"));
            holder.itemInfo.setTextColor(Color.parseColor("#AAAAAA"));
        } else {
            holder.itemCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.Grey0000));
            holder.itemCardView.setCardElevation(ScreenUtil.dip2px(mContext, 4.0F));
            holder.itemType.setTextColor(mContext.getResources().getColor(R.color.MainWordColor));
            holder.itemInfo.setTextColor(mContext.getResources().getColor(R.color.MainSecondWordColor));
        }
        holder.itemCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The listener runs before the bean is marked read, so it still sees the bean as
                // unread at the captured position.
                if (onOpenListener != null) {
                    onOpenListener.onOpen(position);
                    bean.setIs_read(true);
                }
                // Rebinding re-reads isIs_read and applies the matching style.
                notifyItemChanged(position);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_message;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_icon)
        ImageView itemIcon;
        @BindView(R.id.item_card_view)
        CardView itemCardView;
        @BindView(R.id.item_type)
        TextView itemType;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_info)
        TextView itemInfo;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback that receives the adapter position of the tapped message.
     */
    public interface OnOpenListener {
        void onOpen(int position);
    }
}
