/*
 * Draws a 2 dp bar in the primary colour along the bottom edge while the view is selected.
 */
package com.raldeto.mall.client.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.TextView;

import com.raldeto.common.util.UIUtil;
import com.raldeto.mall.client.R;

/**
 * TextView underlined while selected.
 */
public class LineTextView extends TextView {
    private Paint mPaint = new Paint();
    private int mLineHeight;

    public LineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        mLineHeight = UIUtil.dp2px(context, 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isSelected()) {
            // Drawn after super.onDraw, so the bar sits on top of the background and text and
            // spans the full width.
            canvas.drawRect(0, getHeight() - mLineHeight, getWidth(), getHeight(), mPaint);
        }
    }
}
