/*
 * getItemOffsets reserves the gap beside each laid-out item, and onDraw fills that same space with
 * the paint, one rectangle per attached child. Both methods branch on orientation alone, so any
 * value other than LinearLayoutManager.HORIZONTAL is drawn as a vertical list.
 */
package com.zalrevo.mr.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider for a linear list: a gap of dividerSize pixels after each item, to its right in a
 * horizontal list and below it in a vertical one, filled with dividerColor.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private int orientation;
    private int dividerSize;
    private Paint paint;

    public RecycleViewDivider(Context context, int orientation, int dividerSize, int dividerColor) {
        this.orientation = orientation;
        this.dividerSize = dividerSize;
        // One paint is built here and reused for every rectangle, so onDraw allocates nothing per
        // frame.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, dividerSize, 0);
        } else {
            outRect.set(0, 0, 0, dividerSize);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, and the last item gets a divider too, since nothing
        // skips it.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // The reserved offset sits outside the child's margin, so the rectangle starts
                // past it: right 300, margin 8, size 2 fills 308 to 310.
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, child.getTop(), left + dividerSize, child.getBottom(), paint);
            } else {
                int top = child.getBottom() + lp.bottomMargin;
                // The divider spans the child's own width, not the parent's padding or the child's
                // side margins.
                c.drawRect(child.getLeft(), top, child.getRight(), top + dividerSize, paint);
            }
        }
    }
}
