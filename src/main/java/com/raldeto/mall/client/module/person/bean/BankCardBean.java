/*
 * Carries one bound bank card as a Parcelable, so it can travel in an Intent or Bundle. The Parcel
 * constructor reads the five fields in exactly the order writeToParcel writes them, and Android
 * rebuilds the object through CREATOR.
 */
package com.raldeto.mall.client.module.person.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A bound bank card; accountType is the BankType code.
 */
public class BankCardBean implements Parcelable {
    public String id;
    public int accountType;
    public String bankName;
    public String account;
    public String accountName;

    public BankCardBean() {
    }

    /**
     * Reads must keep the same order and types as writeToParcel. Changing one side only shifts
     * every later value.
     */
    protected BankCardBean(Parcel in) {
        id = in.readString();
        accountType = in.readInt();
        bankName = in.readString();
        account = in.readString();
        accountName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(accountType);
        dest.writeString(bankName);
        dest.writeString(account);
        dest.writeString(accountName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BankCardBean> CREATOR = new Creator<BankCardBean>() {
        @Override
        public BankCardBean createFromParcel(Parcel in) {
            return new BankCardBean(in);
        }

        @Override
        public BankCardBean[] newArray(int size) {
            return new BankCardBean[size];
        }
    };
}
