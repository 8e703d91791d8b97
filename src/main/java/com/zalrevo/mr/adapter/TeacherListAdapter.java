/*
 * Lists teachers for a lesson, showing avatar, name, age and star rating, and turns each row's
 * status into the look of a booking button. Rows with status 1 are bookable, and a tap on their
 * button passes the row position to the OnActionListener, which carries out the booking. Other
 * statuses only change the button's colour and label.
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
import com.hedgehog.ratingbar.RatingBar;
import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseListAdapter;
import com.zalrevo.mr.http.Bean.LessonsBean;
import com.zalrevo.mr.utils.PicUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TeacherListAdapter extends BaseListAdapter<LessonsBean.ResultBean.DataBean,
        TeacherListAdapter.ViewHolder> {
    private OnActionListener onActionListener;

    public TeacherListAdapter(Context context, List<LessonsBean.ResultBean.DataBean> list) {
        super(context, list);
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_teacher_mode_list;
    }

    @Override
    public void initView(final LessonsBean.ResultBean.DataBean bean, ViewHolder holder, final int position) {
        PicUtils.setAvatar(holder.itemAvatar, bean.getTeacher_id());
        holder.itemName.setText(bean.getTeacher_name());
        // Appends the Chinese character for years of age, e.g. age 30 shows as 30岁.
        holder.itemAge.setText(bean.getTeacher_age() + "岁");
        holder.itemRating.setStar(bean.getStar());
        // Status values are: -1 not bookable, 1 bookable, 2 already booked, 3 fully booked, with
        // -1 and 3 sharing the same colour. A status outside these four sets nothing, so the
        // button keeps whatever the recycled holder showed before.
        switch (bean.getStatus()) {
            case -1:
                holder.itemClickOrder.setCardBackgroundColor(Color.parseColor("#d8d8d8"));
                holder.itemClickText.setText("不可约");
                break;
            case 1:
                holder.itemClickOrder.setCardBackgroundColor(Color.parseColor("#58c8d5"));
                holder.itemClickText.setText("预约");
                break;
            case 2:
                holder.itemClickOrder.setCardBackgroundColor(Color.parseColor("#fd7a7a"));
                holder.itemClickText.setText("已约");
                break;
            case 3:
                holder.itemClickOrder.setCardBackgroundColor(Color.parseColor("#d8d8d8"));
                holder.itemClickText.setText("约满");
                break;
        }
        holder.itemClickOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The status is checked again at click time on the bound entry. Only bookable rows
                // fire onOrder, and only when a listener is set.
                if (onActionListener != null && bean.getStatus() == 1) {
                    onActionListener.onOrder(position);
                }
            }
        });
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_avatar)
        CircleImageView itemAvatar;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_age)
        TextView itemAge;
        @BindView(R.id.item_rating)
        RatingBar itemRating;
        @BindView(R.id.item_country)
        ImageView itemCountry;
        @BindView(R.id.item_recommend_index)
        TextView itemRecommendIndex;
        @BindView(R.id.item_click_order)
        CardView itemClickOrder;
        @BindView(R.id.item_click_text)
        TextView itemClickText;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called with the adapter position of a bookable row whose button was tapped.
     */
    public interface OnActionListener {
        void onOrder(int position);
    }
}
