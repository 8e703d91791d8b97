package com.zalrevo.mr.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Test help for lists: a tab's fragment in the main screen, and a list's row laid out and bound.
 */
public class ListRows {

    /** The row at the adapter position (an LRecyclerView's header is position 0), laid out on a tall screen. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
