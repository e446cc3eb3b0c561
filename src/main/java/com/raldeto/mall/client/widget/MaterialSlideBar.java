/*
 * Splits its height into 26 equal rows, draws one letter centred in each, and maps the y position
 * of a touch to the row it falls in.
 */
package com.raldeto.mall.client.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.raldeto.common.util.UIUtil;

/**
 * Vertical A-Z index; touching or sliding over it reports the letter under the finger.
 */
public class MaterialSlideBar extends View {
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangeListener mListener;

    public MaterialSlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextSize(UIUtil.dp2px(context, 12));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) LETTERS.length();
        for (int i = 0; i < LETTERS.length(); i++) {
            // Subtracting half of ascent plus descent moves the baseline so the glyph is centred
            // on the row's middle, cell * i + cell / 2.
            canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, cell * i + cell / 2 - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Height 520 gives rows 20 px tall; y = 130 yields 6.5, truncated to 6, which is G.
        // Indexes outside 0 to 25 report nothing.
        int index = (int) (event.getY() / getHeight() * LETTERS.length());
        if (mListener != null && index >= 0 && index < LETTERS.length()) {
            mListener.onLetterChange(LETTERS.substring(index, index + 1));
        }
        // Returning true for every event keeps move events coming after the down; a letter is
        // reported again on each event, even within the same row.
        return true;
    }

    public interface OnLetterChangeListener {
        void onLetterChange(String letter);
    }
}
