/*
 * Gson-mapped entry. MyShoppingPeaAdapter shows createdAt, amount and the inorout sign, and leaves
 * balance, title and ids unused.
 */
package com.raldeto.mall.client.module.home.bean;

import com.google.gson.annotations.SerializedName;

public class MyShoppingPeaBean {

    @SerializedName("accountId")
    public String accountId;
    @SerializedName("amount")
    public long amount;
    @SerializedName("balance")
    public long balance;
    @SerializedName("createdAt")
    public long createdAt;
    @SerializedName("id")
    public String id;
    /**
     * true renders as '+' and false as '-'.
     */
    @SerializedName("inorout")
    public boolean inorout;
    @SerializedName("title")
    public String title;
    @SerializedName("tradeId")
    public String tradeId;
}
