/*
 * Base for app screens. onCreate registers the activity with ActivityManager, sets the layout from
 * setLayoutId and binds views with ButterKnife. It then calls the hooks in a fixed order, so
 * bindView and the later hooks see bound views and handled intent data. EventBus registration
 * happens only when the class has a public @Subscribe method. onDestroy unregisters it, hides the
 * loading dialog and removes the activity from ActivityManager. The single LoadingDialog is also
 * used by BaseFragment through the host activity.
 */
package com.raldeto.mall.client.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.raldeto.common.util.ToastUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.util.ActivityManager;
import com.raldeto.mall.client.widget.ToolBarX;
import com.raldeto.mall.client.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import butterknife.ButterKnife;

/**
 * onCreate runs: setContentView, bind, buildStatusBar, handleIntent, bindView, bindFragment, bindMVP,
 * bindData, bindEvent.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Package-private so the binding class in this package can assign it; it stays null when the
     * layout has no R.id.toolbar.
     */
    Toolbar mToolbar;
    private ToolBarX mToolBarX;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, when no content view exists yet.
        setContentViewBefore(savedInstanceState);
        super.onCreate(savedInstanceState);
        ActivityManager.getManager().addActivity(this);
        setContentView(setLayoutId());
        ButterKnife.bind(this);
        buildStatusBar();
        handleIntent(getIntent(), savedInstanceState);
        bindView();
        bindFragment();
        bindMVP();
        bindData();
        bindEvent();
        // getMethods lists only public methods, inherited ones included. EventBus throws on
        // register for a class with no public @Subscribe method, so this check guards that call.
        if (hasSubscriber(this)) EventBus.getDefault().register(this);
    }

    protected void setContentViewBefore(Bundle savedInstanceState) {
    }

    public abstract int setLayoutId();

    protected void buildStatusBar() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
    }

    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
    }

    protected void bindView() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            // Only reached with a toolbar, which getToolBarX wraps.
            getToolBarX().setDisplayHomeAsUpEnabled(true);
        }
    }

    protected void bindFragment() {
    }

    protected void bindMVP() {
    }

    protected abstract void bindData();

    protected abstract void bindEvent();

    public ToolBarX getToolBarX() {
        // Created lazily around mToolbar; without a toolbar it wraps null.
        if (mToolBarX == null) mToolBarX = new ToolBarX(mToolbar);
        return mToolBarX;
    }

    public void showToast(String msg) {
        ToastUtil.show(this, msg);
    }

    public void showLoading(String msg) {
        if (mLoadingDialog == null) {
            // DialogFragment.show throws after state is saved, so in that case, or while
            // finishing, no dialog is made and the message is dropped.
            if (isFinishing() || getSupportFragmentManager().isStateSaved()) return;
            mLoadingDialog = new LoadingDialog();
            mLoadingDialog.show(getSupportFragmentManager(), "loading");
        }
        // Repeated calls reuse the open dialog and only change its text; showProgress passes null.
        mLoadingDialog.setMessage(msg);
    }

    public void hideLoading() {
        if (mLoadingDialog != null) {
            // Dismissing with state loss also works after state is saved. Clearing the field lets
            // the next showLoading create a new dialog.
            mLoadingDialog.dismissAllowingStateLoss();
            mLoadingDialog = null;
        }
    }

    public void showProgress() {
        showLoading(null);
    }

    public void hideProgress() {
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        // Checked first because onCreate registers only when hasSubscriber found a method.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        hideLoading();
        ActivityManager.getManager().removeActivity(this);
        super.onDestroy();
    }

    static boolean hasSubscriber(Object target) {
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) return true;
        }
        return false;
    }
}
