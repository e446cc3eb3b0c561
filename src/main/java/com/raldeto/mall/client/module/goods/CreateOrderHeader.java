/*
 * Header view for order creation that shows the chosen receiver and address, or a prompt to pick
 * one. It starts in the prompt state; setAddress(null) returns to it, and a bean fills both lines
 * and shows the address.
 */
package com.raldeto.mall.client.module.goods;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.person.bean.AddressBean;

public class CreateOrderHeader extends LinearLayout {
    public CreateOrderHeader(Context context) {
        super(context);
        inflate(context, R.layout.layout_create_order_header, this);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, since setNoAddress uses the bound text views.
        setNoAddress();
    }
    @BindView(R.id.name_text)
    TextView mNameText;
    @BindView(R.id.address_text)
    TextView mAddressText;


    public void setAddress(AddressBean addressBean) {
        if (addressBean == null) {
            setNoAddress();
        } else {
            mNameText.setText("收货人：" + addressBean.receiver + " " + addressBean.mobile);
            mAddressText.setText("收货地址：" + addressBean.getAddress());
            mAddressText.setVisibility(VISIBLE);
        }

    }

    public void setNoAddress() {
        mAddressText.setVisibility(GONE);
        mNameText.setText("请选择地址");
    }
}
