/*
 * Gson-mapped holder of six long totals, read from the donationAmount, incentiveAmount,
 * recommendedAmount, registeredAmount, repoAmount and shopAmount keys.
 */
package com.raldeto.mall.client.module.home.bean;

import com.google.gson.annotations.SerializedName;

public class TradeAmountDTO {
    @SerializedName("donationAmount")
    public long donationAmount;

    @SerializedName("incentiveAmount")
    public long incentiveAmount;

    @SerializedName("recommendedAmount")
    public long recommendedAmount;

    @SerializedName("registeredAmount")
    public long registeredAmount;

    @SerializedName("repoAmount")
    public long repoAmount;

    @SerializedName("shopAmount")
    public long shopAmount;
}
