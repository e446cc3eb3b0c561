/*
 * Reserves space under each list child and paints a rectangle in the divider colour there. The
 * one-argument constructor takes its height from dimenDividerHeight.
 */
package com.raldeto.mall.client.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raldeto.mall.client.R;

/**
 * Divider of the given height below every item of a vertical list.
 */
public class DefaultDecoration extends RecyclerView.ItemDecoration {
    private Paint mPaint = new Paint();
    private int mHeight;

    public DefaultDecoration(Context context) {
        this(context, R.dimen.dimenDividerHeight);
    }

    public DefaultDecoration(Context context, @DimenRes int heightRes) {
        mHeight = context.getResources().getDimensionPixelSize(heightRes);
        mPaint.setColor(ContextCompat.getColor(context, R.color.colorDividerLine));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item, the last included, gets mHeight pixels below it and no offset on any other
        // side.
        outRect.set(0, 0, 0, mHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Starting below the child's bottom margin places the rectangle in the space that
            // getItemOffsets reserved.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            // Spans the list's width inside its left and right padding. Because this is onDraw, it
            // is painted beneath the items.
            c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mHeight, mPaint);
        }
    }
}
