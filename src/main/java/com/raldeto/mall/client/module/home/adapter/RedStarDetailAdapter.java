/*
 * Binds each LogDTO to an item_red_star_detail row whose comment line expands and collapses on
 * tap. The expanded state lives in opendSparse, keyed by adapter position rather than in the
 * views, so recycled rows don't carry it over. setNewData empties it before a new list loads.
 */
package com.raldeto.mall.client.module.home.adapter;

import android.util.SparseBooleanArray;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeto.common.util.DateUtil;
import com.raldeto.common.util.Logger;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.home.bean.LogDTO;
import com.raldeto.mall.client.util.Constant;

import java.util.List;
import java.util.Locale;

public class RedStarDetailAdapter extends BaseQuickAdapter<LogDTO> {
    private static final String LOG_TAG = "RedStarDetailAdapter";
    /**
     * Maps each position to its expanded flag; a missing key reads as collapsed.
     */
    private SparseBooleanArray opendSparse;
    public RedStarDetailAdapter() {
        super(R.layout.item_red_star_detail, null);
        this.opendSparse = new SparseBooleanArray();
    }

    @Override
    public void setNewData(List<LogDTO> data) {
        // Cleared first so positions expanded in the old list don't open rows of the new one.
        this.opendSparse.clear();
        super.setNewData(data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final LogDTO item) {
        Logger.i(LOG_TAG,"item.status:"+item.status);
        helper.setText(R.id.tv_time, DateUtil.format(item.updatedAt, "yy-MM-dd HH:mm"));
        helper.setText(R.id.tv_type, Constant.mappingIntegral(item.status));
        // operation 1 gives '+' and any other value gives '-'. value is appended as text, so
        // operation 1 with value 20 shows +20.
        helper.setText(R.id.tv_money, String.format(Locale.getDefault(),"%s%s",(item.operation == 1?"+":"-"),item.value));
        helper.setText(R.id.tv_desc,item.comment);
        boolean opened = opendSparse.get(helper.getAdapterPosition(),false);
        helper.setVisible(R.id.tv_desc,opened);
        helper.getView(R.id.ll_red_star).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read again at click time because the holder may now sit at a different position
                // than when it was bound.
                boolean opened = opendSparse.get(helper.getAdapterPosition(),false);
                helper.setVisible(R.id.tv_desc,!opened);
                opendSparse.put(helper.getAdapterPosition(),!opened);
            }
        });
    }
}
