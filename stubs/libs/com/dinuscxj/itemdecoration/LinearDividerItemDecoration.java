// Stand-in for dinuscxj's linear list divider: the divider drawable sits between neighbouring items.
package com.dinuscxj.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LinearDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int mOrientation;
    private Drawable mDivider;

    /** orientation: 0 horizontal list, 1 vertical list. */
    public LinearDividerItemDecoration(Context context, int orientation) {
        mOrientation = orientation;
    }

    public void setDivider(Drawable divider) {
        mDivider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null || parent.getChildAdapterPosition(view) == state.getItemCount() - 1) return;
        if (mOrientation == LinearLayoutManager.HORIZONTAL) outRect.right = mDivider.getIntrinsicWidth();
        else outRect.bottom = mDivider.getIntrinsicHeight();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) return;
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                mDivider.setBounds(child.getRight(), child.getTop(), child.getRight() + mDivider.getIntrinsicWidth(), child.getBottom());
            } else {
                mDivider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mDivider.getIntrinsicHeight());
            }
            mDivider.draw(c);
        }
    }
}
