package com.raldeto.mall.client.module.goods.bean;

import com.raldeto.mall.client.db.LitePalSupport;

import java.io.Serializable;
import java.util.List;

/**
 * Goods category node; roots carry their sub-categories in children.
 */
public class GoodsCategoryBean extends LitePalSupport implements Serializable {
    public String categoryId;
    public String parentId;
    public String name;
    public List<ImgUrlBean> imgUrl;
    public List<GoodsCategoryBean> children;
}
