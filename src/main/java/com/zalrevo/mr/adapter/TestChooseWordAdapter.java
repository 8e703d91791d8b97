/*
 * A single-choice list of text answers. Each string becomes the label of a card. The shared
 * chooseIndex marks which card is highlighted. A tap stores the card's position, reports it to an
 * optional OnChooseListener, and then rebinds every row. The rebind paints the chosen card in the
 * highlight colour and every other card in the faint one, so at most one card is highlighted at a
 * time.
 */
package com.zalrevo.mr.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseListAdapter;

import java.util.List;

public class TestChooseWordAdapter extends BaseListAdapter<String, TestChooseWordAdapter.ViewHolder> {

    /**
     * -1 means no answer is chosen, so every card starts in the unselected colour.
     */
    private int chooseIndex = -1;
    private OnChooseListener onChooseListener;

    public TestChooseWordAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void initView(String word, ViewHolder viewHolder, final int position) {
        viewHolder.itemAnswer.setText(word);
        // Both branches set the colour, so a recycled card always matches the current choice
        // rather than an old one.
        if (chooseIndex == position) {
            viewHolder.itemButton.setCardBackgroundColor(Color.parseColor("#58c8d5"));
        } else {
            // An #AARRGGBB value with alpha 0x1A, which is 26 out of 255, so the card is close to
            // transparent.
            viewHolder.itemButton.setCardBackgroundColor(Color.parseColor("#1AFFFFFF"));
        }
        viewHolder.itemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Sets the index before notifying, so that the listener and the rebind both see
                // the new choice. For example, tapping position 1 reports 1, and after the rebind
                // only card 1 has the highlight colour.
                chooseIndex = position;
                if (onChooseListener != null) {
                    onChooseListener.onChoose(position);
                }
                // Every row is redrawn so that the previously highlighted card goes back to the
                // unselected colour.
                notifyDataSetChanged();
            }
        });
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_test_choose_word;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_button)
        CardView itemButton;
        @BindView(R.id.item_answer)
        TextView itemAnswer;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the tapped position, which indexes the adapter's list of answer strings.
     */
    public interface OnChooseListener {
        void onChoose(int index);
    }
}
