/*
 * Goods detail screen. It takes a GoodsBean from the intent, asks the presenter for the detail by
 * its id, and in refresh fills the banner, name, prices, sku text, stock and a two-page pager of
 * image detail and parameters. The two tabs and the pager keep their selection in step from either
 * side. Buy and sku taps go through showSaleAttribute, which buys or adds at once when there are
 * no sale attributes and otherwise opens a GoodsSkuPopWindow that the presenter closes through
 * dismiss. handleIntent must run before bindData, which reads mGoodsBean.id.
 */
package com.raldeto.mall.client.module.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldeto.common.util.MoneyUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.module.goods.bean.GoodsBean;
import com.raldeto.mall.client.module.goods.bean.GoodsDetailBean;
import com.raldeto.mall.client.module.goods.contract.GoodsDetailContract;
import com.raldeto.mall.client.module.goods.presenter.GoodsDetailPresenter;
import com.raldeto.mall.client.module.goods.utils.ViewUtil;
import com.raldeto.mall.client.util.ImageLoader;
import com.raldeto.mall.client.widget.LineTextView;
import com.raldeto.mall.client.widget.banner.Banner;

import java.util.ArrayList;

public class GoodsDetailActivity extends BaseMvpActivity<GoodsDetailPresenter> implements GoodsDetailContract.View {
    public static String tag = GoodsDetailActivity.class.getSimpleName();

    @BindView(R.id.title)
    TextView mGoodsName;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager mViewpager;
    @BindView(R.id.select_sku_btn)
    TextView mSelectSkuBtn;
    @BindView(R.id.sold_num_text)
    TextView mSoldNumText;
    @BindView(R.id.btn_add_shopping_chart)
    TextView mBtnAddShoppingChart;
    @BindView(R.id.btn_buy)
    Button mBtnBuy;
    @BindView(R.id.tv_goods_introduce)
    LineTextView mTvGoodsIntroduce;
    @BindView(R.id.tv_goods_params)
    LineTextView mTvGoodsParams;

    @BindView(R.id.banner)
    Banner mBanner;

    @BindView(R.id.real_price_text)
    TextView mRealPrice;

    @BindView(R.id.origin_price_text)
    TextView mOriginPrice;
    @BindView(R.id.sku_text)
    TextView mSkuText;
    @BindView(R.id.bean)
    ImageView mShoppingBean;
    @BindView(R.id.coupon)
    ImageView mShoppingCoupon;




    /**
     * Order matters: index 0 is GoodsImageDetailFragment and index 1 GoodsParamterFragment.
     * refresh casts by these positions, and the tab clicks select them.
     */
    public ArrayList<Fragment> mFragments;
    GoodsBean mGoodsBean;

    public static void startWithGoodsBean(Context context, GoodsBean goodsBean) {
        Intent starter = new Intent(context, GoodsDetailActivity.class);
        starter.putExtra("goodsBean", goodsBean);
        context.startActivity(starter);
    }

    /**
     * Wraps a bare id in a new GoodsBean so both start paths deliver the same "goodsBean" extra
     * and handleIntent reads a single key.
     */
    public static void startWithGoodsId(Context context, String id) {
        Intent starter = new Intent(context, GoodsDetailActivity.class);
        GoodsBean goodsBean = new GoodsBean();
        goodsBean.id = id;
        starter.putExtra("goodsBean", goodsBean);
        context.startActivity(starter);
    }

    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        // Null when the extra is missing, in which case bindData throws on reading the id.
        mGoodsBean = intent.getParcelableExtra("goodsBean");

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_goods_detail_new;
    }

    @NonNull
    @Override
    public GoodsDetailPresenter createPresenter() {
        return new GoodsDetailPresenter(this);
    }


    @Override
    protected void bindView() {
        super.bindView();
        getToolBarX().setTitle("商品详情");
        mFragments = new ArrayList<>();
        mFragments.add(GoodsImageDetailFragment.newInstance());
        mFragments.add(GoodsParamterFragment.newInstance());

        mViewpager.setAdapter(new GoodsDetailPagerAdapter(getSupportFragmentManager(), mFragments));

        // Page 0 is shown first, so its tab starts selected.
        mTvGoodsIntroduce.setSelected(true);

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 selects the params tab; with two pages that is
                // position 1.
                if (position == 0) {
                    mTvGoodsIntroduce.setSelected(true);
                    mTvGoodsParams.setSelected(false);
                } else {
                    mTvGoodsIntroduce.setSelected(false);
                    mTvGoodsParams.setSelected(true);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @Override
    protected void bindData() {
        mPresenter.requestGoodsDetail(mGoodsBean.id);
    }


    @Override
    protected void bindEvent() {

    }

    @Override
    public void refresh(GoodsDetailBean detailBean) {
        // Without images the banner is left as laid out.
        if (detailBean.appDetailImages != null) {
            mBanner.setImages(detailBean.appDetailImages)
                    .isAutoPlay(false)
                    .setImageLoader(new ImageLoader())
                    .start();
        }

        mGoodsName.setText(detailBean.goodsName);

        // 2: 优待金支付, 3: 购物豆支付
        if (detailBean.supportPayType == 2) {
            Drawable drawable = getResources().getDrawable(R.drawable.pay_coupon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mRealPrice.setCompoundDrawables(drawable, null, null, null);
            mRealPrice.setText(MoneyUtil.getMoneyYuan(detailBean.discountPrice));
        } else if (detailBean.supportPayType == 3) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_courtesy_pea);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mRealPrice.setCompoundDrawables(drawable, null, null, null);
            mRealPrice.setText(MoneyUtil.getMoneyYuan(detailBean.discountPrice));
        } else {
            // Any other pay type falls back to ViewUtil.showPrice for the discount price, with no
            // currency icon set here.
            ViewUtil.showPrice(mRealPrice, detailBean.discountPrice);
        }

        ViewUtil.showOriginPrice(mOriginPrice, detailBean.price);

        ((GoodsImageDetailFragment) mFragments.get(0)).loadDetail(detailBean.detail);
        ((GoodsParamterFragment) mFragments.get(1)).setData(detailBean.saleAttributes);

        // Example: attributes color=red and size=L give "color: red size: L " with a trailing
        // space. A null list gives an empty string, which hides the sku line.
        String skuText = getSkuText(detailBean);
        if (!TextUtils.isEmpty(skuText))
            mSkuText.setText(skuText);
        else {
            mSkuText.setVisibility(View.GONE);
        }
        mSoldNumText.setText("库存： " + detailBean.inventory);

        // Stock of 0 or less disables buying; nothing in this class enables the button again.
        if (detailBean.inventory < 1) {
            mBtnBuy.setEnabled(false);
        }

        // With nothing to choose, the sku button is hidden; showSaleAttribute also skips the popup
        // for this case.
        if (detailBean.saleAttributes == null || detailBean.saleAttributes.size() == 0) {
            mSelectSkuBtn.setVisibility(View.GONE);
        }
    }

    private String getSkuText(GoodsDetailBean detailBean) {
        String skuText = "";
        if (detailBean != null && detailBean.saleAttributes != null) {
            StringBuilder builder = new StringBuilder();
            for (GoodsDetailBean.SaleAttributesBean sku : detailBean.saleAttributes) {
                builder.append(sku.attributeName).append(": ").append(sku.value).append(" ");
            }
            skuText = builder.toString();
        }
        return skuText;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick({2131689731, 2131689732, 2131689733, 2131689728, 2131689729, 2131689730})
    public void onClick(View v) {
        // Add-to-cart calls the presenter with null right away, while buy and the sku button go
        // through showSaleAttribute; other ids do nothing.
        switch (v.getId()) {
            case R.id.select_sku_btn:
                showSaleAttribute(GoodsSkuPopWindow.TYPE_SHOW);
                break;
            case R.id.tv_goods_introduce:
                mTvGoodsIntroduce.setSelected(true);
                mTvGoodsParams.setSelected(false);
                mViewpager.setCurrentItem(0);
                break;
            case R.id.tv_goods_params:
                mTvGoodsIntroduce.setSelected(false);
                mTvGoodsParams.setSelected(true);
                mViewpager.setCurrentItem(1);
                break;
            case R.id.btn_add_shopping_chart:
                mPresenter.addToCart(null);
                break;
            case R.id.btn_buy:
                showSaleAttribute(GoodsSkuPopWindow.TYPE_BUY);
                break;
            default:
                break;
        }
    }

    GoodsSkuPopWindow mPopupWindow;

    private void showSaleAttribute(int mode) {
        // Returns silently until the presenter holds the detail, so taps made before the request
        // finishes have no effect.
        if (mPresenter.getGoodsDetail() == null) return;
        if (mPresenter.getGoodsDetail().saleAttributes == null || mPresenter.getGoodsDetail().saleAttributes.size() == 0) {
            // 没有属性 则直接购买或者加入购物车
            switch (mode) {
                case GoodsSkuPopWindow.TYPE_BUY:
                    CreateOrderActivity.startWithGoodsDetailBean(GoodsDetailActivity.this, mPresenter.getGoodsDetail());
                    break;
                case GoodsSkuPopWindow.TYPE_ADD:
                    mPresenter.addToCart(null);
                    break;
            }

        } else {
            // A new popup is made on each call; only the latest is kept, so dismiss closes that
            // one.
            mPopupWindow = new GoodsSkuPopWindow(this, mPresenter.getGoodsDetail(), mBtnAddShoppingChart, mode);
            mPopupWindow.show();
        }
    }


    @Override
    public void dismiss() {
        if (mPopupWindow != null)
            mPopupWindow.dismiss();
    }


    /**
     * Serves the fragment instances from the shared list by position, and the page count is the
     * list size.
     */
    public static class GoodsDetailPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<Fragment> fragments;

        public GoodsDetailPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;

        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }


}
