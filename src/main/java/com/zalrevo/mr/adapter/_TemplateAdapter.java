/*
 * Skeleton list adapter for strings that inflates the item_introduce layout for each row, wraps
 * the view in a holder with no bound fields, and leaves the row content untouched on bind. Rows
 * therefore show only whatever the layout itself contains.
 */
package com.zalrevo.mr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseListAdapter;

import java.util.List;

public class _TemplateAdapter extends BaseListAdapter<String, _TemplateAdapter.ViewHolder>
{

    public _TemplateAdapter(Context context, List<String> dataList)
    {
        super(context, dataList);
    }

    @Override
    protected ViewHolder getViewHolder(View contentView)
    {
        return new ViewHolder(contentView);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.item_introduce;
    }

    /**
     * Nothing is set here, so a recycled row keeps whatever state its view already had.
     */
    @Override
    public void initView(String model, final ViewHolder holder, final int position)
    {

    }


    static class ViewHolder  extends RecyclerView.ViewHolder
    {
        ViewHolder(View itemView)
        {
            super(itemView);
            // No fields are annotated, so this bind call connects no views.
            ButterKnife.bind(this, itemView);
        }
    }

}
