// Stand-in for MultiImageSelector's starter: opens the picker screen, which returns the chosen file paths under "select_result".
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class MultiImageSelector {
    private boolean mShowCamera;

    public static MultiImageSelector create(Context context) {
        return new MultiImageSelector();
    }

    public MultiImageSelector showCamera(boolean show) {
        mShowCamera = show;
        return this;
    }

    /** One image per pick; the picker screen only picks one. */
    public MultiImageSelector single() {
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, mShowCamera);
        activity.startActivityForResult(intent, requestCode);
    }
}
