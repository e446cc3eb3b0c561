// Stand-in for BaseRecyclerViewAdapterHelper 1.x's multi-layout adapter: each row's layout follows its item type.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity> extends BaseQuickAdapter<T> {
    private final SparseIntArray mLayouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    protected void addItemType(int type, int layoutResId) {
        mLayouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int index) {
        return getData().get(index).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        // An unregistered type maps to layout 0, which this stub's base adapter turns into an
        // empty View, while the library fails to inflate it.
        return mLayouts.get(viewType);
    }
}
