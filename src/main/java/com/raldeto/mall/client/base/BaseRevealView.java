/*
 * Contract for views that give the user feedback: success, failure or plain toasts; message
 * dialogs with an optional title, click listener or cancel option; a progress indicator with an
 * optional message; and an empty-state view chosen by resource id.
 */
package com.raldeto.mall.client.base;

import android.view.View;

public interface BaseRevealView {
    void showSuccessToast(String msg);

    void showFailedToast(String msg);
    void showToast(String msg);

    void showMessageDialog(String message);

    void showMessageDialog(String title, String message);

    void showMessageDialog(String title, String message, View.OnClickListener onClickListener);

    void showMessageDialogWithCancel(String title, String message, View.OnClickListener onClickListener);

    void showProgress();

    void showProgress(String message);

    void hideProgress();
    void cancelToast();

    void showEmptyView(int resId);

    void hideEmptyView();
}
