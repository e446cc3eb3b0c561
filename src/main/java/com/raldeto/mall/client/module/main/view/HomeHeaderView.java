/*
 * Home screen header that shows the signed-in user's profile, two account balances, three
 * per-merchant-type values with today's server date, and a clickable banner carousel. The
 * constructor inflates the layout, binds the child views, installs the banner click handler and
 * fills the profile from stored user data. Callers then push data in through bindBanner,
 * bindAccountFinance and bindRedStarValue. mBanners is shared between bindBanner and the click
 * handler, so a click position indexes the list last passed to bindBanner. isRefresh records
 * whether the carousel has been started, so later banner calls only swap its images.
 */
package com.raldeto.mall.client.module.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldeto.common.util.DateUtil;
import com.raldeto.common.util.MoneyUtil;
import com.raldeto.mall.client.App;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.manager.UserManager;
import com.raldeto.mall.client.module.basic.WebViewActivity;
import com.raldeto.mall.client.module.basic.bean.AccountExtendDTO;
import com.raldeto.mall.client.module.basic.bean.CardholderUser;
import com.raldeto.mall.client.module.goods.GoodsDetailActivity;
import com.raldeto.mall.client.module.home.bean.RedStarValueDTO;
import com.raldeto.mall.client.module.main.bean.BannerBean;
import com.raldeto.mall.client.util.ImageLoader;
import com.raldeto.mall.client.util.ProfileStrorageUtil;
import com.raldeto.mall.client.widget.banner.Banner;
import com.raldeto.mall.client.widget.banner.listener.OnBannerListener;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeHeaderView extends LinearLayout {
    @BindView(R.id.iv_user_avatar)
    RoundedImageView mIvUserAvatar;
    @BindView(R.id.tv_user_id)
    TextView mTvUserId;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_phone)
    TextView mTvUserPhone;

    @BindView(R.id.tv_stress_money)
    TextView mTvStressMoney;
    @BindView(R.id.tv_shopping_pea)
    TextView mTvShoppingPea;
    @BindView(R.id.tv_today_stimulate)
    TextView mTvTodayStimulate;
    @BindView(R.id.tv_star_pea_ratio_1)
    TextView mTvStarPeaRatio1;
    @BindView(R.id.tv_star_pea_ratio_2)
    TextView mTvStarPeaRatio2;
    @BindView(R.id.tv_star_pea_ratio_3)
    TextView mTvStarPeaRatio3;
    @BindView(R.id.bannerView)
    Banner mBannerView;
    private AccountExtendDTO mAccountExtendDTO;
    private Context mContext;
    private List<String> imagePaths;
    /**
     * False until the first bindBanner call and true from then on; it chooses between starting the
     * carousel and updating it.
     */
    private boolean isRefresh;
    /**
     * Kept in the same order as imagePaths, so a carousel position maps straight to its
     * BannerBean.
     */
    private List<BannerBean> mBanners;
    public HomeHeaderView(Context context) {
        super(context);
        mContext = context;
        // Inflation must come before ButterKnife.bind, because binding looks up every annotated id
        // under this view and throws if a required one is absent.
        inflate(context, R.layout.layout_home_header, this);
        ButterKnife.bind(this);
        mBannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Clicks before any bindBanner call, or after it was given null, do nothing.
                if (mBanners != null) {
                    BannerBean bannerBean = mBanners.get(position);
                    if (bannerBean.type == 1) {
                        if (!TextUtils.isEmpty(bannerBean.url)) {
                            if (bannerBean.url.startsWith("http://") || bannerBean.url.startsWith("https://")) {
                                WebViewActivity.start(mContext,null,bannerBean.url);
                            }
                        }
                    } else if (bannerBean.type == 2) {
                        GoodsDetailActivity.startWithGoodsId(mContext,bannerBean.infoId);
                    }
                }
            }
        });
        // Posting defers the read until after layout, so the logged width and height are measured
        // values rather than 0.
        mBannerView.post(new Runnable() {
            @Override
            public void run() {
                Log.d("jsy","jsy  banner height " + mBannerView.getHeight() + "  width " + mBannerView.getWidth());
            }
        });
        mAccountExtendDTO = UserManager.getInstance().getAccountProvider();
        refreshNickHead();
    }

    /**
     * Reads the stored profile on every call, so it can be called again to refresh the header; it
     * expects getUserInfo() and its accountCommonDTO and userCommonDTO to be non-null, or a
     * NullPointerException is thrown.
     */
    public void refreshNickHead() {
        mTvUserId.setText("账号: " + ProfileStrorageUtil.getUserInfo().accountCommonDTO.account);
        mTvUserName.setText("姓名: " + ProfileStrorageUtil.getUserInfo().userCommonDTO.realName);
        mTvUserPhone.setText("手机: " + UserManager.getInstance().getPhoneNumber());
        ImageLoader.display(mContext,(ProfileStrorageUtil.getAvatar()), mIvUserAvatar);
    }

    @OnClick(R.id.iv_user_avatar)
    public void onClick() {

    }

    public void bindBanner(List<BannerBean> banner) {
        mBanners = banner;

        // A null list gives an empty image list, so the carousel is still started or updated, just
        // with no images.
        imagePaths = new ArrayList<>(banner == null ? 0 : banner.size());
        if(banner != null) {
            for (BannerBean bannerBean : banner) {
                imagePaths.add(bannerBean.image);
            }
        }
        // The first call sets autoplay and the image loader and starts the carousel; later calls
        // only hand the new paths to update.
        if(isRefresh) {
            mBannerView.update(imagePaths);
        } else {
            mBannerView.setImages(imagePaths).isAutoPlay(true).setImageLoader(new com.raldeto.mall.client.util.ImageLoader()).start();
            isRefresh = true;
        }
    }

    /**
     * Each entry is routed by accountType: 3 fills mTvStressMoney and 7 fills mTvShoppingPea, and
     * other types are ignored. With duplicate types the last entry wins; a null list leaves both
     * texts unchanged.
     */
    public void bindAccountFinance(List<CardholderUser> result) {
        if (result != null) {
            for (int i = 0; i < result.size(); i++) {
                CardholderUser cardholderUser = result.get(i);
                switch (cardholderUser.accountType) {
                    //解压金
                    case 3:
                        mTvStressMoney.setText(MoneyUtil.getMoneyYuan(cardholderUser.balance));
                        break;
                    //购物豆
                    case 7:
                        mTvShoppingPea.setText(MoneyUtil.getMoneyYuan(cardholderUser.balance));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * merchantType 2, 3 and 4 fill ratio views 1, 2 and 3; other types are skipped, and a later
     * duplicate overwrites an earlier one. The server date below is set even when result is null.
     */
    public void bindRedStarValue(List<RedStarValueDTO> result) {
        if (result != null) {
            for (int i = 0; i < result.size(); i++) {
                RedStarValueDTO redStarValueDTO = result.get(i);
                switch (redStarValueDTO.merchantType) {
                    case 2:
                        setPeaRatio(mTvStarPeaRatio1, redStarValueDTO);
                        break;
                    case 3:
                        setPeaRatio(mTvStarPeaRatio2, redStarValueDTO);
                        break;
                    case 4:
                        setPeaRatio(mTvStarPeaRatio3, redStarValueDTO);
                        break;
                    default:
                        break;
                }
            }
        }
        mTvTodayStimulate.setText(DateUtil.format(App.getServerTimestamp(), "yyyy-MM-dd"));
    }

    /**
     * auto equal to 0 shows manmadeValue, any other auto shows value. The cast narrows to int
     * before MoneyUtil.getMoneyYuanFloat, so any fraction is dropped first (1234.9 is passed as
     * 1234). %.2f uses the default locale, so the decimal separator can be a comma.
     */
    private void setPeaRatio(TextView textView, RedStarValueDTO redStarValueDTO) {
        if (redStarValueDTO.auto == 0) {
            textView.setText(String.format("%.2f", MoneyUtil.getMoneyYuanFloat((int) redStarValueDTO.manmadeValue)));
        } else {
            textView.setText(String.format("%.2f", MoneyUtil.getMoneyYuanFloat((int) redStarValueDTO.value)));
        }

    }
}
