/*
 * Hosts the app's bottom-tab screen. bindData builds one tab per MainTab constant in a
 * FragmentTabHost and then calls the presenter's init, and bindEvent registers this activity as
 * the tab-change listener. onTabChanged keeps the highlighted icon and currentTabIndex in step
 * with the host's current tab. onBackPressed asks for a second press within three seconds before
 * leaving.
 */
package com.raldeto.mall.client.module.main;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeto.common.util.ToastUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.http.SimpleRxCallback;
import com.raldeto.mall.client.module.basic.bean.User;
import com.raldeto.mall.client.module.main.contract.MainContract;
import com.raldeto.mall.client.module.main.presenter.MainPresenter;
import com.raldeto.mall.client.widget.FragmentTabHost;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View, TabHost.OnTabChangeListener {
    public static String TAG = MainActivity.class.getSimpleName();
    @BindView(android.R.id.tabhost)
    FragmentTabHost mTabHost;
    /**
     * Position of the selected tab. It starts at 0, so the first tab is selected at setup, and it
     * is updated on every tab change.
     */
    private int currentTabIndex;
    /**
     * Time of the last back press that showed the exit toast; it is 0 until the first press.
     */
    private long lastTime;

    @Override
    public int setLayoutId() {
        return R.layout.activity_main;
    }

    @NonNull
    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void bindData() {
        bindTabHost();
        mPresenter.init();

    }

    private void bindTabHost() {
        mTabHost.setup(this, getSupportFragmentManager(), R.id.real_content);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.real_content);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.real_content);
        mTabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        bindTabs();
        // currentTabIndex is still 0 here, so HOME, the first MainTab constant, is the tab shown
        // first.
        mTabHost.setCurrentTab(currentTabIndex);

        Observable.create(new ObservableOnSubscribe<User>() {
            @Override
            public void subscribe(ObservableEmitter<User> e) throws Exception {
            }
        }).subscribe(new SimpleRxCallback<User>(this) {
            @Override
            public void onSuccess(User user) {

            }

            @Override
            public void onFailed(Throwable e) {

            }
        });
    }

    private void bindTabs() {
        // values() returns the constants in declaration order, so tab positions follow HOME,
        // MERCHANT, MARKET, ME.
        MainTab[] mainTabs = MainTab.values();
        for (MainTab mTab : mainTabs) {
            // The tab tag is the resolved label string. onTabChanged ignores that tag and works by
            // position instead.
            TabHost.TabSpec mSpec = mTabHost.newTabSpec(getString(mTab.tabName));
            View indicator = LayoutInflater.from(this).inflate(R.layout.layout_main_tab, null);
            ImageView imageView = indicator.findViewById(R.id.iv_tab);
            imageView.setImageResource(mTab.resIcon);
            TextView textView = indicator.findViewById(R.id.tv_tab);
            textView.setText(mTab.tabName);
            mSpec.setIndicator(indicator);
            mTabHost.addTab(mSpec, mTab.clazz, null);
        }
    }

    @Override
    protected void bindEvent() {
        mTabHost.setOnTabChangedListener(this);
    }

    @Override
    public void onTabChanged(String tabId) {
        // Walks every indicator and marks the icon selected only for the current tab, so exactly
        // one icon is highlighted after each change. For example, moving to MARKET selects index 2
        // and clears 0, 1 and 3.
        int size = mTabHost.getTabWidget().getTabCount();
        for (int i = 0; i < size; i++) {
            View view = mTabHost.getTabWidget().getChildAt(i);
            if (i == mTabHost.getCurrentTab()) {
                view.findViewById(R.id.iv_tab).setSelected(true);
                currentTabIndex = i;
            } else {
                view.findViewById(R.id.iv_tab).setSelected(false);
            }
        }
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The first press, or any press more than 3000 ms after the last toast, shows the toast
        // and restarts the window; a second press within 3000 ms exits. Because lastTime starts at
        // 0, the very first press always shows the toast.
        if (System.currentTimeMillis() - lastTime > 3000) {
            lastTime = System.currentTimeMillis();
            ToastUtil.show(this, "再按一次退出应用");
        } else {
            super.onBackPressed();
        }
    }
}
