package com.raldeto.mall.client.module.person.bean;

import com.raldeto.mall.client.module.goods.bean.ShoppingCartBean;

import java.util.List;

/**
 * One goods line of a new order.
 */
public class CreateOrderRequestBean {
    public String goodsId;
    public int amount;
    public List<ShoppingCartBean.CartItemAttrsBean> saleAttributes;
}
