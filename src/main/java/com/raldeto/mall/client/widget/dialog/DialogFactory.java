/*
 * Builds AlertDialogs and shows them at once, returning each one already on screen: a
 * confirm/cancel prompt, and a pay-password prompt built around PasswordInputView.
 */
package com.raldeto.mall.client.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.widget.PasswordInputView;

public class DialogFactory {

    /**
     * Shows a confirmation; onOk runs only for the confirm button.
     */
    public static AlertDialog getOkCancelDialog(Context context, String msg, final View.OnClickListener onOk) {
        // The cancel button has no listener, so it only closes the dialog.
        return new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the positive button's id here, so the callback gets that button
                        // as its view.
                        onOk.onClick(((AlertDialog) dialog).getButton(which));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Asks for the pay password; the dialog closes and listener gets it once all digits are in.
     */
    public static AlertDialog ShowVertifyPayPasswordDialog(Activity activity, final PasswordInputView.InputCompleteListener listener) {
        // Inflated with a null root because the dialog supplies the parent through setView.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_pay_password, null);
        PasswordInputView inputView = view.findViewById(R.id.password_input);
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("请输入支付密码")
                .setView(view)
                .setNegativeButton("取消", null)
                .show();
        inputView.setInputCompleteListener(new PasswordInputView.InputCompleteListener() {
            @Override
            public void onComplete(String str) {
                // Dismissed before the caller's callback runs, so that code sees the dialog
                // already closing.
                dialog.dismiss();
                listener.onComplete(str);
            }
        });
        return dialog;
    }
}
