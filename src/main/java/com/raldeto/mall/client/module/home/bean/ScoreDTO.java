/*
 * Gson-mapped score record with role, status, type and an int value, unlike the text value in
 * LogDTO.
 */
package com.raldeto.mall.client.module.home.bean;

import com.google.gson.annotations.SerializedName;

public class ScoreDTO {

    public ScoreDTO() {
    }

    @SerializedName("role")
    public int role;

    @SerializedName("status")
    public int status;

    @SerializedName("type")
    public int type;

    @SerializedName("value")
    public int value;

}
