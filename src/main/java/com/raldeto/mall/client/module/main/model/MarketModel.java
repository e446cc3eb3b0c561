/*
 * Supplies the market screen's data. Banners come from the channel-2 banner query through a
 * DataCallback, and goods categories are inherited from BaseGoodsCategoryModel.
 */
package com.raldeto.mall.client.module.main.model;

import com.raldeto.common.http.handler.DataCallback;
import com.raldeto.mall.client.module.main.contract.MarketContract;
import com.raldeto.mall.client.util.HttpRequestManager;

public class MarketModel extends BaseGoodsCategoryModel implements MarketContract.Model {

    @Override
    public void getMarketBanner(DataCallback dataCallback) {
        HttpRequestManager.queryBannarByChannal(2, dataCallback);
    }
}
