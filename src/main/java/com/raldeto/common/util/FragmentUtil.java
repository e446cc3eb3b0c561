/*
 * Adds a fragment to a container view in one transaction. commit() schedules it rather than
 * running it immediately, and it throws if the activity's state is already saved.
 */
package com.raldeto.common.util;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public final class FragmentUtil {
    private FragmentUtil() {
    }

    public static void addFragment(FragmentActivity activity, Fragment fragment, @IdRes int containerId, String tag) {
        activity.getSupportFragmentManager().beginTransaction().add(containerId, fragment, tag).commit();
    }
}
