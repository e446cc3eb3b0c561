/*
 * Reserves room for the dividers in getItemOffsets and paints them into that room in onDraw; both
 * use the same column test, so painted and reserved space match. Both drawables must be set before
 * the list is laid out or drawn, since their sizes are read directly. Each cell is taken to fill
 * one span, with its column being position modulo span count once the header positions are
 * removed.
 */
package com.raldeto.mall.client.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Drawable dividers between the cells of a vertical grid, skipping the first headerCount
 * positions: the horizontal one below each cell, the vertical one right of all but the last column.
 */
public class GridDividerWithoutHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private int mHeaderCount;
    private Drawable mHorizontalDivider;
    private Drawable mVerticalDivider;

    public GridDividerWithoutHeaderItemDecoration(Context context, int orientation, int headerCount) {
        mHeaderCount = headerCount;
    }

    public void setHorizontalDivider(Drawable divider) {
        mHorizontalDivider = divider;
    }

    public void setVerticalDivider(Drawable divider) {
        mVerticalDivider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - mHeaderCount;
        if (position < 0) {
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // With 3 columns, columns 0 and 1 get the vertical divider's width on the right and column
        // 2 gets none.
        outRect.right = position % spanCount < spanCount - 1 ? mVerticalDivider.getIntrinsicWidth() : 0;
        outRect.bottom = mHorizontalDivider.getIntrinsicHeight();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child) - mHeaderCount;
            if (position < 0) {
                // Header rows get neither divider.
                continue;
            }
            int right = child.getRight();
            if (position % spanCount < spanCount - 1) {
                // Widening right first makes the horizontal divider below also run under the
                // vertical one, filling the corner where the two cross.
                right += mVerticalDivider.getIntrinsicWidth();
                mVerticalDivider.setBounds(child.getRight(), child.getTop(), right, child.getBottom());
                mVerticalDivider.draw(c);
            }
            mHorizontalDivider.setBounds(child.getLeft(), child.getBottom(), right, child.getBottom() + mHorizontalDivider.getIntrinsicHeight());
            mHorizontalDivider.draw(c);
        }
    }
}
