/*
 * Static wrapper over one private SharedPreferences file named profile. init must run before any
 * other method, because every accessor reads sPreferences. Strings go through get and put, objects
 * are stored as JSON through HSON, and the payment-password flag and the timestamp difference use
 * boolean and long entries.
 */
package com.raldeto.mall.client.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.raldeto.common.util.HSON;
import com.raldeto.mall.client.db.city.City;
import com.raldeto.mall.client.module.basic.bean.AccountExtendDTO;

/**
 * The signed-in session and profile, kept across restarts. Without a chosen city the current city
 * is 北京市.
 */
public class ProfileStrorageUtil {
    /**
     * Stored key names. Renaming one leaves values saved under the old name unreachable.
     */
    private static final String ACCESS_TOKEN = "accessToken", ACCOUNT_ID = "accountId", USER_INFO = "userInfo",
            AVATAR = "avatar", NICKNAME = "nickname", PHONE = "phoneNumber", PAY_PASSWORD = "payPassword",
            DIFF_TIMESTAMP = "diffTimestamp", CURRENT_CITY = "currentCity", DEFAULT_CATEGORY = "defaultCategoryId";
    private static final String DEFAULT_CITY = "{\"id\":\"110100\",\"name\":\"北京市\",\"letter\":\"B\"}";
    private static SharedPreferences sPreferences;

    public static void init(Context context) {
        sPreferences = context.getSharedPreferences("profile", Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        // A missing key reads as null.
        return sPreferences.getString(key, null);
    }

    private static void put(String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // right after put already sees the new value.
        sPreferences.edit().putString(key, value).apply();
    }

    public static String getAccessToken() {
        return get(ACCESS_TOKEN);
    }

    public static void setAccessToken(String token) {
        put(ACCESS_TOKEN, token);
    }

    public static String getAccountId() {
        return get(ACCOUNT_ID);
    }

    public static void setAccountId(String accountId) {
        put(ACCOUNT_ID, accountId);
    }

    public static AccountExtendDTO getUserInfo() {
        String json = get(USER_INFO);
        return json == null ? null : HSON.parse(json, AccountExtendDTO.class);
    }

    public static void setUserInfo(AccountExtendDTO userInfo) {
        // Storing null removes the entry, because putString with null acts as remove. getUserInfo
        // then returns null.
        put(USER_INFO, userInfo == null ? null : HSON.toJson(userInfo));
    }

    public static String getAvatar() {
        return get(AVATAR);
    }

    public static void setAvatar(String avatar) {
        put(AVATAR, avatar);
    }

    public static String getNickname() {
        return get(NICKNAME);
    }

    public static void setNickname(String nickname) {
        put(NICKNAME, nickname);
    }

    public static String getPhoneNumber() {
        return get(PHONE);
    }

    public static void setPhoneNumber(String phone) {
        put(PHONE, phone);
    }

    public static boolean hasSetPaymentPassword() {
        // False until setPaymentPasswordStatus runs; only logout turns it back to false.
        return sPreferences.getBoolean(PAY_PASSWORD, false);
    }

    public static void setPaymentPasswordStatus() {
        sPreferences.edit().putBoolean(PAY_PASSWORD, true).apply();
    }

    public static long getDiffTimestamp() {
        // Returns 0 when nothing is stored under this key.
        return sPreferences.getLong(DIFF_TIMESTAMP, 0);
    }

    public static City getCurrentCity() {
        String json = get(CURRENT_CITY);
        // Never returns the city as absent, because a missing entry falls back to parsing
        // DEFAULT_CITY.
        return HSON.parse(json == null ? DEFAULT_CITY : json, City.class);
    }

    public static void setCurrentCity(City city) {
        put(CURRENT_CITY, HSON.toJson(city));
    }

    public static String getDefaultCategoryId() {
        return get(DEFAULT_CATEGORY);
    }

    public static void setDefaultCategoryId(String id) {
        put(DEFAULT_CATEGORY, id);
    }

    /**
     * Drops the session and profile; the phone number stays to prefill the next login.
     */
    public static void logout() {
        // Besides the phone number, the current city, the default category id and the timestamp
        // difference also survive logout.
        sPreferences.edit().remove(ACCESS_TOKEN).remove(ACCOUNT_ID).remove(USER_INFO).remove(AVATAR)
                .remove(NICKNAME).remove(PAY_PASSWORD).apply();
    }
}
