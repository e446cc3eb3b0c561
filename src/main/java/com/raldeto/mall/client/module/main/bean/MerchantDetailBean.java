/*
 * Carries one merchant's detail data from a JSON response and passes it between Android components
 * as a Parcelable. Gson fills the fields by their SerializedName keys. writeToParcel and the
 * Parcel constructor must agree field by field on order and type, because a Parcel is read back by
 * position only. CREATOR links the two when Android rebuilds an instance.
 */
package com.raldeto.mall.client.module.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MerchantDetailBean implements Parcelable{

    @SerializedName("businessTimeEnd")
    public String businessTimeEnd;

    @SerializedName("industry")
    public String industry;

    @SerializedName("businessTimeStart")
    public String businessTimeStart;

    @SerializedName("address")
    public String address;

    @SerializedName("name")
    public String name;

    @SerializedName("longitude")
    public String longitude;

    /**
     * The JSON key telNum is stored in phone.
     */
    @SerializedName("telNum")
    public String phone;

    /**
     * The JSON key id is stored in mId.
     */
    @SerializedName("id")
    public String mId;

    @SerializedName("latitude")
    public String latitude;

    @SerializedName("storeIntroduce")
    public String storeIntroduce;

    @SerializedName("business")
    public String business;

    /**
     * Written with writeStringList and read with createStringArrayList, so after a round trip the
     * list is an ArrayList and a null list stays null.
     */
    @SerializedName("images")
    public List<String> images;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is mId, both business times, storeIntroduce, address, name, images,
        // longitude, latitude, industry, business, phone. Any new field must be added at the
        // matching spot in the Parcel constructor.
        dest.writeString(this.mId);
        dest.writeString(this.businessTimeEnd);
        dest.writeString(this.businessTimeStart);
        dest.writeString(this.storeIntroduce);
        dest.writeString(this.address);
        dest.writeString(this.name);
        dest.writeStringList(this.images);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.industry);
        dest.writeString(this.business);
        dest.writeString(this.phone);
    }

    public MerchantDetailBean() {
    }

    /**
     * Mirrors the write order exactly. Reading images out of place would misinterpret the list's
     * length prefix and corrupt every later field.
     */
    protected MerchantDetailBean(Parcel in) {
        this.mId = in.readString();
        this.businessTimeEnd = in.readString();
        this.businessTimeStart = in.readString();
        this.storeIntroduce = in.readString();
        this.address = in.readString();
        this.name = in.readString();
        this.images = in.createStringArrayList();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.industry = in.readString();
        this.business = in.readString();
        this.phone = in.readString();
    }

    /**
     * Android calls this to rebuild instances from a Parcel and to allocate typed arrays.
     */
    public static final Parcelable.Creator<MerchantDetailBean> CREATOR = new Parcelable.Creator<MerchantDetailBean>() {
        @Override
        public MerchantDetailBean createFromParcel(Parcel source) {
            return new MerchantDetailBean(source);
        }

        @Override
        public MerchantDetailBean[] newArray(int size) {
            return new MerchantDetailBean[size];
        }
    };
}
