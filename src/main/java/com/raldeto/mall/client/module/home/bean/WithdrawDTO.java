/*
 * Gson-mapped, Serializable withdrawal record. The user is held in a static nested Account and the
 * payee in an inner ThirdPartAccount. Unlike BuyBackRecord, amount, poundage and otherAmount
 * arrive as strings, so any sum needs them parsed first.
 */
package com.raldeto.mall.client.module.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WithdrawDTO implements Serializable {

    @SerializedName("account")
    public Account account;

    @SerializedName("amount")
    public String amount;

    @SerializedName("createdAt")
    public long createdAt;

    @SerializedName("finishTime")
    public long finishTime;

    @SerializedName("otherAmount")
    public String otherAmount;

    @SerializedName("poundage")
    public String poundage;

    @SerializedName("resultDesc")
    public String resultDesc;

    @SerializedName("thirdpartyAccount")
    public ThirdPartAccount thirdpartyAccount;

    @SerializedName("transferWay")
    public int transferWay;

    @SerializedName("withdrawId")
    public String withdrawId;

    @SerializedName("withdrawStatus")
    public int withdrawStatus;

    /**
     * Static nested class, so it has no link to an enclosing WithdrawDTO.
     */
    public static class Account implements Serializable {
        @SerializedName("accountId")
        public String accountId;

        @SerializedName("mobile")
        public String mobile;

        @SerializedName("nick")
        public String nick;
    }

    /**
     * Inner class, so each instance keeps a reference to its enclosing WithdrawDTO.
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
