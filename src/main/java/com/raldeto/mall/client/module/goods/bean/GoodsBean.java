/*
 * Parcelable goods item that can travel between screens inside intents. writeToParcel writes six
 * fields, and the Parcel constructor reads them back in exactly the same order and with the same
 * types. Reordering or adding a field on only one side would shift every value read after it.
 * CREATOR is what Android uses to rebuild instances.
 */
package com.raldeto.mall.client.module.goods.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Goods list item; prices are in fen.
 */
public class GoodsBean implements Parcelable {
    public String id;
    public String goodsName;
    public List<String> appCoverImages;
    public int discountPrice;
    public int price;
    public int supportPayType;

    /**
     * The no-argument constructor lets code build an empty item and fill its public fields.
     */
    public GoodsBean() {
    }

    protected GoodsBean(Parcel in) {
        id = in.readString();
        goodsName = in.readString();
        // Returns null when a null list was written, so appCoverImages can come back null.
        appCoverImages = in.createStringArrayList();
        discountPrice = in.readInt();
        price = in.readInt();
        supportPayType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(goodsName);
        dest.writeStringList(appCoverImages);
        dest.writeInt(discountPrice);
        dest.writeInt(price);
        dest.writeInt(supportPayType);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the bean holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild GoodsBean objects from a parcel.
     */
    public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
        @Override
        public GoodsBean createFromParcel(Parcel in) {
            return new GoodsBean(in);
        }

        @Override
        public GoodsBean[] newArray(int size) {
            return new GoodsBean[size];
        }
    };
}
