/*
 * Holds one banner record as plain public fields with no logic; HomeContract and MarketContract
 * pass lists of it to their views.
 */
package com.raldeto.mall.client.module.main.bean;

public class BannerBean {

    public String id;
    public String bannerId;
    public long endAt;
    public String infoId;
    public int type;
    public int isShow;
    public int readyCount;
    public String url;
    public int isDisplay;
    public String image;
    public long startAt;
    public int bannerType;
    public int displayOrder;
    public String createdAccount;
    public String updatedAccount;
}
