/*
 * Carries one merchant from a JSON response and lets it travel between Android components as a
 * Parcelable. Gson maps each JSON key to the field named in SerializedName. writeToParcel and the
 * Parcel constructor must visit the fields in the same order and with matching types, because a
 * Parcel stores no field names. Android uses CREATOR to rebuild instances.
 */
package com.raldeto.mall.client.module.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MerchantBean implements Parcelable{

    @SerializedName("distance")
    public String distance;

    @SerializedName("name")
    public String name;

    @SerializedName("longitude")
    public String longitude;

    /**
     * The JSON key id is stored in mId.
     */
    @SerializedName("id")
    public String mId;

    @SerializedName("latitude")
    public String latitude;

    @SerializedName("state")
    public int state;

    @SerializedName("distanceStr")
    public String distanceStr;

    @SerializedName("image")
    public String image;

    @SerializedName("address")
    public String address;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is mId, distance, address, name, state, image, longitude, latitude,
        // distanceStr. A new field must go in at the same position in the Parcel constructor.
        dest.writeString(this.mId);
        dest.writeString(this.distance);
        dest.writeString(this.address);
        dest.writeString(this.name);
        dest.writeInt(this.state);
        dest.writeString(this.image);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.distanceStr);
    }

    /**
     * Declaring the Parcel constructor removes the implicit default constructor, so this one is
     * needed to create empty instances.
     */
    public MerchantBean() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. A mismatch would shift every later value
     * into the wrong field, or misread the int for state.
     */
    protected MerchantBean(Parcel in) {
        this.mId = in.readString();
        this.distance = in.readString();
        this.address = in.readString();
        this.name = in.readString();
        this.state = in.readInt();
        this.image = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.distanceStr = in.readString();
    }

    /**
     * Android calls this to rebuild a MerchantBean from a Parcel or to allocate typed arrays.
     */
    public static final Creator<MerchantBean> CREATOR = new Creator<MerchantBean>() {
        @Override
        public MerchantBean createFromParcel(Parcel source) {
            return new MerchantBean(source);
        }

        @Override
        public MerchantBean[] newArray(int size) {
            return new MerchantBean[size];
        }
    };
}
