/*
 * Parcelable holder of four strings: type, city, district and name. writeToParcel and the Parcel
 * constructor must use the same field order, and CREATOR is what Android calls to rebuild
 * instances.
 */
package com.raldeto.mall.client.module.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MerchantListVo implements Parcelable {
    public String type;

    public String city;

    public String district;

    public String name;

    public MerchantListVo(String type, String city, String district, String name) {
        this.type = type;
        this.city = city;
        this.district = district;
        this.name = name;
    }

    /**
     * Leaves name null; Parcel strings accept null, so it round-trips as null.
     */
    public MerchantListVo(String type, String city, String district) {
        this.type = type;
        this.city = city;
        this.district = district;
    }

    public MerchantListVo() {
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.name);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side would
     * swap values between fields.
     */
    protected MerchantListVo(Parcel in) {
        this.type = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<MerchantListVo> CREATOR = new Parcelable.Creator<MerchantListVo>() {
        @Override
        public MerchantListVo createFromParcel(Parcel source) {
            return new MerchantListVo(source);
        }

        @Override
        public MerchantListVo[] newArray(int size) {
            return new MerchantListVo[size];
        }
    };
}
