/*
 * Goods detail that moves between Android components as a Parcel. The Parcel constructor and
 * writeToParcel must keep one field order, and the two nested lists are rebuilt through the
 * CREATOR of SaleAttributesBean and of TranportInfoBean. SaleAttributesBean adds clone, which
 * gives a separate attribute object whose value can be reassigned without touching the listed one.
 */
package com.raldeto.mall.client.module.goods.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Prices in fen. A sale attribute's value lists its options joined by '#' until one is chosen.
 */
public class GoodsDetailBean implements Parcelable {
    public String id;
    public String goodsName;
    public List<String> appDetailImages;
    public int supportPayType;
    public int discountPrice;
    public int price;
    public int inventory;
    public String detail;
    public List<SaleAttributesBean> saleAttributes;
    public List<TranportInfoBean> transportList;

    public GoodsDetailBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: id and goodsName, the image list, four
     * ints, detail, then the two typed lists. Any reorder shifts every later read.
     */
    protected GoodsDetailBean(Parcel in) {
        id = in.readString();
        goodsName = in.readString();
        // A null list written by writeStringList comes back as null, not as an empty list.
        appDetailImages = in.createStringArrayList();
        supportPayType = in.readInt();
        discountPrice = in.readInt();
        price = in.readInt();
        inventory = in.readInt();
        detail = in.readString();
        // Each element is rebuilt through SaleAttributesBean.CREATOR, so that class's own read and
        // write order must match as well.
        saleAttributes = in.createTypedArrayList(SaleAttributesBean.CREATOR);
        transportList = in.createTypedArrayList(TranportInfoBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(goodsName);
        dest.writeStringList(appDetailImages);
        dest.writeInt(supportPayType);
        dest.writeInt(discountPrice);
        dest.writeInt(price);
        dest.writeInt(inventory);
        dest.writeString(detail);
        dest.writeTypedList(saleAttributes);
        dest.writeTypedList(transportList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to unmarshal the class; newArray
     * builds a typed array of the given size.
     */
    public static final Creator<GoodsDetailBean> CREATOR = new Creator<GoodsDetailBean>() {
        @Override
        public GoodsDetailBean createFromParcel(Parcel in) {
            return new GoodsDetailBean(in);
        }

        @Override
        public GoodsDetailBean[] newArray(int size) {
            return new GoodsDetailBean[size];
        }
    };

    public static class SaleAttributesBean implements Parcelable, Cloneable {
        public String attributeName;
        public String value;

        public SaleAttributesBean() {
        }

        protected SaleAttributesBean(Parcel in) {
            attributeName = in.readString();
            value = in.readString();
        }

        @Override
        public SaleAttributesBean clone() {
            // Object.clone makes a shallow field copy; both fields are immutable Strings, so
            // reassigning value on the copy leaves the original unchanged.
            try {
                return (SaleAttributesBean) super.clone();
            } catch (CloneNotSupportedException e) {
                // Cannot happen while the class implements Cloneable, so it is raised as an error
                // rather than a checked exception.
                throw new AssertionError(e);
            }
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(attributeName);
            dest.writeString(value);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SaleAttributesBean> CREATOR = new Creator<SaleAttributesBean>() {
            @Override
            public SaleAttributesBean createFromParcel(Parcel in) {
                return new SaleAttributesBean(in);
            }

            @Override
            public SaleAttributesBean[] newArray(int size) {
                return new SaleAttributesBean[size];
            }
        };
    }
}
