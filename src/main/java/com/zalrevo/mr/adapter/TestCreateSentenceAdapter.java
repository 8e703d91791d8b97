/*
 * Shows a list of strings as checkable rows and lets the user choose at most chooseNumber of them,
 * which is three unless setChooseNumber changes it. The chosen state lives in a position-keyed
 * SparseBooleanArray rather than in the views, because row views are recycled. Each bind rebuilds
 * a row from that array. Each user toggle updates the array, reports the new state to the optional
 * OnItemChooseListener, and then refreshes the whole list. cancelPosition lets the owner clear a
 * choice from outside.
 */
package com.zalrevo.mr.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseListAdapter;

import java.util.List;

public class TestCreateSentenceAdapter extends BaseListAdapter<String, TestCreateSentenceAdapter.ViewHolder>
{
    //用SparseBooleanArray来记录NO被选中的情况。
    private SparseBooleanArray sparseArray=new SparseBooleanArray();
    /**
     * May stay null; every call site checks for null before using it.
     */
    private OnItemChooseListener onItemChooseListener;
    /**
     * Upper bound on how many positions may be chosen at once.
     */
    private int chooseNumber = 3;


    public TestCreateSentenceAdapter(Context context, List<String> dataList)
    {
        super(context, dataList);
    }

    @Override
    protected TestCreateSentenceAdapter.ViewHolder getViewHolder(View contentView)
    {
        return new TestCreateSentenceAdapter.ViewHolder(contentView);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.item_test_create_sentence;
    }

    @Override
    public void initView(String model, final ViewHolder holder, final int position)
    {
        // The old listener is removed first so that setChecked on a recycled view does not fire it
        // and toggle the state of whichever position the view showed before.
        holder.itemCheckBox.setOnCheckedChangeListener(null);
        holder.itemCheckBox.setChecked(sparseArray.get(position,false));
        holder.itemCheckBox.setText(model);
        // Chosen rows get white text and unchosen rows get dark grey, both read from the stored
        // state and not from the view.
        if (sparseArray.get(position, false))
            holder.itemCheckBox.setTextColor(Color.parseColor("#ffffff"));
        else
            holder.itemCheckBox.setTextColor(Color.parseColor("#4d4d4d"));
        holder.itemCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener(){
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked) {
                    // Counts chosen positions from 0 up to the current list size, so entries for
                    // positions past the end of the list are not counted.
                    int count = 0;
                    for (int i = 0; i < mList.size(); i ++) {
                        if (sparseArray.get(i, false))
                            count ++;
                    }
                    // For example, with chooseNumber 3 and two rows chosen, count is 2 and the
                    // check is accepted. With three already chosen, the array is left as it was,
                    // and the refresh below turns the box back off.
                    if (count < chooseNumber) {
                        // Flips the stored value rather than setting it to true, so the new state
                        // is whatever it was not before this click.
                        sparseArray.put(position, !sparseArray.get(position, false));
                        if (onItemChooseListener != null)
                            onItemChooseListener.OnChoose(position, sparseArray.get(position, false));
                    }
                }
                else {
                    sparseArray.put(position, !sparseArray.get(position, false));
                    if (onItemChooseListener != null)
                        onItemChooseListener.OnChoose(position, sparseArray.get(position, false));
                }
                // Rebinding every row applies the new text colours and reverts any checkbox whose
                // check was refused.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Afterwards the position reads as not chosen. The listener is not told about this change.
     */
    public void cancelPosition(int position) {
        sparseArray.delete(position);
        notifyDataSetChanged();
    }

    public void setOnItemChooseListener(OnItemChooseListener onItemChooseListener) {
        this.onItemChooseListener = onItemChooseListener;
    }
    static class ViewHolder  extends RecyclerView.ViewHolder
    {
        @BindView(R.id.item_checkbox)
        CheckBox itemCheckBox;

        ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The new limit is applied only to later checks. Positions that are already chosen are not
     * trimmed, and a value of 0 or less refuses every new check.
     */
    public void setChooseNumber(int chooseNumber) {
        this.chooseNumber = chooseNumber;
    }

    public interface OnItemChooseListener {
        /**
         * isChosen is the value stored after the toggle.
         */
        void OnChoose(int position, boolean isChosen);
    }
}
