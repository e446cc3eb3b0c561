/*
 * Profile fields to upload; sex and identityType are integer codes, not display labels.
 */
package com.raldeto.mall.client.module.front.model;

public class ImproveRequest {
    public String id;
    public String realName;
    public String identityNum;
    public int sex;
    public String email;
    public int identityType;
}
