/*
 * Holds an order with its goods lines and delivery address, and derives list values from it: a
 * state label looked up in MyOrderTab, the summed item count and the adapter item type. It is
 * Parcelable, and the Parcel constructor mirrors writeToParcel field by field. The address is not
 * Parcelable itself, so it is written inline behind a presence flag.
 */
package com.raldeto.mall.client.module.person.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.raldeto.mall.client.module.goods.bean.ShoppingCartBean;

import java.util.List;

/**
 * An order with its goods lines; item type 1 has one line, 2 several.
 */
public class Orderbean implements Parcelable, MultiItemEntity {
    public String id;
    public String payNo;
    public String trackingNumber;
    public int orderState;
    public int orderType;
    public int supportPayType;
    public int totalCost;
    public long createdAt;
    public List<ShoppingCartBean> goodsItemDTOs;
    public AddressDTO addressDTO;

    public static class AddressDTO {
        public String receiver;
        public String mobile;
        public String location;
    }

    public String getOrderStateDesc() {
        // A linear scan over the tab enum. orderState 3 gives the title of RECIVIE, while a state
        // no tab carries, such as 9, falls through to an empty string.
        for (MyOrderTab tab : MyOrderTab.values()) {
            if (tab.status == orderState) {
                return tab.title;
            }
        }
        return "";
    }

    public int getTotalCount() {
        int count = 0;
        if (goodsItemDTOs != null) {
            for (ShoppingCartBean bean : goodsItemDTOs) {
                // Adds up the count of every line, so lines with counts 2 and 3 give 5. A null
                // list gives 0.
                count += bean.count;
            }
        }
        return count;
    }

    @Override
    public int getItemType() {
        // A null, empty or single-line list gives 1; two or more lines give 2.
        return goodsItemDTOs != null && goodsItemDTOs.size() > 1 ? 2 : 1;
    }

    public Orderbean() {
    }

    protected Orderbean(Parcel in) {
        id = in.readString();
        payNo = in.readString();
        trackingNumber = in.readString();
        orderState = in.readInt();
        orderType = in.readInt();
        supportPayType = in.readInt();
        totalCost = in.readInt();
        createdAt = in.readLong();
        // Rebuilds the lines with ShoppingCartBean.CREATOR, which matches the writeTypedList call
        // in writeToParcel.
        goodsItemDTOs = in.createTypedArrayList(ShoppingCartBean.CREATOR);
        // 1 means three address strings follow. 0 means none, and addressDTO stays null. This must
        // match the flag that writeToParcel writes.
        if (in.readInt() == 1) {
            addressDTO = new AddressDTO();
            addressDTO.receiver = in.readString();
            addressDTO.mobile = in.readString();
            addressDTO.location = in.readString();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(payNo);
        dest.writeString(trackingNumber);
        dest.writeInt(orderState);
        dest.writeInt(orderType);
        dest.writeInt(supportPayType);
        dest.writeInt(totalCost);
        dest.writeLong(createdAt);
        dest.writeTypedList(goodsItemDTOs);
        dest.writeInt(addressDTO == null ? 0 : 1);
        if (addressDTO != null) {
            dest.writeString(addressDTO.receiver);
            dest.writeString(addressDTO.mobile);
            dest.writeString(addressDTO.location);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Orderbean> CREATOR = new Creator<Orderbean>() {
        @Override
        public Orderbean createFromParcel(Parcel in) {
            return new Orderbean(in);
        }

        @Override
        public Orderbean[] newArray(int size) {
            return new Orderbean[size];
        }
    };
}
