/*
 * Gson-mapped log entry rendered by RedStarDetailAdapter. updatedAt, used there as the row time,
 * is inherited from CommonBean.
 */
package com.raldeto.mall.client.module.home.bean;

import com.google.gson.annotations.SerializedName;
import com.raldeto.mall.client.module.basic.bean.CommonBean;

public class LogDTO extends CommonBean{

    @SerializedName("accountId")
    public String accountId;

    @SerializedName("comment")
    public String comment;

    /**
     * RedStarDetailAdapter shows 1 as '+' and any other value as '-'.
     */
    @SerializedName("operation")
    public int operation;

    @SerializedName("relatedId")
    public String relatedId;

    @SerializedName("role")
    public int role;

    @SerializedName("status")
    public int status;

    @SerializedName("type")
    public int type;

    /**
     * Kept as text and printed verbatim after the sign.
     */
    @SerializedName("value")
    public String value;
}
