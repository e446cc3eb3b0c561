/*
 * Drives the sign-up, profile-completion and password-reset screens against the test server from
 * ServerTestBase. Each test asserts both what the screens show or toast and what the server stored
 * afterwards. registerTab, reg and sms are shared steps: open the login screen on its second tab,
 * fetch the register fragment's view by tag, and request an SMS code then read it back from the
 * server. The validation tests check local messages before the ones that need a server round trip.
 */
package com.raldeto.mall.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.raldeto.mall.client.module.front.ForgetActivity;
import com.raldeto.mall.client.module.goods.ChangePasswordActivity;
import com.raldeto.mall.client.module.person.AccountSettingActivity;
import com.raldeto.mall.client.module.front.ImproveProfileActivity;
import com.raldeto.mall.client.module.front.LoginRegisterActivity;
import com.raldeto.mall.client.module.main.MainActivity;
import com.raldeto.mall.client.util.ProfileStrorageUtil;
import com.raldeto.mall.client.widget.DividerTabLayout;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FrontJobsTest extends ServerTestBase {

    private static LoginRegisterActivity registerTab() {
        LoginRegisterActivity a = open(LoginRegisterActivity.class);
        ((DividerTabLayout) a.findViewById(R.id.tabLayout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static View reg(LoginRegisterActivity a) {
        return a.getSupportFragmentManager().findFragmentByTag("register").getView();
    }

    private static String sms(View root, String phone) {
        click(root, R.id.btn_verify);
        // Waits for both a code held by the server for this phone and a success toast, so the
        // returned code belongs to this request.
        waitFor(() -> server.lastSmsCode(phone) != null && lastToast().contains("成功"));
        return server.lastSmsCode(phone);
    }

    @Test
    public void registerWithSmsCodeAndRegionOpensImproveProfile() {
        String phone = "13900000001";
        LoginRegisterActivity host = registerTab();
        View r = reg(host);
        // The region picker is run again until the chosen text starts with 北京市, the province that
        // is checked on the server below.
        waitFor(() -> { pick(r, R.id.ll_pca_select); return text(r, R.id.tv_pca_view).startsWith("北京市"); });
        type(r, R.id.et_phone_number, phone);
        String code = sms(r, phone);
        // Right after a code is sent, the button is disabled and shows a 60-second countdown. The
        // end of the test checks that it comes back.
        assertFalse(r.findViewById(R.id.btn_verify).isEnabled());
        assertEquals("60s后重发", text(r, R.id.btn_verify));
        type(r, R.id.et_invite_code, "888888");
        type(r, R.id.et_verify_code, code);
        type(r, R.id.et_password, "abc123");
        type(r, R.id.et_re_password, "abc123");
        assertTrue(r.findViewById(R.id.btn_submit).isEnabled());
        click(r, R.id.btn_submit);
        ImproveProfileActivity imp = next(host, ImproveProfileActivity.class);
        assertEquals(phone, imp.getIntent().getStringExtra("phone"));
        // Registration stores the new account id locally, and it must match the id the server gave
        // the account.
        assertEquals(server.account(phone).get("accountId").getAsString(), ProfileStrorageUtil.getAccountId());
        assertEquals("北京市", server.account(phone).get("province").getAsString());
        // The server holds the password as this fixed string, not as the typed abc123.
        assertEquals("e9a5b934db6905019371cfe0d9a9ede8", server.account(phone).get("password").getAsString());
        // A freshly opened login screen prefills the account field with the number just
        // registered.
        assertEquals(phone, text(open(LoginRegisterActivity.class), R.id.et_account));
        // Advancing the main looper by 61 seconds passes the 60-second countdown by one second, so
        // the button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(r.findViewById(R.id.btn_verify).isEnabled());
    }

    @Test
    public void completeProfileLogsInAndOpensMain() {
        String phone = "13800000001";
        // Logging in with an account whose profile is incomplete leads to ImproveProfileActivity
        // instead of the main screen.
        ImproveProfileActivity imp = next(submitLogin(phone, PASSWORD), ImproveProfileActivity.class);
        View v = imp.getWindow().getDecorView();
        type(imp, R.id.et_real_name, "李四");
        type(imp, R.id.et_certificate, "110101199202021234");
        type(imp, R.id.et_email, "lisi@example.com");
        click(imp, R.id.btn_submit);
        // Name, id number and email are not enough on their own. Sex and certificate type are
        // still unset, so submit only shows a toast.
        assertEquals("请继续完善信息", lastToast());
        assertTrue(pick(v, R.id.tv_sex).contains("选择性别"));
        assertTrue(pick(v, R.id.tv_certificate_view).contains("选择证件类型"));
        // After the pick, the certificate type field shows 大陆身份证.
        assertEquals("大陆身份证", text(v, R.id.tv_certificate_view));
        type(imp, R.id.et_email, "lisi-example");
        click(imp, R.id.btn_submit);
        // The email format is checked once the other fields are complete, and a string without @
        // is refused.
        assertEquals("邮箱输入不合法", lastToast());
        type(imp, R.id.et_email, "lisi@example.com");
        click(imp, R.id.btn_submit);
        next(imp, MainActivity.class);
        // The profile screen closes with RESULT_OK once MainActivity starts.
        assertTrue(imp.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(imp).getResultCode());
        // The id number is checked both on the server and in the locally stored user info, so the
        // one submit updates both copies.
        assertEquals("110101199202021234", server.account(phone).getAsJsonObject("userCommon").get("identityNum").getAsString());
        assertEquals("110101199202021234", ProfileStrorageUtil.getUserInfo().userCommonDTO.identityNum);
        // The server stores 1 as gender for the sex picked above.
        assertEquals(1, server.account(phone).getAsJsonObject("userCommon").get("gender").getAsInt());
    }

    @Test
    public void resetForgottenLoginPasswordBySmsThenLogIn() {
        String phone = "13800000002";
        LoginRegisterActivity a = open(LoginRegisterActivity.class);
        click(a, R.id.tv_forget);
        // When reached from the login screen, the reset ends with a toast asking the user to log
        // in, unlike the pay-password reset below.
        ForgetActivity f = next(a, ForgetActivity.class);
        View v = f.getWindow().getDecorView();
        type(f, R.id.et_phone_number, phone);
        String code = sms(v, phone);
        type(f, R.id.et_verify_code, code);
        type(f, R.id.et_password, "newpass1");
        type(f, R.id.et_re_password, "newpass1");
        click(f, R.id.btnSubmit);
        waitFor(f::isFinishing);
        assertEquals("密码重置成功,请直接登录", lastToast());
        // The new password works: logging in with it reaches profile completion and stores the
        // account id.
        next(submitLogin(phone, "newpass1"), ImproveProfileActivity.class);
        assertEquals(server.account(phone).get("accountId").getAsString(), ProfileStrorageUtil.getAccountId());
    }

    @Test
    public void resetPayPasswordBySms() {
        login();
        AccountSettingActivity s = open(AccountSettingActivity.class);
        click(s, R.id.pay_psw_btn);
        ChangePasswordActivity c = next(s, ChangePasswordActivity.class);
        click(c, R.id.forget_psw_btn);
        ForgetActivity f = next(c, ForgetActivity.class);
        // Opened from the pay-password screen, the same ForgetActivity shows a pay-password title,
        // fills in the logged-in phone and locks that field.
        assertTrue(texts(f).contains("忘记支付密码"));
        assertEquals(PHONE, text(f.getWindow().getDecorView(), R.id.et_phone_number));
        assertFalse(f.findViewById(R.id.et_phone_number).isEnabled());
        type(f, R.id.et_verify_code, sms(f.getWindow().getDecorView(), PHONE));
        type(f, R.id.et_password, "246810");
        type(f, R.id.et_re_password, "246810");
        click(f, R.id.btnSubmit);
        waitFor(f::isFinishing);
        assertEquals("密码重置成功", lastToast());
        // The stored pay password is compared with a fixed expected string for 246810.
        assertEquals("b6f24a512bcc402b1d8be93f40ccd927", server.account(PHONE).get("payPassword").getAsString());
    }

    @Test
    public void registerChecksMobilePasswordsRegionInviteAndCode() {
        String phone = "13900000002";
        LoginRegisterActivity host = registerTab();
        View r = reg(host);
        // An 11-digit number that does not start with 1 fails the local format check. The toast
        // appears at once, and the button stays enabled because no code was sent.
        type(r, R.id.et_phone_number, "23900000002");
        click(r, R.id.btn_verify);
        assertEquals("请输入正确的手机号码", lastToast());
        assertTrue(r.findViewById(R.id.btn_verify).isEnabled());
        type(r, R.id.et_phone_number, PHONE);
        click(r, R.id.btn_verify);
        // The already-registered check needs the server, hence the wait.
        waitFor(() -> lastToast().equals("该手机号已注册"));
        type(r, R.id.et_phone_number, phone);
        type(r, R.id.et_invite_code, "777777");
        type(r, R.id.et_verify_code, "0000");
        type(r, R.id.et_password, "abc123");
        type(r, R.id.et_re_password, "abc124");
        // Submit stays disabled while no region is picked, yet the click still reaches the checks.
        // They report the password mismatch first and then the missing region.
        assertFalse(r.findViewById(R.id.btn_submit).isEnabled());
        click(r, R.id.btn_submit);
        assertEquals("两次密码不一致", lastToast());
        type(r, R.id.et_re_password, "abc123");
        click(r, R.id.btn_submit);
        assertEquals("请选择区域", lastToast());
        // Once a region is set, the server rejects the invite code before the SMS code, so 777777
        // must be replaced to reach the code check.
        waitFor(() -> { pick(r, R.id.ll_pca_select); return text(r, R.id.tv_pca_view).length() > 0; });
        assertTrue(r.findViewById(R.id.btn_submit).isEnabled());
        click(r, R.id.btn_submit);
        waitFor(() -> lastToast().equals("邀请码不存在"));
        type(r, R.id.et_invite_code, "888888");
        click(r, R.id.btn_submit);
        waitFor(() -> lastToast().equals("验证码错误"));
        // None of the rejections leaves an account on the server or starts an activity.
        assertNull(server.account(phone));
        assertNull(shadowOf(host).peekNextStartedActivity());
    }

    @Test
    public void forgetChecksMobileAndPasswords() {
        ForgetActivity f = open(ForgetActivity.class, new Intent());
        View v = f.getWindow().getDecorView();
        // A 7-digit number gets a different message from the 11-digit one below, which fails the
        // format check instead.
        type(f, R.id.et_phone_number, "1380000");
        click(f, R.id.btn_verify);
        assertEquals("请输入手机号码", lastToast());
        type(f, R.id.et_phone_number, "23800000000");
        click(f, R.id.btn_verify);
        assertEquals("请输入正确的手机号码", lastToast());
        type(f, R.id.et_phone_number, "13900000009");
        click(f, R.id.btn_verify);
        waitFor(() -> lastToast().equals("该手机号未注册"));
        type(f, R.id.et_verify_code, "0000");
        type(f, R.id.et_password, "abc123");
        type(f, R.id.et_re_password, "abc12");
        // With a 5-character confirmation, submit stays disabled. The mismatch toast below comes
        // from a 6-character one.
        assertFalse(f.findViewById(R.id.btnSubmit).isEnabled());
        type(f, R.id.et_re_password, "abc124");
        click(f, R.id.btnSubmit);
        assertEquals("两次密码输入不一致", lastToast());
        // The phone is switched to the registered PHONE so the reset reaches the server. The
        // server rejects the code 0000 and leaves the stored password unchanged.
        type(f, R.id.et_phone_number, PHONE);
        type(f, R.id.et_re_password, "abc123");
        click(f, R.id.btnSubmit);
        waitFor(() -> lastToast().equals("验证码错误"));
        assertFalse(f.isFinishing());
        assertEquals("e14fcd72fc01736928c70c08a0328de5", server.account(PHONE).get("password").getAsString());
    }
}
