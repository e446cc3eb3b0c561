/*
 * Login credentials plus the device uid; loginType is preset to Android, so callers need not set
 * it.
 */
package com.raldeto.mall.client.module.front.model;

public class LoginRequest {
    public String account;//用户名(手机号)
    public String password;//密码
    public String deviceUid;//设备uuid
    public String loginType = "Android";//登录来源
}
