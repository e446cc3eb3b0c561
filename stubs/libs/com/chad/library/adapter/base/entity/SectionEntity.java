// Stand-in for BaseRecyclerViewAdapterHelper 1.x's section row: either a header text or an item.
package com.chad.library.adapter.base.entity;

public abstract class SectionEntity<T> {
    public SectionEntity(boolean isHeader, String header) {
    }

    public SectionEntity(T t) {
    }
}
