/*
 * Data holder for the signed-in account, with nested holders for common account details and user
 * details. All fields are public and are set directly; the class has no logic.
 */
package com.raldeto.mall.client.module.basic.bean;

/**
 * The signed-in account: role 1 may use the app.
 */
public class AccountExtendDTO {
    public String accountId;
    public String accessToken;
    public int role;
    public String nickname;
    public String avatar;
    public AccountCommonDTO accountCommonDTO;
    public UserCommonDTO userCommonDTO;

    public static class AccountCommonDTO {
        public String account;
        public String invitationCode;
    }

    /**
     * gender 1 is male.
     */
    public static class UserCommonDTO {
        public String realName;
        public String identityNum;
        public int gender;
        public String telNum;
    }
}
