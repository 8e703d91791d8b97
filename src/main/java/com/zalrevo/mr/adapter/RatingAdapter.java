/*
 * Shows rating tags as a list of checkboxes. getLayoutId and getViewHolder give BaseListAdapter
 * the row layout and holder, and initView fills each row from its item. A tap sends the row
 * position and the checkbox's new state to the single listener set through setOnCheckedListener.
 * The adapter never writes that state back to the item, so the item's flag stays unchanged until
 * the listener updates it.
 */
package com.zalrevo.mr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseListAdapter;
import com.zalrevo.mr.dialog.RatingDialog;

import java.util.List;

/**
 * One checkbox per rating tag, showing the item's text and checked state. A tap reports the row's
 * position and its new state; the caller keeps the state in its items.
 */
public class RatingAdapter extends BaseListAdapter<RatingDialog.ItemClass, RatingAdapter.ViewHolder> {

    private OnCheckedListener onCheckedListener;

    public RatingAdapter(Context context, List<RatingDialog.ItemClass> list) {
        super(context, list);
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_rating;
    }

    @Override
    public void initView(RatingDialog.ItemClass item, final ViewHolder holder, final int position) {
        holder.itemCheckBox.setText(item.getContent());
        holder.itemCheckBox.setChecked(item.isChecked());
        holder.itemCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With no listener set, a tap still toggles the box on screen but nothing is
                // reported.
                if (onCheckedListener != null) {
                    // The click has already toggled the box, so isChecked gives the new state.
                    onCheckedListener.onChecked(position, holder.itemCheckBox.isChecked());
                }
            }
        });
    }

    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_checkbox)
        CheckBox itemCheckBox;

        ViewHolder(View view) {
            super(view);
            // Fills itemCheckBox through RatingAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnCheckedListener {
        void onChecked(int position, boolean isChecked);
    }
}
