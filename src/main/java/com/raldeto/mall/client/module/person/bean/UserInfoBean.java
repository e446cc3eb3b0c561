package com.raldeto.mall.client.module.person.bean;

/**
 * Profile returned after the nickname or avatar is updated.
 */
public class UserInfoBean {
    public String nickname;
    public String avatar;
}
