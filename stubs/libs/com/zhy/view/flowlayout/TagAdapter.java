// Stand-in for zhy FlowLayout's tag adapter: the tags' data and the view made for each.
package com.zhy.view.flowlayout;

import android.view.View;

public abstract class TagAdapter<T> {
    private final T[] mDatas;

    public TagAdapter(T[] datas) {
        mDatas = datas;
    }

    public int getCount() {
        return mDatas == null ? 0 : mDatas.length;
    }

    public T getItem(int position) {
        return mDatas[position];
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
