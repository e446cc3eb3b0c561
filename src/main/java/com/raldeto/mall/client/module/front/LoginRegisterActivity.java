/*
 * Hosts the login and register pages under two tabs. It switches between them by hiding and
 * showing fragments inside R.id.content rather than replacing them. currentId records the visible
 * page and is saved in onSaveInstanceState. On recreation it is restored together with the
 * fragments the fragment manager kept, which are found again by their tags. Tab selection calls
 * switchFragment.
 */
package com.raldeto.mall.client.module.front;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.BindView;

import com.raldeto.common.util.SoftHideKeyBoardUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseActivity;
import com.raldeto.mall.client.widget.DividerTabLayout;

import java.util.ArrayList;
import java.util.List;

public class LoginRegisterActivity extends BaseActivity {

  public static String TAG = LoginRegisterActivity.class.getSimpleName();

  @BindView(R.id.tabLayout)
  DividerTabLayout mTabLayout;

  public List<String> PAGE_TAGS = new ArrayList<>();
  private List<Fragment> fragments = new ArrayList<>();
  private LoginFragment mLoginFragment;
  private RegisterFragment mRegisterFragment;
  private FragmentManager mFragmentManager;

  /**
   * Bundle key under which currentId survives recreation.
   */
  private static final String SAVED_CURRENT_ID = "currentId";

  @Override
  protected void setContentViewBefore(Bundle savedInstanceState) {
    super.setContentViewBefore(savedInstanceState);
  }

  @Override
  public int setLayoutId() {
    return R.layout.activity_login_register;
  }

  @Override
  protected void bindView() {
    super.bindView();
    SoftHideKeyBoardUtil.assistActivity(this);
    getToolBarX().setDisplayHomeAsUpEnabled(false).transparentizeToolbarBackground();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs before the tabs are added, so currentId already holds the restored page when the
    // selected tab is chosen. For example, recreating while on the register page restores 1, shows
    // the register fragment and selects the second tab.
    initFragments(savedInstanceState);
    mTabLayout.addTab(mTabLayout.newTab().setText("登录"), currentId == 0);
    mTabLayout.addTab(mTabLayout.newTab().setText("注册"), currentId == 1);
    // The listener is attached after both tabs exist, so adding them does not trigger a switch.
    // The tab of the restored page is the selected one.
    // The null pager is never used because only onTabSelected is overridden.
    mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(null) {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        switchFragment(tab.getPosition());
      }
    });
  }

  /**
   * Index of the visible page: 0 for login, 1 for register. It is initialised at construction, so
   * it is 0 on a fresh start even though it is declared after onCreate.
   */
  private int currentId = 0;

  private void initFragments(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      // The fragment manager has already re-attached the fragments. Finding them by the tags used
      // in switchFragment keeps switchFragment from adding duplicate copies.
      mLoginFragment = (LoginFragment) getSupportFragmentManager().findFragmentByTag("login");
      mRegisterFragment =
          (RegisterFragment) getSupportFragmentManager().findFragmentByTag("register");
      currentId = savedInstanceState.getInt(SAVED_CURRENT_ID);
    }
    switchFragment(currentId);
  }

  private void switchFragment(int position) {
    // Every existing page is hidden first, so at most one stays visible. A page is added with its
    // tag only the first time it is needed; later switches just show it. A position other than 0
    // or 1 leaves every page hidden but is still stored in currentId.
    hideAllFragments();
    switch (position) {
      case 0:
        if (mLoginFragment == null) {
          mLoginFragment = LoginFragment.newInstance();
          getSupportFragmentManager().beginTransaction()
              .add(R.id.content, mLoginFragment, "login")
              .commitAllowingStateLoss();
        } else {
          getSupportFragmentManager().beginTransaction()
              .show(mLoginFragment)
              .commitAllowingStateLoss();
        }
        break;
      case 1:
        if (mRegisterFragment == null) {
          mRegisterFragment = RegisterFragment.newInstance();
          getSupportFragmentManager().beginTransaction()
              .add(R.id.content, mRegisterFragment, "register")
              .commitAllowingStateLoss();
        } else {
          getSupportFragmentManager().beginTransaction()
              .show(mRegisterFragment)
              .commitAllowingStateLoss();
        }
        break;
      default:
        break;
    }
    currentId = position;
  }

  private void hideAllFragments() {
    if (mLoginFragment != null) {
      // Each hide is its own transaction, and commitAllowingStateLoss lets it go ahead even after
      // state has been saved.
      getSupportFragmentManager().beginTransaction().hide(mLoginFragment).commitAllowingStateLoss();
    }
    if (mRegisterFragment != null) {
      getSupportFragmentManager().beginTransaction()
          .hide(mRegisterFragment)
          .commitAllowingStateLoss();
    }
  }

  @Override
  protected void bindData() {

  }

  @Override
  protected void bindEvent() {

  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Lets initFragments restore the visible page when the activity is recreated.
    outState.putInt(SAVED_CURRENT_ID, currentId);
  }

  public static void start(Context context) {
    Intent starter = new Intent(context, LoginRegisterActivity.class);
    context.startActivity(starter);
  }
}
