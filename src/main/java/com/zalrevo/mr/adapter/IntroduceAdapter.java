/*
 * Binds one course series per row: its name, level, schedule mark, cover image and a description
 * the user can expand or collapse by tapping it. The base adapter creates holders through
 * getViewHolder and inflates getLayoutId, then calls initView for each row. Expansion state lives
 * in switchMap, keyed by adapter position. A tap flips the entry and calls notifyItemChanged, so
 * initView runs again and lays out the row from the new state. Tapping the row opens the series'
 * course list, and a separate button opens preparation material when the series has a prep course
 * id.
 */
package com.zalrevo.mr.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseListAdapter;
import com.zalrevo.mr.http.Bean.SeriesBean;
import com.zalrevo.mr.ui.CourseListActivity;
import com.zalrevo.mr.ui.PrepareActivity;
import com.zalrevo.mr.utils.PicUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntroduceAdapter extends BaseListAdapter<SeriesBean.ResultBean.DataBean, IntroduceAdapter.ViewHolder> {

    // Whether the description at each position is expanded
    @SuppressLint("UseSparseArrays")
    private Map<Integer, Boolean> switchMap = new HashMap<>();

    public IntroduceAdapter(Context context, List<SeriesBean.ResultBean.DataBean> beans) {
        super(context, beans);
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    /**
     * Every call sets the icon, line limit and layout params in both branches, because a recycled
     * holder still carries whatever the previous row left on it.
     */
    @Override
    public void initView(final SeriesBean.ResultBean.DataBean bean, ViewHolder holder, final int position) {
        holder.itemSeries.setText(bean.getName());
        holder.itemCourseLevel.setText("等级：" + bean.getLevel());
        // The tick is green when the series is scheduled and grey otherwise.
        if (bean.isIs_scheduled()) {
            holder.itemScheduled.setImageResource(R.drawable.yes_green);
        } else {
            holder.itemScheduled.setImageResource(R.drawable.yes_grey);
        }
        PicUtils.setIntroducePic(holder.itemCover, bean.getImg());
        holder.itemTextContent.setText(bean.getDescription());
        // A missing entry counts as collapsed, so rows start collapsed until tapped; the null
        // check comes first because unboxing a null Boolean would throw.
        if (switchMap.get(position) != null && switchMap.get(position)) {
            // Expanded: the text may wrap to many lines, the arrow points up, the text container
            // takes its parent's full height, and the arrow moves to the bottom right corner.
            holder.itemTextContent.setSingleLine(false);
            holder.itemCheckboxHide.setImageResource(R.drawable.arrow_up);
            ViewGroup.LayoutParams params1 = holder.itemTextLayout.getLayoutParams();
            params1.height = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.itemTextLayout.setLayoutParams(params1);
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // The arrow and the text are given RelativeLayout params, so their parent must be a
            // RelativeLayout for these rules to apply.
            holder.itemCheckboxHide.setLayoutParams(params2);
            RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A subject of 0 gives the text no LEFT_OF anchor, so it spans the full width instead
            // of stopping left of the arrow.
            params3.addRule(RelativeLayout.LEFT_OF, 0);
            holder.itemTextContent.setLayoutParams(params3);
        } else {
            // Collapsed: one line, a down arrow, a container that wraps its content, and the arrow
            // at the right with the text laid out to its left.
            holder.itemTextContent.setMaxLines(1);
            holder.itemCheckboxHide.setImageResource(R.drawable.arrow_down);
            ViewGroup.LayoutParams params1 = holder.itemTextLayout.getLayoutParams();
            params1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.itemTextLayout.setLayoutParams(params1);
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            holder.itemCheckboxHide.setLayoutParams(params2);
            RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params3.addRule(RelativeLayout.LEFT_OF, R.id.item_checkbox_hide);
            holder.itemTextContent.setLayoutParams(params3);
        }
        // The listener keeps the position from bind time; the rebind triggered by
        // notifyItemChanged replaces it with a fresh listener.
        holder.itemTextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Three-way toggle: no entry (never tapped) becomes true, true becomes false, and
                // false becomes true. For example, tapping row 3 twice leaves switchMap as
                // {3=false}.
                if (switchMap.get(position) == null) {
                    switchMap.put(position, true);
                } else if (switchMap.get(position)) {
                    switchMap.put(position, false);
                } else {
                    switchMap.put(position, true);
                }
                // Rebinding the row is what applies the new expanded or collapsed layout.
                notifyItemChanged(position);
            }
        });
        // TextUtils.isEmpty is true for both null and "", so the button shows only for a non-empty
        // prep course id; when hidden, any earlier listener stays attached but cannot be tapped.
        if (!TextUtils.isEmpty(bean.getPrep_course_id())) {
            holder.itemClickPrepare.setVisibility(View.VISIBLE);
            holder.itemClickPrepare.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    startActivity(PrepareActivity.class, bean.getPrep_course_id());
                }
            });
        } else {
            holder.itemClickPrepare.setVisibility(View.GONE);
        }
        // A tap anywhere else on the row passes this series id to the base adapter's startActivity
        // for CourseListActivity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(CourseListActivity.class, bean.getSeries_id());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_introduce;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_text_content)
        TextView itemTextContent;
        @BindView(R.id.item_checkbox_hide)
        ImageView itemCheckboxHide;
        @BindView(R.id.item_series)
        TextView itemSeries;
        @BindView(R.id.item_course_level)
        TextView itemCourseLevel;
        @BindView(R.id.item_scheduled)
        ImageView itemScheduled;
        @BindView(R.id.item_cover)
        RoundCornerImageView itemCover;
        @BindView(R.id.item_text_layout)
        LinearLayout itemTextLayout;
        @BindView(R.id.item_click_prepare)
        ImageView itemClickPrepare;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
