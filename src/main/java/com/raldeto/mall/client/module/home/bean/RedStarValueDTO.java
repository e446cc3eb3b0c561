/*
 * Gson-mapped set of red star figures. The timestamps createdAt and updatedAt are longs, while
 * enableDate, targetDate and time arrive as strings.
 */
package com.raldeto.mall.client.module.home.bean;

import com.google.gson.annotations.SerializedName;

public class RedStarValueDTO {

    @SerializedName("createdAt")
    public long createdAt;

    /**
     * The JSON key isAuto binds to the Java field auto, so code must read auto rather than look
     * for isAuto.
     */
    @SerializedName("isAuto")
    public int auto;

    @SerializedName("enableDate")
    public String enableDate;

    @SerializedName("manmadeValue")
    public long manmadeValue;

    @SerializedName("merchantRedStarNum")
    public long merchantRedStarNum;

    @SerializedName("merchantType")
    public int merchantType;

    @SerializedName("merchantValue")
    public long merchantValue;

    @SerializedName("orderTotal")
    public long orderTotal;

    @SerializedName("redStarNum")
    public long redStarNum;

    @SerializedName("salesVolume")
    public long salesVolume;

    @SerializedName("state")
    public int state;

    @SerializedName("targetDate")
    public String targetDate;

    @SerializedName("time")
    public String time;

    @SerializedName("updatedAt")
    public long updatedAt;

    @SerializedName("value")
    public long value;
}
