/*
 * Data access for User records, which supplies User.class to BaseDao.
 */
package com.raldeto.mall.client.db;

import com.raldeto.mall.client.module.basic.bean.User;

public class UserDao extends BaseDao<User> {
    @Override
    public Class<User> buildClass() {
        return User.class;
    }
}
