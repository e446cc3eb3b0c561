package com.raldeto.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class UIUtil {
    private UIUtil() {
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds positive values to the nearest pixel; for example, 10dp at density
        // 2.75 gives 27.5 + 0.5, which truncates to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        // Pixel width of the current display metrics, which changes with orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // Falls back to the decor view when nothing has focus, so there is still a window token to
        // hide against.
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
