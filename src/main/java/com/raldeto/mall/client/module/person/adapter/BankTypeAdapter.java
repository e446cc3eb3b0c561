/*
 * Shows one row for each BankType constant, in declaration order, with its icon resource and name.
 * A tapped row is reported to the listener given at construction.
 */
package com.raldeto.mall.client.module.person.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.person.bean.BankType;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Every BankType with its icon; a tap picks that bank.
 */
public class BankTypeAdapter extends BaseQuickAdapter<BankType> {
    private OnBankTypeClickListener mListener;

    public BankTypeAdapter(OnBankTypeClickListener listener) {
        // values() is copied into an ArrayList so the adapter holds a modifiable list.
        // Arrays.asList alone would be fixed-size.
        super(R.layout.item_bank_type, new ArrayList<>(Arrays.asList(BankType.values())));
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final BankType bankType) {
        baseViewHolder.setImageResource(R.id.icon, bankType.icon);
        baseViewHolder.setText(R.id.name_text, bankType.name);
        // The click listener is set on every bind, so a recycled row always reports the bank it is
        // currently showing.
        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onBankTypeClick(bankType);
            }
        });
    }

    public interface OnBankTypeClickListener {
        void onBankTypeClick(BankType bankType);
    }
}
