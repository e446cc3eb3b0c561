/*
 * A multi-type list adapter for collection entries. It starts with no data and its bind step
 * leaves each row unchanged.
 */
package com.raldeto.mall.client.module.person.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MyCollectionAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity> {
    public MyCollectionAdapter() {
        // Passing null starts the list empty, and no item types are registered here.
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultiItemEntity collectionItem) {

    }
}
