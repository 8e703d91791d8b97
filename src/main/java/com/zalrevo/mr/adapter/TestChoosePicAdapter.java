/*
 * A single-choice list of pictures, where each string item is handed to PicUtils.setPic together
 * with R.drawable.test_pic. One chooseIndex field holds the selection for the whole adapter. A tap
 * on a picture stores its position, reports it to an optional OnChoosedListener, and then rebinds
 * every row. The rebind makes only the radio button whose position equals chooseIndex show as
 * checked.
 */
package com.zalrevo.mr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseListAdapter;
import com.zalrevo.mr.utils.PicUtils;

import java.util.List;

public class TestChoosePicAdapter extends BaseListAdapter<String, TestChoosePicAdapter.ViewHolder> {

    /**
     * -1 means nothing is chosen yet; positions start at 0, so no radio button is checked until
     * the first tap.
     */
    private int chooseIndex = -1;
    private OnChoosedListener onChoosedListener;

    public TestChoosePicAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void initView(String bean, ViewHolder viewHolder, final int position) {
        PicUtils.setPic(viewHolder.itemPic, bean, R.drawable.test_pic);
        viewHolder.itemPic.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Stores the position first so that the listener and the following rebind both see
                // the new choice. For example, tapping position 2 after 0 reports 2, and the
                // rebind unchecks row 0 and checks row 2.
                chooseIndex = position;
                if (onChoosedListener != null) {
                    onChoosedListener.onChosen(chooseIndex);
                }
                // Redraws all rows because the previously checked row must also be unchecked;
                // updating only the tapped row would leave two radio buttons checked.
                notifyDataSetChanged();
            }
        });
        // The radio button cannot be clicked, so it cannot change its own checked state apart from
        // chooseIndex; a choice can only be made by tapping the picture.
        viewHolder.itemCheckBox.setClickable(false);
        // Runs on every bind, which also resets a recycled radio button that was checked for
        // another position.
        viewHolder.itemCheckBox.setChecked(chooseIndex == position);
    }

    public void setOnChoosedListener(OnChoosedListener onChoosedListener) {
        this.onChoosedListener = onChoosedListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_test_choose_pic;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_pic)
        RoundCornerImageView itemPic;
        @BindView(R.id.item_checkbox)
        RadioButton itemCheckBox;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the chosen position, which is the index into the adapter's list.
     */
    public interface OnChoosedListener {
        void onChosen(int index);
    }
}
