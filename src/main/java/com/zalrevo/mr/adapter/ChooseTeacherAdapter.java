/*
 * Lists teachers for a lesson slot and lets the user reserve one through a confirmation dialog.
 * Each bind fills the name, age, sex icon, avatar and star rating, and loads the lesson's start
 * time into the shared calendar field. The reserve button opens a ReserveDialog whose date,
 * weekday and time are formatted from that calendar. The row position goes to OnChooseListener
 * only when the dialog is confirmed, never on the button tap alone.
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
import com.hedgehog.ratingbar.RatingBar;
import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseListAdapter;
import com.zalrevo.mr.constant.Constants;
import com.zalrevo.mr.dialog.ReserveDialog;
import com.zalrevo.mr.http.Bean.LessonsBean;
import com.zalrevo.mr.utils.PicUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.List;

public class ChooseTeacherAdapter extends BaseListAdapter<LessonsBean.ResultBean.DataBean, ChooseTeacherAdapter.ViewHolder> {
    /**
     * Null until set; while it is null, confirming the dialog has no effect.
     */
    private OnChooseListener onChooseListener;
    /**
     * One instance serves all rows. Each initView call overwrites its time, and the click handler
     * reads whatever time it holds when tapped.
     */
    private  Calendar calendar = Calendar.getInstance();

    public ChooseTeacherAdapter(Context context, List<LessonsBean.ResultBean.DataBean> list) {
        super(context, list);
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    @Override
    public void initView(LessonsBean.ResultBean.DataBean bean, ViewHolder holder, final int position) {
        // The long literal makes the product long, turning seconds into milliseconds: 3,600 s
        // becomes 3,600,000 ms.
        calendar.setTimeInMillis(bean.getStart_time() * 1000L);
        holder.itemName.setText(bean.getTeacher_name());
        holder.itemAge.setText(bean.getTeacher_age() + "岁");
        // Sex 0 shows the woman icon, 1 shows the man icon and 2 hides the icon. Any other value
        // leaves the icon as the holder last had it.
        switch (bean.getTeacher_sex()) {
            case 0:
                holder.itemSex.setVisibility(View.VISIBLE);
                holder.itemSex.setImageResource(R.drawable.teacher_woman);
                break;
            case 1:
                holder.itemSex.setVisibility(View.VISIBLE);
                holder.itemSex.setImageResource(R.drawable.teacher_man);
                break;
            case 2:
                holder.itemSex.setVisibility(View.GONE);
                break;
        }
        PicUtils.setAvatar(holder.courseIvCover, bean.getTeacher_id());
        holder.itemClickRating.setStar(bean.getStar());

        // Only the reserve button is clickable; a tap on the rest of the row is not handled here.
        holder.itemClickOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ReserveDialog reserveDialog = new ReserveDialog(mContext);
                // MONTH is zero-based, hence the +1, and %02d pads to two digits: March 5 gives
                // "03月05日".
                reserveDialog.setDate(String.format("%02d", calendar.get(Calendar.MONTH) + 1) + "月" + String.format("%02d", calendar.get(Calendar.DATE)) + "日");
                // DAY_OF_WEEK runs from 1 to 7, so the index falls from 0 to 6; Sunday maps to
                // weeks[0].
                reserveDialog.setDay(Constants.weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
                // HOUR_OF_DAY is on a 24-hour clock, so 9:05 pm formats as "21:05".
                reserveDialog.setTime(String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY)) + ":" + String.format("%02d", calendar.get(Calendar.MINUTE)));
                reserveDialog.setOnConfirmListener(new ReserveDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (onChooseListener != null) {
                            // position is final, captured when the row was bound, so confirming
                            // reports that row's index.
                            onChooseListener.onChoose(position);
                        }
                    }
                });
                reserveDialog.show();
                VdsAgent.showDialog(reserveDialog);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_choose_teacher;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_click_order)
        TextView itemClickOrder;
        @BindView(R.id.item_click_rating)
        RatingBar itemClickRating;
        @BindView(R.id.course_iv_cover)
        CircleImageView courseIvCover;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_age)
        TextView itemAge;
        @BindView(R.id.item_sex)
        ImageView itemSex;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the position of the row whose reservation the user confirmed in the dialog.
     */
    public interface OnChooseListener {
        public void onChoose(int position);
    }

}
