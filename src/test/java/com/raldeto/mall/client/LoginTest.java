/*
 * Checks the login screen: that it shows both tabs, that a correct phone and password open the
 * main screen and store the session, that a wrong password leaves no session, and when the login
 * button is enabled.
 */
package com.raldeto.mall.client;

import com.raldeto.mall.client.module.front.LoginRegisterActivity;
import com.raldeto.mall.client.module.main.MainActivity;
import com.raldeto.mall.client.util.ProfileStrorageUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends ServerTestBase {

    @Test
    public void launcherShowsLoginAndRegisterTabs() {
        String t = texts(open(LoginRegisterActivity.class));
        assertTrue(t, t.contains("登录") && t.contains("注册"));
    }

    @Test
    public void logInWithPhoneAndPasswordOpensMainAndStoresSession() {
        MainActivity main = login();
        assertNotNull(main);
        assertNotNull(ProfileStrorageUtil.getAccessToken());
        // The stored account id must be the one the server holds for this phone number.
        assertEquals(server.account(PHONE).get("accountId").getAsString(), ProfileStrorageUtil.getAccountId());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginRegisterActivity a = submitLogin(PHONE, "654321");
        waitFor(() -> lastToast().contains("密码"));
        // A failed login starts no other activity and stores no token.
        assertNull(shadowOf(a).peekNextStartedActivity());
        assertNull(ProfileStrorageUtil.getAccessToken());
    }

    @Test
    public void loginButtonNeedsFiveCharAccountAndSixCharPassword() {
        LoginRegisterActivity a = open(LoginRegisterActivity.class);
        // A four-character account keeps the button disabled even with a valid password; five
        // characters enable it.
        type(a, R.id.et_account, "1380");
        type(a, R.id.et_password, PASSWORD);
        assertFalse(a.findViewById(R.id.btn_login).isEnabled());
        type(a, R.id.et_account, "13800");
        assertTrue(a.findViewById(R.id.btn_login).isEnabled());
        // Shortening the password to five characters disables the button again.
        type(a, R.id.et_password, "12345");
        assertFalse(a.findViewById(R.id.btn_login).isEnabled());
    }
}
