/*
 * Fills a list of top-level goods categories, each row showing the category name above a grid of
 * its children. Each row's grid is served by its own SecondGoodsCategoryAdapter, which is kept in
 * the view holder. Tapping a grid cell opens GoodsListActivity for that child category.
 */
package com.raldeto.mall.client.module.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.goods.GoodsListActivity;
import com.raldeto.mall.client.module.goods.bean.GoodsCategoryBean;

import java.util.List;

public class AllCategoryAdapter extends BaseAdapter {

    private Context mContext;
    private List<GoodsCategoryBean> mDataList;
    private LayoutInflater mInflater;

    public AllCategoryAdapter(Context mContext, List<GoodsCategoryBean> dataList) {
        this.mContext = mContext;
        mDataList = dataList;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        AllCategoryViewHolder holder;
        // A new row builds its holder and child adapter once. A recycled row keeps both and only
        // swaps in the children of the category now at position i.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_all_catogory,null);
            holder = new AllCategoryViewHolder(view);
            holder.adapter = new SecondGoodsCategoryAdapter(mContext,mDataList.get(i).children);
            holder.gridView.setAdapter(holder.adapter);
            view.setTag(holder);
        }else {
            holder = (AllCategoryViewHolder) view.getTag();
            holder.adapter.setData(mDataList.get(i).children);
        }
        // Set again on every bind so the click reads from the holder's child adapter, which now
        // holds this position's children.
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                GoodsListActivity.start(mContext,holder.adapter.getItem(i));
            }
        });
        holder.textView.setText(mDataList.get(i).name);
        return view;
    }


    /**
     * Caches the name text, the grid and the grid's adapter so recycled rows avoid findViewById
     * and reuse the child adapter.
     */
    static class AllCategoryViewHolder{
        TextView textView;
        GridView gridView;
        SecondGoodsCategoryAdapter adapter;

        AllCategoryViewHolder(View rootView) {
            textView = rootView.findViewById(R.id.category_text);
            gridView = rootView.findViewById(R.id.category_grid);

        }
    }
}
