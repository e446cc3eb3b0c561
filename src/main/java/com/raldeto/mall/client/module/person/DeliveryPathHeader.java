/*
 * A LinearLayout header that inflates its own layout into itself, binds its child views with
 * ButterKnife, and uses refresh to show a delivery's courier name, tracking number and courier
 * phone.
 */
package com.raldeto.mall.client.module.person;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.person.bean.DeliveryResultBean;

public class DeliveryPathHeader extends LinearLayout {

    @BindView(R.id.goods_icon)
    ImageView mGoodsIcon;
    @BindView(R.id.company_text)
    TextView  mCompanyText;
    @BindView(R.id.delivery_text)
    TextView  mDeliveryText;
    @BindView(R.id.customer_service_num_text)
    TextView  mCustomerServiceNumText;

    public DeliveryPathHeader(Context context) {
        super(context);
        // Inflating with this as root attaches the children to the header, which is why the bind
        // below can find them in this view.
        inflate(context, R.layout.layout_delivery_header,this);
        ButterKnife.bind(this);
    }

    /**
     * resultBean must be non-null; each of its three fields is shown as given.
     */
    public void refresh( DeliveryResultBean  resultBean){
        mCompanyText.setText(resultBean.expressName);
        mDeliveryText.setText(resultBean.deliverNumber);
        mCustomerServiceNumText.setText(resultBean.expressTel);
    }
}
