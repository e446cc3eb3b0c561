/*
 * Adapter that shows category beans as rows of an image and a name. It holds a reference to the
 * list it is given, not a copy, and setData swaps that reference and tells the view to redraw.
 * getView reuses recycled rows. It loads the first image URL through ImageLoader, or clears the
 * image when there is none.
 */
package com.raldeto.mall.client.module.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.goods.bean.GoodsCategoryBean;
import com.raldeto.mall.client.util.ImageLoader;

import java.util.List;

/**
 * Grid of the sub-categories of one category: image and name.
 */
public class SecondGoodsCategoryAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The caller's list, not a copy; a null list is allowed and counts as empty.
     */
    private List<GoodsCategoryBean> mDataList;
    private LayoutInflater mInflater;

    public SecondGoodsCategoryAdapter(Context context, List<GoodsCategoryBean> dataList) {
        mContext = context;
        mDataList = dataList;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference and triggers a redraw; passing null empties the view.
     */
    public void setData(List<GoodsCategoryBean> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public GoodsCategoryBean getItem(int i) {
        // Assumes a position within getCount; there is no bounds or null check.
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids are not stable across data changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Only a row that is not being recycled is inflated; a recycled row is refilled below.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_second_goods_category, viewGroup, false);
        }
        GoodsCategoryBean bean = getItem(i);
        ImageView imageView = view.findViewById(R.id.imageview);
        // Only the first image is shown; a null or empty list counts as having no image.
        if (bean.imgUrl != null && bean.imgUrl.size() > 0) {
            ImageLoader.display(mContext, bean.imgUrl.get(0).value, imageView);
        } else {
            // Clearing the image stops a recycled row from still showing the previous item's
            // picture.
            imageView.setImageDrawable(null);
        }
        ((TextView) view.findViewById(R.id.textview)).setText(bean.name);
        return view;
    }
}
