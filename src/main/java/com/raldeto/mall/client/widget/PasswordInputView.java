/*
 * Replaces the usual text drawing with a custom onDraw: a grey outline split into six square
 * cells, with a black dot in each cell already filled. Input is limited to six numeric characters,
 * and the listener fires from onTextChanged when the text reaches that length.
 */
package com.raldeto.mall.client.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Six-digit password field drawn as six boxes with a dot per digit; reports the password once
 * all six are entered.
 */
public class PasswordInputView extends EditText {
    private static final int LENGTH = 6;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private InputCompleteListener mListener;

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackgroundColor(Color.WHITE);
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is one sixth of the width so each cell is square: 600 px wide gives 100 px tall.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() / LENGTH);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) LENGTH;
        mPaint.setColor(Color.GRAY);
        mPaint.setStyle(Paint.Style.STROKE);
        // Stopping one pixel short keeps the right and bottom strokes inside the view.
        canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, mPaint);
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(cell * i, 0, cell * i, getHeight(), mPaint);
        }
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.FILL);
        // length() is the current text length, so dots fill from the left; with 100 px cells each
        // dot has a radius of 12.5, centred in its cell.
        for (int i = 0; i < length(); i++) {
            canvas.drawCircle(cell * i + cell / 2, getHeight() / 2f, cell / 8, mPaint);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Fires again each time the text returns to six characters, for example after a deletion
        // and a new digit.
        if (text.length() == LENGTH && mListener != null) {
            mListener.onComplete(text.toString());
        }
    }

    public interface InputCompleteListener {
        void onComplete(String str);
    }
}
