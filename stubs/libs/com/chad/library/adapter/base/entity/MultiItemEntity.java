// Stand-in for BaseRecyclerViewAdapterHelper 1.x's multi-layout row: names the row's item type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
