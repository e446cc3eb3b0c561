/*
 * Wraps one Toolbar, and most setters return the wrapper so calls can be chained. The hosting
 * activity is found by unwrapping the toolbar's context; it is used both to mirror the title and
 * to handle the up arrow.
 */
package com.raldeto.mall.client.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.support.annotation.MenuRes;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import com.raldeto.mall.client.R;

/**
 * Fluent wrapper over a Toolbar. The up arrow goes back through the hosting activity.
 */
public class ToolBarX {
    private Toolbar mToolbar;

    public ToolBarX(Toolbar toolbar) {
        mToolbar = toolbar;
    }

    public ToolBarX setTitle(CharSequence title) {
        mToolbar.setTitle(title);
        Activity activity = getActivity();
        // When the toolbar serves as the support action bar, the activity title would replace it.
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            activity.setTitle(title);
        }
        return this;
    }

    public ToolBarX setTitle(@StringRes int resId) {
        // getText keeps any styling in the string resource.
        return setTitle(mToolbar.getContext().getText(resId));
    }

    public ToolBarX setDisplayHomeAsUpEnabled(boolean enabled) {
        if (enabled) {
            // The back arrow comes from the AppCompat resources, and its click runs the same path
            // as the system Back key.
            mToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = getActivity();
                    // Does nothing if no activity is found in the context chain.
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
            });
        } else {
            // Removing the icon hides the button; the earlier click listener stays set.
            mToolbar.setNavigationIcon(null);
        }
        return this;
    }

    public ToolBarX transparentizeToolbarBackground() {
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        return this;
    }

    public ToolBarX inflateMenu(@MenuRes int resId) {
        mToolbar.inflateMenu(resId);
        return this;
    }

    public Menu getMenu() {
        return mToolbar.getMenu();
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public void setOnMenuItemClickListener(Toolbar.OnMenuItemClickListener listener) {
        mToolbar.setOnMenuItemClickListener(listener);
    }

    private Activity getActivity() {
        Context context = mToolbar.getContext();
        // A themed context wraps the activity, so base contexts are followed until an Activity
        // turns up or the chain ends, which yields null.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
