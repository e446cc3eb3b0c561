package com.raldeto.mall.client.module.main.bean;

import com.raldeto.mall.client.module.goods.bean.ImgUrlBean;

import java.util.List;

/**
 * One merchant category of the dictionary tree; categoryId is the type filter of the merchant list.
 */
public class MerchantCategoryBean {
    public String categoryId;
    public String name;
    public List<ImgUrlBean> imgUrl;
}
