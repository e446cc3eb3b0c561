/*
 * Pay-password reset payload: login password, account phone and SMS verification code.
 */
package com.raldeto.mall.client.module.front.model;

public class ResetPayPasswordRequest {
    public String loginPwd;// 登录密码
    public String mobilePhone;// 账户手机号
    public String verCode;// 验证码
}
