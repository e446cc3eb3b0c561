/*
 * Binds the activity's tab layout and view pager by id after the superclass constructor runs, and
 * on unbind clears them before the superclass's unbind.
 */
package com.raldeto.mall.client.module.home;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseActivity_ViewBinding;
import com.raldeto.mall.client.widget.DividerTabLayout;

public class RedStarDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RedStarDetailActivity target;

  @UiThread
  public RedStarDetailActivity_ViewBinding(RedStarDetailActivity target) {
    // Uses the window's decor view as the root, so both ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedStarDetailActivity_ViewBinding(RedStarDetailActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", DividerTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RedStarDetailActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    super.unbind();
  }
}
