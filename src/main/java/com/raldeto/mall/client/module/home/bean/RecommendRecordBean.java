/*
 * Gson-mapped fields of one recommended account: avatar, names, mobile and creation time.
 */
package com.raldeto.mall.client.module.home.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One recommended account, shown by RecommendRecordAdapter.
 */
public class RecommendRecordBean {

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("userId")
    public String userId;

    @SerializedName("mobile")
    public String mobile;

    /**
     * Declared as a long, so a missing key leaves 0.
     */
    @SerializedName("createdAt")
    public long createdAt;
}
