/*
 * Backs a RecyclerView with a caller-supplied list: onCreateViewHolder inflates the subclass
 * layout and wraps it through getViewHolder, and onBindViewHolder hands the item at each position
 * to initView.
 */
package com.zalrevo.mr.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrevo.mr.utils.ActivityUtils;

import java.util.List;

public abstract class BaseListAdapter<T, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {

    /**
     * Held by reference, not copied; count and binding read it directly, so edits show once the
     * adapter is notified.
     */
    public List<T> mList;

    public Context mContext;

    private LayoutInflater mInflater;


    /**
     * @description 由子类生成ViewHolder
     */
    protected abstract V getViewHolder(View view);

    /**
     * @description 由子类提供view id
     */
    protected abstract int getLayoutId();

    public abstract void initView(final T entity, final V holder, int position);


    public BaseListAdapter(Context context, List<T> list) {
        this.mList = list;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public V onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies layout params.
        return getViewHolder(mInflater.inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(V holder, final int position) {
        T entity = mList.get(position);
        initView(entity, holder, position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Null or empty text leaves the view unchanged, so a recycled holder keeps the previous item's
     * text.
     */
    public void setText(TextView tv, String text) {
        if (!TextUtils.isEmpty(text)) {
            tv.setText(text);
        }
    }

    /**************************
     * 简化startActivity    *
     **************************/


    public void startActivity(Class cls, Object value) {
        // A single extra argument picks this overload rather than the varargs one.
        ActivityUtils.startActivity(mContext, cls, value);
    }


    public void startActivity(Class cls, Object... values) {
        ActivityUtils.startActivity(mContext, cls, values);
    }


}
