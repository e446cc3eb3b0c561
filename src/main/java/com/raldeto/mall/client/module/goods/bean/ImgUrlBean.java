/*
 * Stores a name and value pair linked to a category bean, persisted through LitePalSupport and
 * serializable.
 */
package com.raldeto.mall.client.module.goods.bean;

import com.raldeto.mall.client.db.LitePalSupport;

import java.io.Serializable;

public class ImgUrlBean extends LitePalSupport implements Serializable {

    public GoodsCategoryBean bean;
    public String value;
    public String name;
}
