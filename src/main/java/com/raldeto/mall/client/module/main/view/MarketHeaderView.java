/*
 * Header view that inflates layout_market_header into itself, binds the banner and recycler view,
 * and lays the category adapter out in a four-column grid. refreshBanner maps banner beans to
 * image strings. On its first call it configures and starts the banner with autoplay and an
 * ImageLoader; later calls only update the images. refreshProductCategory replaces the grid data.
 */
package com.raldeto.mall.client.module.main.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.goods.bean.GoodsCategoryBean;
import com.raldeto.mall.client.module.main.adapter.GoodsCategoryAdapter;
import com.raldeto.mall.client.module.main.bean.BannerBean;
import com.raldeto.mall.client.util.ImageLoader;
import com.raldeto.mall.client.widget.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Market header: the banner above a four-column grid of goods categories.
 */
public class MarketHeaderView extends LinearLayout {
    @BindView(R.id.bannerView)
    Banner mBannerView;
    @BindView(R.id.headerRecyclerView)
    RecyclerView headerRecyclerView;

    private GoodsCategoryAdapter mAdapter;
    /**
     * False until the first refreshBanner has started the banner, then true for the life of the
     * view, so later calls go through update instead of restarting the banner.
     */
    private boolean isRefresh;

    public MarketHeaderView(Context context) {
        super(context);
        inflate(context, R.layout.layout_market_header, this);
        // Binding must follow inflate, because the bound views exist only once the layout has been
        // added to this view.
        ButterKnife.bind(this);
        mAdapter = new GoodsCategoryAdapter();
        headerRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        headerRecyclerView.setAdapter(mAdapter);
    }

    public void refreshBanner(List<BannerBean> list) {
        List<String> images = new ArrayList<>();
        // A null list gives an empty image list instead of throwing.
        if (list != null) {
            for (BannerBean bean : list) {
                images.add(bean.image);
            }
        }
        if (isRefresh) {
            mBannerView.update(images);
        } else {
            mBannerView.setImages(images).isAutoPlay(true).setImageLoader(new ImageLoader()).start();
            isRefresh = true;
        }
    }

    public void refreshProductCategory(List<GoodsCategoryBean> list) {
        mAdapter.setNewData(list);
    }
}
