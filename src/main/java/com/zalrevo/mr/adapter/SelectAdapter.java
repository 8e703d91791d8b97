/*
 * Shows a list of plain strings, one per row. Row clicks are reported through the platform's
 * AdapterView.OnItemClickListener interface, with the clicked view and its position.
 */
package com.zalrevo.mr.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseListAdapter;

import java.util.List;

public class SelectAdapter extends BaseListAdapter<String, SelectAdapter.ViewHolder> {

    private AdapterView.OnItemClickListener onItemClickListener;

    public SelectAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_select;
    }

    @Override
    public void initView(String s, ViewHolder holder, final int position) {
        holder.itemContent.setText(s);
        // The whole row is clickable. The listener field is read at click time, so a listener set
        // after binding still takes effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onItemClickListener != null) {
                    // There is no AdapterView here, so the parent is passed as null and the id as
                    // 0. Listeners can rely only on the view and the position.
                    onItemClickListener.onItemClick(null, v, position, 0);
                }
            }
        });
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_content)
        AppCompatTextView itemContent;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
