package com.raldeto.common.status;

import android.content.res.Resources;
import android.support.annotation.DimenRes;
import android.view.View;
import android.view.ViewGroup;

/** Under a translucent status bar: the head view grows by the status bar height and pads its content below it. */
public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    public static void stretchHeadNavigation(View head, @DimenRes int heightRes) {
        Resources res = head.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        int statusBar = id > 0 ? res.getDimensionPixelSize(id) : 0;
        ViewGroup.LayoutParams params = head.getLayoutParams();
        params.height = res.getDimensionPixelSize(heightRes) + statusBar;
        head.setLayoutParams(params);
        head.setPadding(head.getPaddingLeft(), head.getPaddingTop() + statusBar, head.getPaddingRight(), head.getPaddingBottom());
    }
}
