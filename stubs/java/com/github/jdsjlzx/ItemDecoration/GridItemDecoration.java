// Stand-in for LRecyclerView's GridItemDecoration: spacing between the cells of a grid, filled
// with a colour. The refresh header and load-more footer of an LRecyclerViewAdapter get none.
package com.github.jdsjlzx.ItemDecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;
    private final Paint paint = new Paint();

    /**
     * @param horizontalSpace pixels between two cells of a row
     * @param verticalSpace   pixels between two rows
     * @param color           colour drawn in the gaps
     */
    public GridItemDecoration(int horizontalSpace, int verticalSpace, int color) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || !isCell(parent, position)
                || !(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)
                || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int column = lp.getSpanIndex();
        int lastColumn = column + lp.getSpanSize() - 1;
        // Each cell gives up the same width, so the cells stay equal: with 2 columns and 8px,
        // the left cell has 4px on its right and the right cell 4px on its left.
        outRect.left = column * horizontalSpace / spanCount;
        outRect.right = horizontalSpace - (lastColumn + 1) * horizontalSpace / spanCount;
        if (cellIndex(parent, position) >= spanCount) {
            outRect.top = verticalSpace;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !isCell(parent, position)) {
                continue;
            }
            parent.getLayoutManager().calculateItemDecorationsForChild(child, offsets);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            if (offsets.left > 0) {
                c.drawRect(left - offsets.left, top - offsets.top, left, bottom, paint);
            }
            if (offsets.right > 0) {
                c.drawRect(right, top - offsets.top, right + offsets.right, bottom, paint);
            }
            if (offsets.top > 0) {
                c.drawRect(left - offsets.left, top - offsets.top, right + offsets.right, top, paint);
            }
        }
    }

    private static boolean isCell(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        return !(adapter instanceof LRecyclerViewAdapter) || ((LRecyclerViewAdapter) adapter).isInnerItem(position);
    }

    /**
     * Index among the grid's cells, not counting a refresh header.
     */
    private static int cellIndex(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter instanceof LRecyclerViewAdapter && !((LRecyclerViewAdapter) adapter).isInnerItem(0)) {
            return position - 1;
        }
        return position;
    }
}
