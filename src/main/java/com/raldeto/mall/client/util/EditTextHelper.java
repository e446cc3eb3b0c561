/*
 * Acts as the one TextWatcher on every registered field and recomputes a single flag across all of
 * them, then hands it to the listener. Fields can only be added, never removed.
 */
package com.raldeto.mall.client.util;

import android.text.Editable;
import android.widget.EditText;

import com.raldeto.mall.client.widget.TextWatcherAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tells whether every added field holds at least its minimum length, on each change and when the
 * listener is set.
 */
public class EditTextHelper extends TextWatcherAdapter {
    private final List<EditEnableText> mTexts = new ArrayList<>();
    private OnTextChangeListener mListener;

    public void addEditTextWithMinLength(EditEnableText... texts) {
        mTexts.addAll(Arrays.asList(texts));
        for (EditEnableText text : texts) {
            // Because the helper registers itself, an edit in any one field re-checks every field.
            text.editText.addTextChangedListener(this);
        }
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mListener = listener;
        // Reports the current state at once, so the listener does not wait for the first edit. The
        // Editable argument is never read.
        afterTextChanged(null);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mListener == null) return;
        boolean meet = true;
        // With no fields added the loop never runs, and true is reported. A field that needs 6
        // characters but holds 5 makes the result false.
        for (EditEnableText text : mTexts) {
            if (text.editText.getText().length() < text.minLength) {
                meet = false;
                break;
            }
        }
        mListener.onAllMeet(meet);
    }

    public static class EditEnableText {
        EditText editText;
        int minLength;

        public EditEnableText(EditText editText, int minLength) {
            this.editText = editText;
            this.minLength = minLength;
        }
    }

    public interface OnTextChangeListener {
        void onAllMeet(boolean meet);
    }
}
