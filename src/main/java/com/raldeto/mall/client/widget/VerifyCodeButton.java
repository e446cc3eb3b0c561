/*
 * A click asks the listener, and only a true reply saves the current text, disables the button and
 * starts a 60 s timer with 1 s ticks. When the timer finishes it restores the text and enables the
 * button again.
 */
package com.raldeto.mall.client.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * Button that, when its listener accepts a click, stays disabled for 60 s showing the seconds
 * left, then shows its own text again.
 */
public class VerifyCodeButton extends Button {
    private CharSequence mText;
    private OnVerifyButtonClickListener mListener;
    private CountDownTimer mTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Rounds up to whole seconds because ticks arrive slightly early: 59990 ms left shows
            // 60, and 999 ms shows 1.
            setText(String.format("%ds后重发", (millisUntilFinished + 999) / 1000));
        }

        @Override
        public void onFinish() {
            setText(mText);
            setEnabled(true);
        }
    };

    public VerifyCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null && mListener.onClick(v)) {
                    // Saved before the first tick overwrites the label.
                    mText = getText();
                    setEnabled(false);
                    mTimer.start();
                }
            }
        });
    }

    public void setOnVerifyButtonClickListener(OnVerifyButtonClickListener listener) {
        mListener = listener;
    }

    public interface OnVerifyButtonClickListener {
        boolean onClick(View v);
    }
}
