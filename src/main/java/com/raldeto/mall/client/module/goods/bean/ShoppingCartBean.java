/*
 * Carries one goods line with its quantity, prices and chosen attributes as a Parcel.
 * writeToParcel and the Parcel constructor share one field order, and the typed lists round-trip
 * through CartItemAttrsBean.CREATOR and TranportInfoBean.CREATOR. getSaleAttribute flattens the
 * chosen attributes into one label.
 */
package com.raldeto.mall.client.module.goods.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A cart line, also an order's goods line; prices in fen.
 */
public class ShoppingCartBean implements Parcelable {
    public String id;
    public String goodsId;
    public String goodsName;
    public int count;
    public int discountPrice;
    public int price;
    public int supportPayType;
    public List<String> appCoverImages;
    public List<CartItemAttrsBean> cartItemAttrs;
    public List<TranportInfoBean> transportList;

    public ShoppingCartBean() {
    }

    /**
     * Field order here must match writeToParcel exactly: three strings, four ints, then the image
     * list and the two typed lists.
     */
    protected ShoppingCartBean(Parcel in) {
        id = in.readString();
        goodsId = in.readString();
        goodsName = in.readString();
        count = in.readInt();
        discountPrice = in.readInt();
        price = in.readInt();
        supportPayType = in.readInt();
        // A list written out as null comes back as null rather than empty.
        appCoverImages = in.createStringArrayList();
        cartItemAttrs = in.createTypedArrayList(CartItemAttrsBean.CREATOR);
        transportList = in.createTypedArrayList(TranportInfoBean.CREATOR);
    }

    /**
     * The chosen attributes as "name:value" separated by spaces, e.g. "颜色:红 尺码:XL".
     */
    public String getSaleAttribute() {
        StringBuilder sb = new StringBuilder();
        // A null attribute list yields an empty string rather than failing.
        if (cartItemAttrs != null) {
            for (CartItemAttrsBean attr : cartItemAttrs) {
                // The space goes before every entry except the first, so a single attribute gives
                // "name:value" with no trailing space.
                if (sb.length() > 0) sb.append(' ');
                // StringBuilder appends a null name or value as the text "null".
                sb.append(attr.attributeName).append(':').append(attr.value);
            }
        }
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(goodsId);
        dest.writeString(goodsName);
        dest.writeInt(count);
        dest.writeInt(discountPrice);
        dest.writeInt(price);
        dest.writeInt(supportPayType);
        dest.writeStringList(appCoverImages);
        dest.writeTypedList(cartItemAttrs);
        dest.writeTypedList(transportList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR lets Android rebuild a ShoppingCartBean, or an array of them, from a Parcel.
     */
    public static final Creator<ShoppingCartBean> CREATOR = new Creator<ShoppingCartBean>() {
        @Override
        public ShoppingCartBean createFromParcel(Parcel in) {
            return new ShoppingCartBean(in);
        }

        @Override
        public ShoppingCartBean[] newArray(int size) {
            return new ShoppingCartBean[size];
        }
    };

    /**
     * One chosen attribute of a cart line, parceled as its name and then its value.
     */
    public static class CartItemAttrsBean implements Parcelable {
        public String attributeName;
        public String value;

        public CartItemAttrsBean() {
        }

        /**
         * Must read in the same order writeToParcel writes: attributeName first, then value.
         */
        protected CartItemAttrsBean(Parcel in) {
            attributeName = in.readString();
            value = in.readString();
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

        public static final Creator<CartItemAttrsBean> CREATOR = new Creator<CartItemAttrsBean>() {
            @Override
            public CartItemAttrsBean createFromParcel(Parcel in) {
                return new CartItemAttrsBean(in);
            }

            @Override
            public CartItemAttrsBean[] newArray(int size) {
                return new CartItemAttrsBean[size];
            }
        };
    }
}
