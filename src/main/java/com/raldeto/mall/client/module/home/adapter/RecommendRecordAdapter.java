/*
 * Binds each RecommendRecordBean to an item_recommend_record row: avatar image, nickname, an ID
 * line, a masked phone number and the creation date.
 */
package com.raldeto.mall.client.module.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeto.common.util.DateUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.home.bean.RecommendRecordBean;
import com.raldeto.mall.client.util.ImageLoader;

public class RecommendRecordAdapter extends BaseQuickAdapter<RecommendRecordBean> {

    public RecommendRecordAdapter() {
        super(R.layout.item_recommend_record, null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RecommendRecordBean item) {

        ImageView ivCover = helper.getView(R.id.iv_user_avatar);
        ImageLoader.display(mContext, item.avatar, ivCover);
        // A null or empty nickname shows a fixed default label instead.
        helper.setText(R.id.tv_user_name, TextUtils.isEmpty(item.nickname) ? "军人家属" : item.nickname);
        helper.setText(R.id.tv_user_id, String.format("ID:%s", item.userId));
        helper.setText(R.id.tv_user_phone, replaceMobile(item.mobile));

        helper.setText(R.id.tv_time, DateUtil.format(item.createdAt, "yyyy-MM-dd"));
    }

    /**
     * 电话号码中间四个数字替换为 * 号
     *
     * @param mobile 电话号码
     * @return 替换后的电话号码
     */
    public String replaceMobile(String mobile) {
        // Null, empty and shorter-than-11 strings are returned unchanged. Longer strings with no
        // run of 11 digits are also returned unchanged.
        if (!TextUtils.isEmpty(mobile) && mobile.length() >= 11) {
            // For 12345678901 the kept groups are 123 and 8901, giving 123****8901. Extra trailing
            // digits survive, so 1234567890123 becomes 123****890123.
            return mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        return mobile;
    }
}
