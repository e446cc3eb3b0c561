/*
 * Inflates a start icon and a search EditText into the toolbar and exposes them through small
 * setters. The box starts out non-editable: it cannot take focus, so a tap reaches the search-view
 * listener as a click. setEditable(true) lets it take focus and input like a normal field.
 */
package com.raldeto.mall.client.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.raldeto.mall.client.R;

/**
 * Toolbar with a start icon and a search box. While not editable the box only reports clicks.
 */
public class SearchToolbar extends Toolbar {
    private ImageView mStartView;
    private EditText mEditText;
    private OnSearchViewClickListener mSearchViewClickListener;

    public SearchToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A set (empty) title keeps the activity label out when this is the support action bar.
        setTitle("");
        inflate(context, R.layout.layout_search_toolbar, this);
        mStartView = findViewById(R.id.iv_search_start);
        mEditText = findViewById(R.id.et_search);
        mEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSearchViewClickListener != null) {
                    mSearchViewClickListener.onClick(v);
                }
            }
        });
        // Without this, a first tap would focus the field and raise the keyboard instead of
        // reaching the click listener.
        setEditable(false);
    }

    public void setEditable(boolean editable) {
        // All three follow editable, so the field cannot gain focus or show a cursor while it acts
        // as a button.
        mEditText.setFocusable(editable);
        mEditText.setFocusableInTouchMode(editable);
        mEditText.setCursorVisible(editable);
    }

    public EditText getEditText() {
        return mEditText;
    }

    public void setStartSrc(@DrawableRes int resId) {
        mStartView.setImageResource(resId);
    }

    /**
     * The selected state lets a state-list drawable on the icon switch images; getStartSelected
     * reads it back.
     */
    public void setStartSelected(boolean selected) {
        mStartView.setSelected(selected);
    }

    public boolean getStartSelected() {
        return mStartView.isSelected();
    }

    public void setOnStartClickListener(final OnStartClickListener listener) {
        mStartView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }

    public void setOnSearchViewClickListener(OnSearchViewClickListener listener) {
        mSearchViewClickListener = listener;
    }

    public interface OnStartClickListener {
        void onClick(View view);
    }

    public interface OnSearchViewClickListener {
        void onClick(View view);
    }
}
