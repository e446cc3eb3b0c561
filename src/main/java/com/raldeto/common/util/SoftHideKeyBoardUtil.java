/*
 * Attaches a layout listener to the first child of the activity's content frame. On each layout
 * pass it compares the visible window bottom with the last value seen. If the keyboard covers more
 * than a quarter of the root height, it sets the child's height to that bottom; otherwise it
 * resets the height to MATCH_PARENT. assistActivity must run after setContentView, because the
 * constructor reads the content child.
 */
package com.raldeto.common.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/** adjustResize for full-screen/translucent windows: the content shrinks to the part the keyboard leaves visible. */
public final class SoftHideKeyBoardUtil {
    private final View mChild;
    private final FrameLayout.LayoutParams mParams;
    private int mUsableHeightPrevious;

    private SoftHideKeyBoardUtil(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChild = content.getChildAt(0);
        mParams = (FrameLayout.LayoutParams) mChild.getLayoutParams();
        mChild.getViewTreeObserver().addOnGlobalLayoutListener(this::resize);
    }

    public static void assistActivity(Activity activity) {
        new SoftHideKeyBoardUtil(activity);
    }

    private void resize() {
        Rect r = new Rect();
        mChild.getWindowVisibleDisplayFrame(r);
        int usableHeight = r.bottom;
        // Skipping unchanged heights stops requestLayout from re-triggering the listener
        // endlessly.
        if (usableHeight == mUsableHeightPrevious) return;
        int fullHeight = mChild.getRootView().getHeight();
        int keyboard = fullHeight - usableHeight;
        // For a root height of 2000, a visible bottom of 1200 gives a keyboard of 800, which is
        // over 500, so the child becomes 1200 tall. A bottom of 1900 gives 100 and restores
        // MATCH_PARENT.
        mParams.height = keyboard > fullHeight / 4 ? usableHeight : FrameLayout.LayoutParams.MATCH_PARENT;
        mChild.requestLayout();
        mUsableHeightPrevious = usableHeight;
    }
}
