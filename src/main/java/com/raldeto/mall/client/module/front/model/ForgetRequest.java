/*
 * Fields of a password reset: account, SMS verification code and password, sent as given by
 * resetPassword.
 */
package com.raldeto.mall.client.module.front.model;

public class ForgetRequest {
    public String account;
    public String verCode;
    public String password;
}
