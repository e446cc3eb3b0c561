/*
 * Looks up each view the goods detail screen needs inside a root view and stores it in the
 * activity's fields. Clicks on six of these views go to the activity's single onClick method
 * through debouncing listeners. The base class binds its views first in the constructor and
 * releases them last in unbind. The six clickable views are also kept in fields here so unbind can
 * detach their listeners; unbind then clears every field it set and may be called only once.
 */
package com.raldeto.mall.client.module.goods;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseActivity_ViewBinding;
import com.raldeto.mall.client.widget.LineTextView;
import com.raldeto.mall.client.widget.banner.Banner;

public class GoodsDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can clear the activity's fields; it is null after unbind, which is how a second
   * unbind is detected.
   */
  private GoodsDetailActivity target;

  /**
   * This and the clickable views below are kept only so unbind can remove their listeners.
   */
  private View selectSkuBtnView;

  private View btnAddShoppingChartView;

  private View btnBuyView;

  private View tvGoodsIntroduceView;

  private View tvGoodsParamsView;

  private View likeView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    // Lets the base class bind its own views before this subclass binds the rest.
    super(target, source);

    this.target = target;

    // Each required lookup throws IllegalStateException if the id is not found under source; the
    // quoted description names the field in that error message.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.title, "field 'mGoodsName'", TextView.class);
    target.mShoppingBean = Utils.findRequiredViewAsType(source, R.id.bean, "field 'mShoppingBean'", ImageView.class);
    target.mShoppingCoupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'mShoppingCoupon'", ImageView.class);
    target.mRealPrice = Utils.findRequiredViewAsType(source, R.id.real_price_text, "field 'mRealPrice'", TextView.class);
    target.mOriginPrice = Utils.findRequiredViewAsType(source, R.id.origin_price_text, "field 'mOriginPrice'", TextView.class);
    target.mSoldNumText = Utils.findRequiredViewAsType(source, R.id.sold_num_text, "field 'mSoldNumText'", TextView.class);
    // Found as a plain View first so the same instance can be cast into the field, kept for unbind
    // and given a listener; the description names both the field and the method because both
    // depend on this id.
    View view = Utils.findRequiredView(source, R.id.select_sku_btn, "field 'mSelectSkuBtn' and method 'onClick'");
    target.mSelectSkuBtn = Utils.castView(view, R.id.select_sku_btn, "field 'mSelectSkuBtn'", TextView.class);
    selectSkuBtnView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a quick double tap runs onClick once; the view passed in lets onClick tell the buttons
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_add_shopping_chart, "field 'mBtnAddShoppingChart' and method 'onClick'");
    target.mBtnAddShoppingChart = Utils.castView(view, R.id.btn_add_shopping_chart, "field 'mBtnAddShoppingChart'", TextView.class);
    btnAddShoppingChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'mBtnBuy' and method 'onClick'");
    target.mBtnBuy = Utils.castView(view, R.id.btn_buy, "field 'mBtnBuy'", Button.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_introduce, "field 'mTvGoodsIntroduce' and method 'onClick'");
    target.mTvGoodsIntroduce = Utils.castView(view, R.id.tv_goods_introduce, "field 'mTvGoodsIntroduce'", LineTextView.class);
    tvGoodsIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_params, "field 'mTvGoodsParams' and method 'onClick'");
    target.mTvGoodsParams = Utils.castView(view, R.id.tv_goods_params, "field 'mTvGoodsParams'", LineTextView.class);
    tvGoodsParamsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSkuText = Utils.findRequiredViewAsType(source, R.id.sku_text, "field 'mSkuText'", TextView.class);
    // This view has no field on the activity; it is looked up only to attach the click handler, so
    // unbind has no activity field to null for it.
    view = Utils.findRequiredView(source, R.id.like, "method 'onClick'");
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second call finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the bindings count as released even if a later step throws.
    this.target = null;

    // Nulling the view fields drops the activity's references to views that belong to a layout
    // being torn down.
    target.mBanner = null;
    target.mGoodsName = null;
    target.mShoppingBean = null;
    target.mShoppingCoupon = null;
    target.mRealPrice = null;
    target.mOriginPrice = null;
    target.mSoldNumText = null;
    target.mSelectSkuBtn = null;
    target.mViewpager = null;
    target.mBtnAddShoppingChart = null;
    target.mBtnBuy = null;
    target.mTvGoodsIntroduce = null;
    target.mTvGoodsParams = null;
    target.mSkuText = null;

    // Removing each listener breaks the link from the view back to the activity, because the
    // anonymous listener captures target.
    selectSkuBtnView.setOnClickListener(null);
    selectSkuBtnView = null;
    btnAddShoppingChartView.setOnClickListener(null);
    btnAddShoppingChartView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    tvGoodsIntroduceView.setOnClickListener(null);
    tvGoodsIntroduceView = null;
    tvGoodsParamsView.setOnClickListener(null);
    tvGoodsParamsView = null;
    likeView.setOnClickListener(null);
    likeView = null;

    // Base bindings are released after this subclass's bindings, the reverse of the constructor's
    // order.
    super.unbind();
  }
}
