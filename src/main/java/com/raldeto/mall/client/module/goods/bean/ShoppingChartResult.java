/*
 * Holds a list of cart entries with a cursor string alongside.
 */
package com.raldeto.mall.client.module.goods.bean;

import java.util.List;

public class ShoppingChartResult {
    public String           cursor;
    public List<ShoppingCartBean> data;
}
