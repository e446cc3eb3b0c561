// Stand-in for dinuscxj's grid divider: gaps between columns and between rows of a GridLayoutManager, none at the outer edges.
package com.dinuscxj.itemdecoration;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable mVerticalDivider, mHorizontalDivider;

    /** orientation: 1 vertical grid (the only one used). */
    public GridDividerItemDecoration(Context context, int orientation) {
    }

    /** The gap between columns. */
    public void setVerticalDivider(Drawable divider) {
        mVerticalDivider = divider;
    }

    /** The gap between rows. */
    public void setHorizontalDivider(Drawable divider) {
        mHorizontalDivider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) return;
        int spans = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) return;
        int column = position % spans;
        int gap = mVerticalDivider == null ? 0 : mVerticalDivider.getIntrinsicWidth();
        outRect.left = column * gap / spans;
        outRect.right = gap - (column + 1) * gap / spans;
        if (position >= spans && mHorizontalDivider != null) outRect.top = mHorizontalDivider.getIntrinsicHeight();
    }
}
