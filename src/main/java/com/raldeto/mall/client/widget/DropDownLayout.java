/*
 * Full-size FrameLayout that holds one content view at a time and switches between VISIBLE and
 * GONE. It calls the hide listener only when it actually goes from shown to hidden.
 */
package com.raldeto.mall.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Overlay that drops its content view down over a dimmed background; a tap on the background
 * hides it. Starts hidden.
 */
public class DropDownLayout extends FrameLayout {
    private onHideListener mOnHideListener;

    public DropDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 0x80 alpha over black gives a half-transparent dim.
        setBackgroundColor(0x80000000);
        setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    public void setContentView(View view) {
        // Any earlier content is dropped, so only the latest view is shown.
        removeAllViews();
        // A clickable content view takes its own taps, so touching the content does not reach the
        // background listener and hide the overlay.
        view.setClickable(true);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void toggle() {
        if (getVisibility() == VISIBLE) {
            hide();
        } else {
            setVisibility(VISIBLE);
        }
    }

    public void hide() {
        // Hiding an already hidden layout does nothing and fires no callback. Showing through
        // toggle never calls the listener.
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            if (mOnHideListener != null) {
                mOnHideListener.onHide();
            }
        }
    }

    public void setOnHideListener(onHideListener listener) {
        mOnHideListener = listener;
    }

    public interface onHideListener {
        void onHide();
    }
}
