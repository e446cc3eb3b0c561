package com.raldeto.mall.client.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import com.raldeto.mall.client.App;

import java.util.List;

/**
 * Static helpers about the running app. One checks whether the current process is the app's main
 * process; the other checks whether one fixed package is installed.
 */
public class AppUtil {
    /**
     * True in the app's main process only.
     */
    public static boolean shouldInit() {
        ActivityManager am = (ActivityManager) App.get().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
        if (infos != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : infos) {
                // Finds this process by pid and compares its name with the package name, which the
                // main process carries. A null list or no matching entry gives false.
                if (info.pid == pid) return App.get().getPackageName().equals(info.processName);
            }
        }
        return false;
    }

    public static boolean isWeixinAvilible(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // case returns false.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
