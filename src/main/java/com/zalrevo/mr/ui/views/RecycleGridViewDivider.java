package com.zalrevo.mr.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps of dividerSize pixels between the cells of a GridLayoutManager grid (none on the outer
 * edges), filled with dividerColor. Column offsets are shared out so every cell keeps the same
 * width. The no-argument form draws 1 px light grey lines.
 */
public class RecycleGridViewDivider extends RecyclerView.ItemDecoration {

    private int dividerSize;
    private Paint paint;

    public RecycleGridViewDivider() {
        this(1, 0xFFE5E5E5);
    }

    public RecycleGridViewDivider(Context context, int dividerSize, int dividerColor) {
        this(dividerSize, dividerColor);
    }

    private RecycleGridViewDivider(int dividerSize, int dividerColor) {
        this.dividerSize = dividerSize;
        paint = new Paint();
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int column = position % spanCount;
        outRect.left = column * dividerSize / spanCount;
        outRect.right = dividerSize - (column + 1) * dividerSize / spanCount;
        outRect.top = position >= spanCount ? dividerSize : 0;
        outRect.bottom = 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            boolean lastColumn = position % spanCount == spanCount - 1;
            // The gap to the right of the cell, down to the bottom of the cell.
            if (!lastColumn) {
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, child.getTop(), left + dividerSize, child.getBottom(), paint);
            }
            // The gap above the cell, including the crossing with the gap to its right.
            if (position >= spanCount) {
                int bottom = child.getTop() - lp.topMargin;
                int right = lastColumn ? child.getRight() : child.getRight() + lp.rightMargin + dividerSize;
                c.drawRect(child.getLeft(), bottom - dividerSize, right, bottom, paint);
            }
        }
    }
}
