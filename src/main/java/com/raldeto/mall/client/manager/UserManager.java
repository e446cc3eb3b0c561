package com.raldeto.mall.client.manager;

import com.raldeto.mall.client.module.basic.bean.AccountExtendDTO;
import com.raldeto.mall.client.util.ProfileStrorageUtil;

/**
 * The signed-in user. Everything it is given is stored by ProfileStrorageUtil, which is what it
 * reads back, so it outlives a restart.
 */
public class UserManager {
    private static final UserManager sInstance = new UserManager();

    public static UserManager getInstance() {
        return sInstance;
    }

    public AccountExtendDTO getAccountProvider() {
        return ProfileStrorageUtil.getUserInfo();
    }

    /**
     * A new login: nothing of an earlier account stays.
     */
    public void setAccountProvider(AccountExtendDTO account) {
        ProfileStrorageUtil.logout();
        ProfileStrorageUtil.setUserInfo(account);
        ProfileStrorageUtil.setNickname(account.nickname);
        ProfileStrorageUtil.setAvatar(account.avatar);
    }

    public void setAccessToken(String token) {
        ProfileStrorageUtil.setAccessToken(token);
    }

    public String getAccountId() {
        return ProfileStrorageUtil.getAccountId();
    }

    public void setAccountId(String accountId) {
        ProfileStrorageUtil.setAccountId(accountId);
    }

    public String getPhoneNumber() {
        return ProfileStrorageUtil.getPhoneNumber();
    }

    public void setPhoneNumber(String phone) {
        ProfileStrorageUtil.setPhoneNumber(phone);
    }

    public int getRole() {
        AccountExtendDTO account = getAccountProvider();
        return account == null ? 0 : account.role;
    }

    public void clear() {
        ProfileStrorageUtil.logout();
    }
}
