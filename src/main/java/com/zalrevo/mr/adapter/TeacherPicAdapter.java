/*
 * Shows hot-teacher cards built from HotTeacherBean data items. Each card gets an avatar, a name,
 * an optional age, stars, a teaching-feature text and a flag image. The whole card opens
 * TeacherInfoActivity for that teacher. A showType chosen at construction decides whether each
 * card is stretched to full width. Cards with a non-positive age hide the age text but keep its
 * space.
 */
package com.zalrevo.mr.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hedgehog.ratingbar.RatingBar;
import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseListAdapter;
import com.zalrevo.mr.http.Bean.HotTeacherBean;
import com.zalrevo.mr.ui.TeacherInfoActivity;
import com.zalrevo.mr.utils.PicUtils;

import java.util.List;

public class TeacherPicAdapter extends BaseListAdapter<HotTeacherBean.ResultBean.DataBean, TeacherPicAdapter.ViewHolder> {

    /**
     * Zero, the default, keeps the card's layout params from the XML; any positive value makes
     * initView replace them on every bind.
     */
    private int showType = 0;

    public TeacherPicAdapter(Context context, List<HotTeacherBean.ResultBean.DataBean> list) {
        super(context, list);
    }

    /**
     * Same as the two-argument constructor but also fixes showType for the adapter's lifetime;
     * there is no setter.
     */
    public TeacherPicAdapter(Context context, List<HotTeacherBean.ResultBean.DataBean> list,
                             int showType) {
        super(context, list);
        this.showType = showType;
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void initView(final HotTeacherBean.ResultBean.DataBean bean,
                         ViewHolder viewHolder, final int position) {
        // New LinearLayout params with width MATCH_PARENT and height WRAP_CONTENT replace whatever
        // the card had, including any margins from the layout file.
        if (showType > 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            viewHolder.itemMainContent.setLayoutParams(layoutParams);
        }
        PicUtils.setAvatar(viewHolder.itemAvatar, bean.getTeacher_id());
        viewHolder.itemName.setText(bean.getName());
        // The age branch handles both cases, so a recycled holder never keeps a stale visibility.
        // For example, age 0 or -1 gives INVISIBLE, which keeps the view's space so the rest of
        // the row does not shift; age 25 gives a visible "25岁".
        if (bean.getAge() > 0) {
            viewHolder.itemAge.setVisibility(View.VISIBLE);
            viewHolder.itemAge.setText(bean.getAge() + "岁");
        } else {
            viewHolder.itemAge.setVisibility(View.INVISIBLE);
        }
        viewHolder.itemRating.setStar(bean.getStar());
        viewHolder.itemInfo.setText(bean.getTeaching_feature());
        // The flag image comes from the bean's national_flag value, with R.drawable.flag as the
        // drawable argument.
        PicUtils.setPic(viewHolder.itemCountry, bean.getNational_flag(), R.drawable.flag);
        // The listener goes on itemView, so a tap anywhere on the card opens the detail screen for
        // this teacher id.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(TeacherInfoActivity.class, bean.getTeacher_id());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_teacher_pic;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_main_content)
        CardView itemMainContent;
        @BindView(R.id.item_avatar)
        ImageView itemAvatar;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_age)
        TextView itemAge;
        @BindView(R.id.item_rating)
        RatingBar itemRating;
        @BindView(R.id.item_info)
        TextView itemInfo;
        @BindView(R.id.item_country)
        ImageView itemCountry;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
