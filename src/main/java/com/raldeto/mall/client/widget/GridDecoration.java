/*
 * Computes each cell's offsets from its column so every cell gives up the same total width and all
 * gaps come out equal.
 */
package com.raldeto.mall.client.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps between the cells of a GridLayoutManager, optionally also along the edges; a header
 * in position 0 gets none.
 */
public class GridDecoration extends RecyclerView.ItemDecoration {
    private int mSpacing;
    private boolean mIncludeEdge;
    private boolean mHasHeader;

    public GridDecoration(int spacing, boolean includeEdge, boolean hasHeader) {
        mSpacing = spacing;
        mIncludeEdge = includeEdge;
        mHasHeader = hasHeader;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With a header, positions shift down by one so the first grid cell counts as 0 and the
        // header, now -1, gets no offset.
        int position = parent.getChildAdapterPosition(view) - (mHasHeader ? 1 : 0);
        if (position < 0) {
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int column = position % spanCount;
        if (mIncludeEdge) {
            // Spacing 30 over 3 columns gives left/right of 30/10, 20/20 and 10/30: each cell
            // loses 40 and inner gaps are 10 + 20 = 30.
            outRect.left = mSpacing - column * mSpacing / spanCount;
            outRect.right = (column + 1) * mSpacing / spanCount;
            outRect.top = position < spanCount ? mSpacing : 0;
            outRect.bottom = mSpacing;
        } else {
            // Spacing 30 over 3 columns gives 0/20, 10/10 and 20/0: each cell loses 20, inner gaps
            // are 30 and the outer edges 0.
            outRect.left = column * mSpacing / spanCount;
            outRect.right = mSpacing - (column + 1) * mSpacing / spanCount;
            outRect.top = position >= spanCount ? mSpacing : 0;
        }
    }
}
