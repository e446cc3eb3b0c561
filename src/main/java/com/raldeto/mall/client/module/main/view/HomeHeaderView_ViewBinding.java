/*
 * Connects HomeHeaderView's annotated fields to the child views of its inflated layout and routes
 * avatar clicks to onClick. The constructor looks up each id under the source view, throwing if
 * one is missing or has the wrong type. It keeps the avatar view so that unbind can detach its
 * listener later. unbind nulls every field and may run only once.
 */
package com.raldeto.mall.client.module.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.widget.banner.Banner;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeHeaderView_ViewBinding implements Unbinder {
  private HomeHeaderView target;

  private View mIvUserAvatarView;

  @UiThread
  public HomeHeaderView_ViewBinding(HomeHeaderView target) {
    // With one argument the target itself is the search root, which is what ButterKnife.bind(this)
    // in the header's constructor needs.
    this(target, target);
  }

  @UiThread
  public HomeHeaderView_ViewBinding(final HomeHeaderView target, View source) {
    this.target = target;

    View view;
    target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'mBannerView'", Banner.class);
    // The avatar is fetched as a plain View and then cast, because the untyped view is also needed
    // to attach and later clear the click listener.
    view = Utils.findRequiredView(source, R.id.iv_user_avatar, "field 'mIvUserAvatar' and method 'onClick'");
    target.mIvUserAvatar = Utils.castView(view, R.id.iv_user_avatar, "field 'mIvUserAvatar'", RoundedImageView.class);
    mIvUserAvatarView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mTvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'mTvUserId'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvStressMoney = Utils.findRequiredViewAsType(source, R.id.tv_stress_money, "field 'mTvStressMoney'", TextView.class);
    target.mTvShoppingPea = Utils.findRequiredViewAsType(source, R.id.tv_shopping_pea, "field 'mTvShoppingPea'", TextView.class);
    target.mTvTodayStimulate = Utils.findRequiredViewAsType(source, R.id.tv_today_stimulate, "field 'mTvTodayStimulate'", TextView.class);
    target.mTvStarPeaRatio1 = Utils.findRequiredViewAsType(source, R.id.tv_star_pea_ratio_1, "field 'mTvStarPeaRatio1'", TextView.class);
    target.mTvStarPeaRatio2 = Utils.findRequiredViewAsType(source, R.id.tv_star_pea_ratio_2, "field 'mTvStarPeaRatio2'", TextView.class);
    target.mTvStarPeaRatio3 = Utils.findRequiredViewAsType(source, R.id.tv_star_pea_ratio_3, "field 'mTvStarPeaRatio3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHeaderView target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUserPhone = null;
    target.mBannerView = null;
    target.mIvUserAvatar = null;
    target.mTvUserId = null;
    target.mTvUserName = null;
    target.mTvStressMoney = null;
    target.mTvShoppingPea = null;
    target.mTvTodayStimulate = null;
    target.mTvStarPeaRatio1 = null;
    target.mTvStarPeaRatio2 = null;
    target.mTvStarPeaRatio3 = null;

    // Removing the listener stops the avatar view from holding a reference back to the header
    // after unbinding.
    mIvUserAvatarView.setOnClickListener(null);
    mIvUserAvatarView = null;
  }
}
