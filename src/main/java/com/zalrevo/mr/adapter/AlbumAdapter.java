/*
 * Shows teacher media entries as picture tiles, adds a play badge on video entries, and passes row
 * taps to an optional listener. BaseListAdapter drives it through getLayoutId, getViewHolder and
 * initView. The ViewHolder binds its views when it is built. Each bind sets the picture and the
 * badge, then installs a fresh click handler that reports the bound position.
 */
package com.zalrevo.mr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseListAdapter;
import com.zalrevo.mr.http.Bean.TeacherInfoBean;
import com.zalrevo.mr.utils.PicUtils;

import java.util.List;

public class AlbumAdapter extends BaseListAdapter<TeacherInfoBean.ResultBean.ShowBean, AlbumAdapter.ViewHolder> {
    /**
     * Null until setOnItemClickListener is called; while it is null, tapping a tile does nothing.
     */
    private AdapterView.OnItemClickListener onItemClickListener;

    public AlbumAdapter(Context context, List<TeacherInfoBean.ResultBean.ShowBean> list) {
        super(context, list);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void initView(TeacherInfoBean.ResultBean.ShowBean showBean, ViewHolder holder, final int position) {
        PicUtils.setPic(holder.itemPic, showBean.getUrl(), R.drawable.mask);
        // Both branches set visibility because a recycled holder keeps the previous row's badge
        // state. A type such as "video/mp4" contains "video" and shows the badge; "image/jpeg"
        // hides it.
        if (showBean.getType().contains("video")){
            holder.itemPlay.setVisibility(View.VISIBLE);
        }else {
            holder.itemPlay.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onItemClickListener != null) {
                    // Only the position carries data here: parent, view and id are passed as null,
                    // null and 0, so listeners must read nothing else.
                    onItemClickListener.onItemClick(null, null, position, 0);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_album;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_pic)
        RoundCornerImageView itemPic;
        @BindView(R.id.item_play)
        ImageView itemPlay;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class, which throws if a
            // required id is missing from itemView.
            ButterKnife.bind(this, itemView);
        }

    }
}
