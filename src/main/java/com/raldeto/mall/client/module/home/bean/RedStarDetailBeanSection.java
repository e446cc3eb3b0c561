/*
 * Wraps RedStarDetailBean for the adapter library's sectioned lists. One constructor makes a
 * header row with text; the other makes a content row holding the bean.
 */
package com.raldeto.mall.client.module.home.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class RedStarDetailBeanSection extends SectionEntity<RedStarDetailBean>{

    public RedStarDetailBeanSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public RedStarDetailBeanSection(RedStarDetailBean bean) {
        super(bean);
    }
}
