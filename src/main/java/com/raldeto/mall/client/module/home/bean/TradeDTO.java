/*
 * Gson-mapped, Serializable trade whose numeric codes come paired with description strings. The
 * list adapters read payTime, amount, title and inorout, and DeliverDonateRecordBean extends it.
 */
package com.raldeto.mall.client.module.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TradeDTO implements Serializable {

    @SerializedName("amount")
    public long amount;

    @SerializedName("body")
    public String body;

    /**
     * The signed list adapters show true as '+' and false as '-'.
     */
    @SerializedName("inorout")
    public boolean inorout;

    @SerializedName("inoroutDesc")
    public String inoroutDesc;

    @SerializedName("orderNo")
    public String orderNo;

    @SerializedName("payTime")
    public long payTime;

    @SerializedName("payWay")
    public int payWay;

    @SerializedName("payWayDesc")
    public String payWayDesc;

    @SerializedName("title")
    public String title;

    @SerializedName("tradeStatus")
    public int tradeStatus;

    @SerializedName("tradeStatusDesc")
    public String tradeStatusDesc;
}
