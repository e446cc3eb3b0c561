/*
 * Keeps one Toast, so a new message replaces the current text instead of queuing another toast.
 * Calls from other threads are reposted to the main looper. init stores the application context
 * for building the toast.
 */
package com.raldeto.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** One reused Toast; shows on the main thread whatever thread calls. */
public final class ToastUtil {
    @SuppressLint("StaticFieldLeak")
    private static Context sContext;
    private static Toast sToast;

    private ToastUtil() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void show(final Context context, final String msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(context, msg));
            return;
        }
        if (sToast == null) {
            // Without init, the first caller's application context is used, so no activity is
            // held.
            sToast = Toast.makeText(sContext != null ? sContext : context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            // Reuses the existing toast with new text; show() displays it again.
            sToast.setText(msg);
        }
        sToast.show();
    }
}
