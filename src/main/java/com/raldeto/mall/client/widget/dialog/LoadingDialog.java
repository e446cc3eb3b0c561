/*
 * A DialogFragment whose message can be set before or after its view exists: setMessage stores the
 * text and also writes it to the TextView once onCreateView has created it. The Back key is
 * handled in the dialog's key listener instead of by the normal cancel.
 */
package com.raldeto.mall.client.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.raldeto.mall.client.R;

/**
 * Spinner with a message. Touches outside do nothing; Back asks the force-close listener and
 * closes the dialog unless the listener returns true.
 */
public class LoadingDialog extends DialogFragment {
    private TextView mMessageView;
    private String mMessage;
    private OnForceCloseListener mOnForceCloseListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Must run before the content view is set, which DialogFragment does later.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                // Acting only on ACTION_UP means one press closes the dialog at most once;
                // returning true below also swallows ACTION_DOWN, so the dialog's own Back cancel
                // never runs.
                if (event.getAction() == KeyEvent.ACTION_UP
                        && (mOnForceCloseListener == null || !mOnForceCloseListener.onForceClose(dialog))) {
                    // Allowing state loss avoids the exception a plain dismiss throws once the
                    // host has saved its state.
                    dismissAllowingStateLoss();
                }
                return true;
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_loading, container, false);
        mMessageView = view.findViewById(R.id.tv_loading_message);
        // Applies text given to setMessage before the view existed.
        if (mMessage != null) {
            mMessageView.setText(mMessage);
        }
        return view;
    }

    public void setMessage(String message) {
        mMessage = message;
        if (mMessageView != null) {
            mMessageView.setText(message);
        }
    }

    public void setOnForceCloseListener(OnForceCloseListener listener) {
        mOnForceCloseListener = listener;
    }

    public interface OnForceCloseListener {
        boolean onForceClose(DialogInterface dialog);
    }
}
