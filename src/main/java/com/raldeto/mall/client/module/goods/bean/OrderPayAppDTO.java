/*
 * Order payment handle passed between components as a Parcel, holding the pay number and the
 * amount as two strings.
 */
package com.raldeto.mall.client.module.goods.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A created order to pay: totalCost is its amount in fen, as text.
 */
public class OrderPayAppDTO implements Parcelable {
    public String payNo;
    public String totalCost;

    public OrderPayAppDTO() {
    }

    /**
     * Reads payNo then totalCost, the order writeToParcel uses; swapping either side would swap
     * the two values.
     */
    protected OrderPayAppDTO(Parcel in) {
        payNo = in.readString();
        totalCost = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(payNo);
        dest.writeString(totalCost);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static CREATOR that Android needs to rebuild the object from a Parcel.
     */
    public static final Creator<OrderPayAppDTO> CREATOR = new Creator<OrderPayAppDTO>() {
        @Override
        public OrderPayAppDTO createFromParcel(Parcel in) {
            return new OrderPayAppDTO(in);
        }

        @Override
        public OrderPayAppDTO[] newArray(int size) {
            return new OrderPayAppDTO[size];
        }
    };
}
