/*
 * Sign-up payload; origin defaults to Android, and province, city and district hold the region
 * fields.
 */
package com.raldeto.mall.client.module.front.model;

public class RegisterRequest {
    public String account;// 用户名(手机号)
    public String verCode;// 验证码
    public String password;// 用户密码
    public String openId; // 微信登录openid
    public String registerType; // 注册类型
    public String role; // 角色
    public String origin = "Android"; // 注册来源
    public String deviceUid;// 设备的唯一标识
    public String invitationCode;// 邀请码

    public String province;
    public String city;
    public String district;
}
