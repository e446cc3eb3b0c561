/*
 * Holds one delivery address and can travel between screens as a Parcelable, as it does when
 * AddressListActivity returns a chosen address. The Parcel constructor and writeToParcel must
 * handle the same eleven fields, in the same order and with the same types. getAddress builds the
 * one-line text that the list rows show.
 */
package com.raldeto.mall.client.module.person.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery address; isDefault is 1 for the default one.
 */
public class AddressBean implements Parcelable {
    public String id;
    public String userId;
    public String receiver;
    public String mobile;
    public String province;
    public String city;
    public String area;
    public String detail;
    public int isDefault;
    public String postCode;
    /**
     * This default applies only to beans built with the no-argument constructor. A bean read from
     * a Parcel takes whatever value was written.
     */
    public String type = "Receiver_Address";

    public AddressBean() {
    }

    /**
     * Reads in the exact order writeToParcel writes. isDefault is the only int, sitting between
     * detail and postCode, and shifting any field would garble every field after it.
     */
    protected AddressBean(Parcel in) {
        id = in.readString();
        userId = in.readString();
        receiver = in.readString();
        mobile = in.readString();
        province = in.readString();
        city = in.readString();
        area = in.readString();
        detail = in.readString();
        isDefault = in.readInt();
        postCode = in.readString();
        type = in.readString();
    }

    /**
     * Province, city, area and detail run together, leaving out the missing parts.
     */
    public String getAddress() {
        // No separators are added. For example, province "P", city null, area "A" and detail "D"
        // give "PAD", and all four null give an empty string.
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{province, city, area, detail}) {
            if (part != null) sb.append(part);
        }
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userId);
        dest.writeString(receiver);
        dest.writeString(mobile);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeString(detail);
        // Written as an int to match the readInt in the Parcel constructor.
        dest.writeInt(isDefault);
        dest.writeString(postCode);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are stored.
        return 0;
    }

    /**
     * Android looks up this static field to rebuild the bean from a Parcel, including when a
     * caller reads the "address" extra back.
     */
    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel in) {
            return new AddressBean(in);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };
}
