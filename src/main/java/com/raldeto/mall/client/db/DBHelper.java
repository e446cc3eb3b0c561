/*
 * Lazily builds one shared category DAO, an anonymous BaseDao that reports GoodsCategoryBean as
 * its class; synchronization keeps concurrent first calls from creating two.
 */
package com.raldeto.mall.client.db;

import com.raldeto.mall.client.module.goods.bean.GoodsCategoryBean;

public class DBHelper {
    private static BaseDao<GoodsCategoryBean> sCategoryDao;

    public static synchronized BaseDao<GoodsCategoryBean> getCategoryDao() {
        if (sCategoryDao == null) {
            sCategoryDao = new BaseDao<GoodsCategoryBean>() {
                @Override
                public Class<GoodsCategoryBean> buildClass() {
                    return GoodsCategoryBean.class;
                }
            };
        }
        return sCategoryDao;
    }
}
