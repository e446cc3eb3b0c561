/*
 * Base for LitePal data access objects; save delegates to the entity's own save.
 */
package com.raldeto.mall.client.db;

import org.litepal.crud.DataSupport;

public abstract class BaseDao<T extends DataSupport> {
    public abstract Class<T> buildClass();

    public boolean save(T t) {
        return t.save();
    }
}
