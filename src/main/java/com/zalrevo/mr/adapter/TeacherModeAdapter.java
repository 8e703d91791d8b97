/*
 * Shows a list of teachers, one row per TeacherBean data item. Each row gets an avatar, a name, an
 * age, a star rating and a recommendation percentage. A booking card's colour and label are set
 * from the item's status. Tapping the card reports (position, 0) to an optional OnActionListener,
 * but only when status is 1. Tapping the avatar opens TeacherInfoActivity for that teacher's id.
 * The listener field is shared by every row's click handler, so setting it once affects all rows,
 * including rows already shown.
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
import com.zalrevo.mr.http.Bean.TeacherBean;
import com.zalrevo.mr.ui.TeacherInfoActivity;
import com.zalrevo.mr.utils.PicUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TeacherModeAdapter extends BaseListAdapter<TeacherBean.ResultBean.DataBean, TeacherModeAdapter.ViewHolder> {

    /**
     * Stays null until setOnActionListener is called; booking taps are silently ignored while it
     * is null.
     */
    private OnActionListener onActionListener;

    public TeacherModeAdapter(Context context, List<TeacherBean.ResultBean.DataBean> list) {
        super(context, list);
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        // Wraps the row view in a ViewHolder, whose constructor binds all child view fields
        // through ButterKnife.
        return new ViewHolder(convertView);
    }

    @Override
    public void initView(final TeacherBean.ResultBean.DataBean bean, ViewHolder viewHolder, final int position) {
        // The avatar image is looked up by teacher id, not by a picture field on the bean.
        PicUtils.setAvatar(viewHolder.itemAvatar, bean.getTeacher_id());
        viewHolder.itemName.setText(bean.getTeacher_name());
        // Appends the age suffix to the number, e.g. age 30 gives "30岁"; string concatenation
        // turns the number into text.
        viewHolder.itemAge.setText(bean.getTeacher_age() + "岁");
        viewHolder.itemRating.setStar(bean.getStar());
        // Builds the recommendation line from the raw value, e.g. 85 gives "推荐指数 85%"; the value
        // is printed as-is, not scaled or rounded.
        viewHolder.itemRecommendIndex.setText("推荐指数 " + bean.getRecommend_index() + "%");
        // Status picks the card colour and label: -1 and 3 share one colour with different labels,
        // 1 marks the bookable state, and 2 marks an already booked one. Any other status matches
        // no case, so neither the background nor the label is touched in this call.
        switch (bean.getStatus()) {
            case -1:
                viewHolder.itemClickOrder.setCardBackgroundColor(Color.parseColor("#d8d8d8"));
                viewHolder.itemClickText.setText("不可约");
                break;
            case 1:
                viewHolder.itemClickOrder.setCardBackgroundColor(Color.parseColor("#58c8d5"));
                viewHolder.itemClickText.setText("预约");
                break;
            case 2:
                viewHolder.itemClickOrder.setCardBackgroundColor(Color.parseColor("#fd7a7a"));
                viewHolder.itemClickText.setText("已约");
                break;
            case 3:
                viewHolder.itemClickOrder.setCardBackgroundColor(Color.parseColor("#d8d8d8"));
                viewHolder.itemClickText.setText("约满");
                break;
        }
        // The listener is attached on every bind. Status is read from the bean when the click
        // happens, so only status 1 reaches onAction; -1, 2 and 3 tap without effect.
        viewHolder.itemClickOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onActionListener != null && bean.getStatus() == 1) {
                    // Sends the bind-time position with action 0, the only action value this
                    // adapter ever sends.
                    onActionListener.onAction(position, 0);
                }
            }
        });
        viewHolder.itemAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // startActivity is inherited from BaseListAdapter; it is given the target activity
                // class and the teacher id.
                startActivity(TeacherInfoActivity.class, bean.getTeacher_id());
            }
        });
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_teacher_mode_list;
    }

    /**
     * Holds the row's child views; itemCountry is bound but initView never writes to it.
     */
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
     * Callback for row actions; position is the adapter position captured at bind time and action
     * is an action code.
     */
    public interface OnActionListener {
        void onAction(int position, int action);
    }

}
