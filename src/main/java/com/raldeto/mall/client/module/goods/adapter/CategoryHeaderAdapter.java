/*
 * Lists goods category names in a simple AdapterView, one text row for each GoodsCategoryBean.
 * Rows are recycled through a tagged view holder. setData replaces the list and asks the view to
 * redraw.
 */
package com.raldeto.mall.client.module.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.goods.bean.GoodsCategoryBean;

import java.util.List;

public class CategoryHeaderAdapter extends BaseAdapter {

    Context context ;
    List<GoodsCategoryBean> dataList;
    LayoutInflater inflater;
    /**
     * Takes the inflater from the caller rather than building one from context.
     */
    CategoryHeaderAdapter(Context context , List<GoodsCategoryBean> dataList,LayoutInflater inflater){
        this.context = context;
        this.dataList = dataList;
        this.inflater = inflater;
    }

    public List<GoodsCategoryBean> getData(){
        return this.dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view asks for no rows until setData supplies one.
        return dataList == null ? 0 : dataList.size();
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
        CategoryHeaderViewHolder holder;
        if (view == null){
            view=inflater.inflate(R.layout.item_goodslist_category,null);
            holder = new CategoryHeaderViewHolder(view);
            view.setTag(holder);
        }else {
            holder = (CategoryHeaderViewHolder)view.getTag();
        }
        holder.textView.setText(dataList.get(i).name);
        return view;
    }


    public void setData(List<GoodsCategoryBean> dataList){
        // Keeps a reference to the caller's list rather than a copy, so later changes to that list
        // show on the next redraw.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public static class CategoryHeaderViewHolder{
        TextView textView;
        CategoryHeaderViewHolder(View view){
            textView = view.findViewById(R.id.textview);
        }
    }
}
