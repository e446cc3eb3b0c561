/*
 * Fills merchant rows with an image, a name, an address, and a second line of address followed by
 * distance.
 */
package com.raldeto.mall.client.module.main.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.main.bean.MerchantBean;
import com.raldeto.mall.client.util.ImageLoader;

public class MerchantAdapter extends BaseQuickAdapter<MerchantBean> {
    public MerchantAdapter() {
        super(R.layout.item_merchant_home, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantBean item) {
        ImageView imageView=helper.getView(R.id.merchant_iv);
        ImageLoader.display(mContext,item.image,imageView);
        // Name and address are written only when non-empty; otherwise those views are left as they
        // are.
        if (!TextUtils.isEmpty(item.name)) {
            helper.setText(R.id.tv_name, item.name);
        }
        if (!TextUtils.isEmpty(item.address)) {
            helper.setText(R.id.tv_location, item.address);
        }
        //商家所在地址加距离
        if (!TextUtils.isEmpty(item.address)) {
            // A null distance becomes empty text, so address X with distance 1.2km shows X 1.2km,
            // and with no distance it shows X followed by a space.
            String distance = item.distanceStr == null ? "" : item.distanceStr;
            helper.setText(R.id.tv_location_detail, String.format("%s %s", item.address, distance));
        }

    }
}
