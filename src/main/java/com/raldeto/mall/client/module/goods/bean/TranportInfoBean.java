/*
 * Delivery price and free-delivery threshold of a goods, passed as a Parcel of two ints.
 */
package com.raldeto.mall.client.module.goods.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Delivery rule of a goods: price is charged while the goods subtotal is below fullFree (both fen).
 */
public class TranportInfoBean implements Parcelable {
    public int price;
    public int fullFree;

    public TranportInfoBean() {
    }

    /**
     * Reads price before fullFree, matching writeToParcel; swapping one side would swap the two
     * amounts.
     */
    protected TranportInfoBean(Parcel in) {
        price = in.readInt();
        fullFree = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(price);
        dest.writeInt(fullFree);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds the bean for the typed delivery lists of GoodsDetailBean and ShoppingCartBean.
     */
    public static final Creator<TranportInfoBean> CREATOR = new Creator<TranportInfoBean>() {
        @Override
        public TranportInfoBean createFromParcel(Parcel in) {
            return new TranportInfoBean(in);
        }

        @Override
        public TranportInfoBean[] newArray(int size) {
            return new TranportInfoBean[size];
        }
    };
}
