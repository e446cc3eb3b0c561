/*
 * Shows a user's bank cards, one row per card. Each row displays a bank icon, the bank name, the
 * account number and the holder name. For the icon, the adapter looks up the BankType whose type
 * equals the card's accountType. Taps on the delete button and on the row itself go to an optional
 * BankCardListener, along with the row's position and the card.
 */
package com.raldeto.mall.client.module.person.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.person.bean.BankCardBean;
import com.raldeto.mall.client.module.person.bean.BankType;

public class BankCardAdapter extends BaseQuickAdapter<BankCardBean> {
    public BankCardAdapter() {
        // Passing null starts the adapter with no cards.
        super(R.layout.item_bank_card, null);
    }





    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final BankCardBean bankCardBean) {
        // This is a linear search that takes the first match. If no BankType matches, the icon is
        // left as it was, so a recycled row can still show the previous card's icon.
        BankType bankType = null;
        for (BankType value:mTypes){
            if (value.type == bankCardBean.accountType){
                bankType = value;
                break;
            }
        }
        if (bankType !=null){
            baseViewHolder.setImageResource(R.id.icon,bankType.icon);
        }
        baseViewHolder.setText(R.id.bank_name_text,bankCardBean.bankName);
        baseViewHolder.setText(R.id.bank_account_text,bankCardBean.account);
        baseViewHolder.setText(R.id.bank_account_name_text,bankCardBean.accountName);
        baseViewHolder.getView(R.id.delete_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener!=null){
                    // The position is read when the tap happens, not when the row is bound, so it
                    // reflects any inserts or removals made since binding.
                    mListener.onCardDeleteClick(baseViewHolder.getAdapterPosition(),bankCardBean);
                }
            }
        });
        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener !=null){
                    mListener.OnCardClick(baseViewHolder.getAdapterPosition(),bankCardBean);
                }
            }
        });



    }





    public void setListener(BankCardListener listener) {
        mListener = listener;
    }

    /**
     * This may be null, in which case both kinds of tap are ignored.
     */
    BankCardListener mListener;

    /**
     * values() returns a new array on every call, so it is fetched once per adapter rather than on
     * every bind.
     */
    BankType[] mTypes = BankType.values();

    public interface BankCardListener{
        void onCardDeleteClick(int position,BankCardBean accountBean);
        void OnCardClick(int position,BankCardBean accountBean);
    }
}
