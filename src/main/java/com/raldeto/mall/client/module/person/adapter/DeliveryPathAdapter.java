/*
 * Lists the steps of a delivery route, with a time and a status for each step. The row at adapter
 * position 1 is drawn in the theme colour with a blue dot, and every other row in grey with a grey
 * dot.
 */
package com.raldeto.mall.client.module.person.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.person.bean.DeliveryPathBean;

public class DeliveryPathAdapter extends BaseQuickAdapter<DeliveryPathBean> {
    public DeliveryPathAdapter() {
        super(R.layout.item_delivery, null);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, DeliveryPathBean deliveryPathBean) {
        // Both branches set the same three views, so a recycled row never keeps the colours of a
        // row it showed before.
        if (baseViewHolder.getAdapterPosition() == 1){
            baseViewHolder.setTextColor(R.id.state_text, ContextCompat.getColor(mContext, R.color.theme));
            baseViewHolder.setTextColor(R.id.time_text, ContextCompat.getColor(mContext, R.color.theme));
            baseViewHolder.setImageResource(R.id.dot,R.drawable.blue_dot_7dp);
        }else {
            baseViewHolder.setTextColor(R.id.state_text, ContextCompat.getColor(mContext, R.color.colorTextGreyInsert));
            baseViewHolder.setTextColor(R.id.time_text, ContextCompat.getColor(mContext, R.color.colorTextGreyInsert));
            baseViewHolder.setImageResource(R.id.dot,R.drawable.grey_dot_7dp);
        }
        baseViewHolder.setText(R.id.time_text,deliveryPathBean.time);
        baseViewHolder.setText(R.id.state_text,deliveryPathBean.status);

    }
}
