/*
 * Binds each AddressBean to an item_address row and forwards three kinds of tap to one
 * OnAddressClickListener: the whole row, the edit button and the delete button. The adapter starts
 * empty and gets its rows from the hosting screen through setNewData.
 */
package com.raldeto.mall.client.module.person.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.person.bean.AddressBean;

/**
 * Delivery address rows with edit and delete buttons; the default address is marked.
 */
public class AddressAdapter extends BaseQuickAdapter<AddressBean> {
    /**
     * Must be set before any row is tapped, because the click handlers call it without a null
     * check.
     */
    private OnAddressClickListener mListener;

    public AddressAdapter() {
        // Null data means the adapter starts empty until the host supplies a list.
        super(R.layout.item_address, null);
    }

    public void setListener(OnAddressClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final AddressBean addressBean) {
        baseViewHolder.setText(R.id.name_text, addressBean.receiver);
        baseViewHolder.setText(R.id.phone_text, addressBean.mobile);
        baseViewHolder.setText(R.id.address_text, addressBean.getAddress());
        // Only isDefault == 1 shows the marker. 0 or any other value hides it with GONE, so it
        // takes no space.
        baseViewHolder.getView(R.id.default_text).setVisibility(addressBean.isDefault == 1 ? View.VISIBLE : View.GONE);
        // Listeners are set again on every bind, so a recycled row always reports the bean it
        // currently shows.
        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onAddressClick(addressBean);
            }
        });
        baseViewHolder.getView(R.id.edit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onEdit(addressBean);
            }
        });
        baseViewHolder.getView(R.id.delete_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time rather than bind time, so it reflects moves
                // since binding. RecyclerView returns NO_POSITION (-1) for a row that is being
                // removed.
                mListener.onDelete(baseViewHolder.getAdapterPosition(), addressBean);
            }
        });
    }

    public interface OnAddressClickListener {
        void onAddressClick(AddressBean addressBean);

        void onEdit(AddressBean addressBean);

        void onDelete(int position, AddressBean addressBean);
    }
}
