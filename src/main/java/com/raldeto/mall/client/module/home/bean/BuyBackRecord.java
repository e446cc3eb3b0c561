/*
 * Gson-mapped withdrawal record that is Serializable, so it can be put into a Bundle. Its amounts
 * are longs and the payee is held in a ThirdPartAccount.
 */
package com.raldeto.mall.client.module.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BuyBackRecord implements Serializable {

    @SerializedName("account")
    public String account;

    @SerializedName("accountId")
    public String accountId;

    /**
     * BuyBackRecordAdapter shows amount + poundage + otherAmount as the row total.
     */
    @SerializedName("amount")
    public long amount;

    @SerializedName("createdAt")
    public long createdAt;

    @SerializedName("finishTime")
    public long finishTime;

    @SerializedName("id")
    public String id;

    @SerializedName("otherAmount")
    public long otherAmount;

    @SerializedName("poundage")
    public long poundage;

    @SerializedName("resultDesc")
    public String resultDesc;

    @SerializedName("thirdAccountId")
    public String thirdAccountId;

    @SerializedName("thirdpartyAccount")
    public ThirdPartAccount thirdpartyAccount;

    @SerializedName("transferWay")
    public int transferWay;

    /**
     * BuyBackRecordAdapter turns this into display text through Constant.mappingWithdraw.
     */
    @SerializedName("withdrawStatus")
    public int withdrawStatus;

    /**
     * Inner, non-static class, so each instance holds a reference to its enclosing BuyBackRecord.
     */
    public class ThirdPartAccount implements Serializable {

        @SerializedName("account")
        public String account;

        @SerializedName("accountId")
        public String accountId;

        @SerializedName("accountName")
        public String accountName;

        @SerializedName("accountType")
        public int accountType;

        @SerializedName("bankName")
        public String bankName;

        @SerializedName("id")
        public String id;
    }

}
