/*
 * Exercises the personal-center screens against the shared test server: profile and avatar, pay
 * password, personal info, addresses, bank cards, orders, collections, customer service and phone
 * change. Most tests reach a screen through me() or fromInfo(), act on its views, then check both
 * the UI and the server's stored rows through row(), server.account and server.balance. To make
 * requests fail, some tests point the mall.server.url property at an unreachable port or at a
 * local HttpServer, and they restore it to the shared server in finally. Order tests read live
 * totals with count() because other tests can add orders to the same tables.
 */
package com.raldeto.mall.client;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.raldeto.mall.client.manager.UserManager;
import com.raldeto.mall.client.module.front.LoginRegisterActivity;
import com.raldeto.mall.client.module.goods.ChangePasswordActivity;
import com.raldeto.mall.client.module.goods.bean.ShoppingCartBean;
import com.raldeto.mall.client.module.home.BuyBackRecordDetailActivity;
import com.raldeto.mall.client.module.main.MainActivity;
import com.raldeto.mall.client.module.person.AccountSettingActivity;
import com.raldeto.mall.client.module.person.AddAddressActivity;
import com.raldeto.mall.client.module.person.AddBankCardActivity;
import com.raldeto.mall.client.module.person.AddressListActivity;
import com.raldeto.mall.client.module.person.BankCardActivity;
import com.raldeto.mall.client.module.person.BankCardTypeActivity;
import com.raldeto.mall.client.module.person.ChangePhoneActivity;
import com.raldeto.mall.client.module.person.CustomerServiceActivity;
import com.raldeto.mall.client.module.person.CustomerServiceContactActivity;
import com.raldeto.mall.client.module.person.DeliveryPathActivity;
import com.raldeto.mall.client.module.person.MyCollectionActivity;
import com.raldeto.mall.client.module.person.MyCollectionHeader;
import com.raldeto.mall.client.module.person.MyOrderActivity;
import com.raldeto.mall.client.module.person.OrderDetailActivity;
import com.raldeto.mall.client.module.person.PersonInfoActivity;
import com.raldeto.mall.client.module.person.SetPayPasswordActivity;
import com.raldeto.mall.client.module.person.adapter.MyCollectionAdapter;
import com.raldeto.mall.client.module.person.adapter.MyOrderAdapter;
import com.raldeto.mall.client.module.person.bean.AddressBean;
import com.raldeto.mall.client.module.person.bean.Orderbean;
import com.raldeto.mall.client.util.HttpRequestManager;
import com.raldeto.mall.client.util.ProfileStrorageUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonJobsTest extends ServerTestBase {

    /** Logs in and shows the me tab (an account with an incomplete profile skips completing it). */
    private static MainActivity me(String phone) {
        // Waits until the login screen starts its next activity, so the login has finished before
        // MainActivity is opened and switched to tab 3.
        LoginRegisterActivity a = submitLogin(phone, PASSWORD);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        MainActivity m = open(MainActivity.class);
        tab(m, 3);
        waitFor(() -> texts(m).contains("个人信息"));
        return m;
    }

    /**
     * Scans the server table in order and returns the first row whose field, read as a string,
     * equals value, or null when no row matches.
     */
    private static JsonObject row(String table, String key, String value) {
        for (JsonElement e : server.table(table))
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) return e.getAsJsonObject();
        return null;
    }

    @Test
    public void nicknameAndAvatarUploadUpdatesProfileAndHomeHeader() {
        MainActivity m = me(PHONE);
        click(m, R.id.account_setting_layout);
        AccountSettingActivity a = next(m, AccountSettingActivity.class);
        assertEquals("小明", text(a, R.id.nick_text));
        // Both permissions are granted so that the image picker and the camera open without a
        // prompt.
        shadowOf(RuntimeEnvironment.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(a, R.id.choose_photo);
        MultiImageSelectorActivity pick = next(a, MultiImageSelectorActivity.class);
        // The picker's list is the first child of its content view; clicking item 0 starts the
        // camera for a result, which is answered with an 8x8 bitmap in the data extra.
        ListView lv = (ListView) ((ViewGroup) pick.findViewById(android.R.id.content)).getChildAt(0);
        lv.performItemClick(null, 0, 0);
        Intent camera = shadowOf(pick).getNextStartedActivityForResult().intent;
        shadowOf(pick).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        back(a, pick);
        type(a, R.id.nick_text, "小明明");
        // Points requests at port 1 so that the first save fails; the failure toast, the dismissed
        // loading fragment and the screen staying open are checked before the URL is restored.
        System.setProperty("mall.server.url", "http://127.0.0.1:1");
        try {
            click(a, R.id.save_btn);
            waitFor(() -> "提交失败，请稍后重试！".equals(lastToast()));
        } finally {
            System.setProperty("mall.server.url", "http://127.0.0.1:" + server.port());
        }
        assertNull(a.getSupportFragmentManager().findFragmentByTag("loading"));
        assertFalse(a.isFinishing());
        // The retry succeeds and the screen closes; the server must hold the new nickname and an
        // uploaded .jpg under /files/, and the same URL must reach the profile store, the home
        // header and the me tab avatar.
        click(a, R.id.save_btn);
        waitFor(a::isFinishing);
        assertEquals("提交成功！", lastToast());
        JsonObject u = server.account(PHONE);
        assertEquals("小明明", u.get("nickname").getAsString());
        String avatar = u.get("avatar").getAsString();
        assertTrue(avatar, avatar.contains("/files/") && avatar.endsWith(".jpg"));
        assertEquals(avatar, ProfileStrorageUtil.getAvatar());
        assertEquals(avatar, m.findViewById(R.id.iv_user_avatar).getTag(R.id.image_loader_url));
        back(m, a);
        assertEquals(avatar, m.findViewById(R.id.head_image).getTag(R.id.image_loader_url));
    }

    @Test
    public void payPasswordIsSetWhenNoneThenChangedWhenOne() {
        // This account has no pay password, so the button opens SetPayPasswordActivity; once one
        // is set, the same button opens ChangePasswordActivity.
        MainActivity m = me("13800000001");
        click(m, R.id.account_setting_layout);
        AccountSettingActivity a = next(m, AccountSettingActivity.class);
        click(a, R.id.pay_psw_btn);
        SetPayPasswordActivity s = next(a, SetPayPasswordActivity.class);
        type(s, R.id.new_psw_edittext, "111111");
        type(s, R.id.confirm_psw_edittext, "111112");
        click(s, R.id.confirm_btn);
        // A mismatched confirmation is rejected locally with a toast; only the matching pair is
        // sent, and the server's stored payPassword value is compared as is.
        assertEquals("两次密码输入不一致", lastToast());
        type(s, R.id.confirm_psw_edittext, "111111");
        click(s, R.id.confirm_btn);
        waitFor(s::isFinishing);
        assertEquals("设置成功！", lastToast());
        assertEquals("96244031016f096de0d8ceff486d16f7", server.account("13800000001").get("payPassword").getAsString());
        click(a, R.id.pay_psw_btn);
        ChangePasswordActivity c = next(a, ChangePasswordActivity.class);
        assertTrue(texts(c), texts(c).contains("修改支付密码"));
    }

    /** The pay-password query answered ok with no wallets, then one failing after the screen is closed. */
    @Test
    public void payPasswordQueryWithNoWalletsOrFailingAfterScreenClosed() throws Exception {
        // While fail is false, the local server answers every request with a success and an empty
        // data list; once fail is true, it blocks until closed is counted down, then replies 500
        // and counts down failed.
        boolean[] fail = {false};
        CountDownLatch closed = new CountDownLatch(1), failed = new CountDownLatch(1);
        // Port 0 lets the system pick a free port, which is read back for the URL.
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.createContext("/", x -> {
            if (fail[0]) {
                try { closed.await(); } catch (InterruptedException e) { }
                x.sendResponseHeaders(500, -1);
                failed.countDown();
            } else {
                byte[] b = "{\"success\":true,\"code\":\"200\",\"msg\":\"\",\"data\":[]}".getBytes();
                x.sendResponseHeaders(200, b.length);
                x.getResponseBody().write(b);
            }
            x.close();
        });
        s.start();
        System.setProperty("mall.server.url", "http://127.0.0.1:" + s.getAddress().getPort());
        Throwable[] crash = {null};
        // RxJava hands errors that cannot reach a subscriber, such as one arriving after disposal,
        // to this handler, so a crash from the late 500 would be recorded here.
        RxJavaPlugins.setErrorHandler(e -> crash[0] = e);
        try {
            AccountSettingActivity a = open(AccountSettingActivity.class);
            click(a, R.id.pay_psw_btn);
            // The empty wallet list makes the first screen open SetPayPasswordActivity.
            next(a, SetPayPasswordActivity.class);
            fail[0] = true;
            // ActivityController lets the test destroy the second screen while its query is still
            // blocked on the server.
            ActivityController<AccountSettingActivity> c = Robolectric.buildActivity(AccountSettingActivity.class).setup();
            click(c.get(), R.id.pay_psw_btn);
            c.pause().stop().destroy();
            // Releasing the server only after destroy makes the 500 arrive for a closed screen;
            // the sleep and idle give the response time to reach the client and run any
            // main-thread callback before crash is checked.
            closed.countDown();
            assertTrue(failed.await(15, TimeUnit.SECONDS));
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(crash[0]);
        } finally {
            RxJavaPlugins.reset();
            System.setProperty("mall.server.url", "http://127.0.0.1:" + server.port());
            s.stop(0);
        }
    }

    @Test
    public void personalInfoShowsNameIdNumberAndGender() {
        // The test account's profile must show the name, the ID number and the gender.
        MainActivity m = me(PHONE);
        click(m, R.id.my_info);
        String t = texts(next(m, PersonInfoActivity.class));
        assertTrue(t, t.contains("个人信息") && t.contains("张三") && t.contains("110101199001011234") && t.contains("男"));
    }

    /** Me tab -> 个人信息 -> the screen its button opens. */
    private static <T extends Activity> T fromInfo(int button, Class<T> cls) {
        MainActivity m = me(PHONE);
        click(m, R.id.my_info);
        PersonInfoActivity p = next(m, PersonInfoActivity.class);
        click(p, button);
        return next(p, cls);
    }

    @Test
    public void addressAddedWithRegionPickerAsDefaultThenDeleted() {
        AddressListActivity l = fromInfo(R.id.address_btn, AddressListActivity.class);
        RecyclerView rv = l.findViewById(R.id.recyclerView);
        // The existing address of 张三 is the one marked default before anything is added.
        assertTrue(texts(row(rv, "张三")).contains("默认"));
        click(l, R.id.add_btn);
        AddAddressActivity a = next(l, AddAddressActivity.class);
        type(a, R.id.name_text, "王五");
        type(a, R.id.phone_edit_text, "13900000029");
        type(a, R.id.detail_edit_text, "人民路1号");
        // The first save has no region and is refused with a toast; the test then waits until the
        // location field holds the first region, 北京市 北京市 东城区.
        click(a, R.id.add_btn);
        assertEquals("请选择地区", lastToast());
        waitFor(() -> pick(a.getWindow().getDecorView(), R.id.location_edit_text).length() > 0);
        assertEquals("北京市 北京市 东城区", text(a, R.id.location_edit_text));
        click(a, R.id.default_checkbox);
        click(a, R.id.add_btn);
        waitFor(a::isFinishing);
        assertEquals("添加成功", lastToast());
        JsonObject w = row("addresses", "receiver", "王五");
        // The server joins province, city, district and detail without spaces; making the new
        // address default clears isDefault on address 1.
        assertEquals("北京市北京市东城区人民路1号", w.get("location").getAsString());
        assertEquals(1, w.get("isDefault").getAsInt());
        assertEquals(0, row("addresses", "id", "1").get("isDefault").getAsInt());
        back(l, a);
        // Deleting needs the confirm dialog; the row must leave both the list and the addresses
        // table.
        row(rv, "王五").findViewById(R.id.delete_btn).performClick();
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> child(rv, "王五") == null);
        assertNull(row("addresses", "receiver", "王五"));
    }

    @Test
    public void addressEditSendsChangedFieldsAndKeepsRegionNotRepicked() {
        AddressListActivity l = fromInfo(R.id.address_btn, AddressListActivity.class);
        row(l.findViewById(R.id.recyclerView), "张三").findViewById(R.id.edit_btn).performClick();
        AddAddressActivity a = next(l, AddAddressActivity.class);
        // The stored region is shown without spaces, and an emptied name is refused before any
        // request is sent.
        assertEquals("北京市北京市朝阳区", text(a, R.id.location_edit_text));
        type(a, R.id.name_text, "");
        click(a, R.id.add_btn);
        assertEquals("请填写收货人姓名", lastToast());
        type(a, R.id.name_text, "张三丰");
        type(a, R.id.detail_edit_text, "建国路99号");
        click(a, R.id.add_btn);
        waitFor(a::isFinishing);
        assertEquals("更新成功", lastToast());
        JsonObject z = row("addresses", "id", "1");
        assertEquals("张三丰", z.get("receiver").getAsString());
        assertEquals("北京市北京市朝阳区建国路99号", z.get("location").getAsString());
        // The region is not picked again, so area keeps 朝阳区 while the name and detail are updated.
        assertEquals("朝阳区", z.get("area").getAsString());
    }

    @Test
    public void bankCardAddedWithBankTypeThenUnbound() {
        BankCardActivity b = fromInfo(R.id.bank_card, BankCardActivity.class);
        RecyclerView rv = b.findViewById(R.id.recyclerView);
        row(rv, "6222020200112233445");
        click(b, R.id.add_btn);
        AddBankCardActivity a = next(b, AddBankCardActivity.class);
        type(a, R.id.name_text, "张三");
        type(a, R.id.account_number_text, "6217000010002000300");
        type(a, R.id.open_account_text, "建行朝阳支行");
        click(a, R.id.bank_company_text);
        BankCardTypeActivity t = next(a, BankCardTypeActivity.class);
        // Choosing 建设银行 on the type screen fills the bank field, and the server stores it as
        // accountType 2.
        row(t.findViewById(R.id.recyclerView), "建设银行").performClick();
        back(a, t);
        assertEquals("建设银行", text(a, R.id.bank_company_text));
        click(a, R.id.add_btn);
        waitFor(a::isFinishing);
        assertEquals("添加成功！", lastToast());
        JsonObject c = row("bankCards", "account", "6217000010002000300");
        assertEquals(2, c.get("accountType").getAsInt());
        assertEquals("建行朝阳支行", c.get("bankName").getAsString());
        back(b, a);
        // Unbinding removes only the new card from the table and the list; the card
        // 6222020200112233445 stays.
        row(rv, "6217000010002000300").findViewById(R.id.delete_btn).performClick();
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "解绑成功".equals(lastToast()));
        assertNull(row("bankCards", "account", "6217000010002000300"));
        assertTrue(child(rv, "6217000010002000300") == null && child(rv, "6222020200112233445") != null);
    }

    @Test
    public void bankCardFormChecksAndCardNumberMasking() {
        AddBankCardActivity a = open(AddBankCardActivity.class);
        // The checks run in order: name, then card number length (15 digits are refused, 16 pass),
        // then bank.
        click(a, R.id.add_btn);
        assertEquals("姓名不能为空！", lastToast());
        type(a, R.id.name_text, "张三");
        type(a, R.id.account_number_text, "622202020011223");
        click(a, R.id.add_btn);
        assertEquals("请输入正确的银行卡号！", lastToast());
        type(a, R.id.account_number_text, "6222020200112233");
        click(a, R.id.add_btn);
        assertEquals("请选择发卡银行！", lastToast());
        BuyBackRecordDetailActivity d = new BuyBackRecordDetailActivity();
        // A 19-digit number keeps its first and last 4 digits and masks the other 11; the 8-digit
        // and dashed inputs come back unchanged.
        assertEquals("6222***********3445", d.mappingBankAccount("6222020200112233445"));
        assertEquals("12345678", d.mappingBankAccount("12345678"));
        assertEquals("6222-0202-0011", d.mappingBankAccount("6222-0202-0011"));
    }

    /**
     * Waits for more than one item, because the adapter holds one row besides the orders, so at
     * least one order has loaded.
     */
    private static MyOrderActivity orders(MainActivity m, int button) {
        click(m, button);
        MyOrderActivity o = next(m, MyOrderActivity.class);
        RecyclerView rv = o.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getAdapter().getItemCount() > 1);
        return o;
    }

    private static List<Orderbean> data(MyOrderActivity o) {
        return ((MyOrderAdapter) ((RecyclerView) o.findViewById(R.id.recyclerView)).getAdapter()).getData();
    }

    /** The state texts the order rows show. */
    private static Set<String> states(RecyclerView rv) {
        Set<String> set = new HashSet<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.order_state_text);
            if (t != null) set.add(t.getText().toString());
        }
        return set;
    }

    /**
     * Counts the orders of account 1 in the server table; a negative state counts all of them.
     */
    private static int count(int state) {
        int n = 0;
        for (JsonElement e : server.table("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("accountId").getAsString().equals("1") && (state < 0 || o.get("orderState").getAsInt() == state)) n++;
        }
        return n;
    }

    @Test
    public void myOrdersByStateTabsAndPaging() {
        MainActivity m = me(PHONE);
        AddressBean addr = new AddressBean();
        addr.receiver = "张三";
        addr.mobile = PHONE;
        addr.detail = "建国路88号";
        ShoppingCartBean item = new ShoppingCartBean();
        item.goodsId = "8";
        item.count = 1;
        while (count(-1) < 12) HttpRequestManager.createOrder(addr, Collections.singletonList(item)).blockingFirst();
        MyOrderActivity o = orders(m, R.id.rl_my_order);
        RecyclerView rv = o.findViewById(R.id.recyclerView);
        assertEquals(10, data(o).size());
        scrollToEnd(rv);
        waitFor(() -> data(o).size() == count(-1));
        // After all pages have loaded, the adapter still holds one row besides the orders.
        assertEquals(data(o).size() + 1, rv.getAdapter().getItemCount());
        rv.scrollToPosition(0);
        // The list is scrolled back to the top, and the test waits until the tab bar can be found
        // in the view tree before using it.
        waitFor(() -> o.findViewById(R.id.tabLayout) != null);
        TabLayout tabs = o.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        // Tab 1 shows only state 1 (待付款) and tab 4 only state 4 (已完成); the wait at tab 4 also
        // checks the first row so that an old list of the same size does not pass.
        waitFor(() -> data(o).size() == count(1));
        for (Orderbean b : data(o)) assertEquals(1, b.orderState);
        assertEquals(Collections.singleton("待付款"), states(rv));
        tabs.getTabAt(4).select();
        waitFor(() -> data(o).size() == count(4) && data(o).get(0).orderState == 4);
        assertEquals(Collections.singleton("已完成"), states(rv));
        MyOrderActivity d = orders(m, R.id.wait_for_delivery_btn);
        // The 待发货 button opens the list with tab 2 selected and only state 2 orders.
        assertEquals(2, ((TabLayout) d.findViewById(R.id.tabLayout)).getSelectedTabPosition());
        waitFor(() -> data(d).size() == count(2));
        for (Orderbean b : data(d)) assertEquals(2, b.orderState);
        assertEquals(Collections.singleton("待发货"), states(d.findViewById(R.id.recyclerView)));
    }

    @Test
    public void pendingOrderDetailPaysByBalance() {
        // The balance is read before paying; the test waits until the profile reports a pay
        // password so that paying asks for it.
        long before = server.balance(PHONE, 3);
        MainActivity m = me(PHONE);
        waitFor(ProfileStrorageUtil::hasSetPaymentPassword);
        MyOrderActivity o = orders(m, R.id.wait_for_pay_btn);
        int i = 0;
        while (!data(o).get(i).id.equals("1")) i++; // newer unpaid orders may come first
        tapRow(o.findViewById(R.id.recyclerView), i);
        OrderDetailActivity d = next(o, OrderDetailActivity.class);
        String t = texts(d);
        assertTrue(t, t.contains("待付款") && t.contains("¥207.00") && t.contains("订单号：1") && t.contains("建国路88号"));
        assertFalse(d.findViewById(R.id.deliver_router_btn).isShown());
        assertEquals("支付", text(d, R.id.confirm_receive_btn));
        click(d, R.id.confirm_receive_btn);
        typePayPassword(PASSWORD);
        waitFor(d::isFinishing);
        assertEquals("支付成功", lastToast());
        assertEquals(2, row("orders", "id", "1").get("orderState").getAsInt());
        // Order 1 moves to state 2, and the balance drops by 20700, which is 207.00 counted in
        // cents.
        assertEquals(before - 20700, server.balance(PHONE, 3));
    }

    @Test
    public void shippedOrderShowsDeliveryTrackingThenConfirmsReceipt() {
        MainActivity m = me(PHONE);
        MyOrderActivity o = orders(m, R.id.wait_for_Receive_btn);
        // The shipped order of 运动跑鞋 shows the delivery route button, which unpaid orders hide.
        row(o.findViewById(R.id.recyclerView), "运动跑鞋").performClick();
        OrderDetailActivity d = next(o, OrderDetailActivity.class);
        assertTrue(texts(d).contains("待收货") && d.findViewById(R.id.deliver_router_btn).isShown());
        click(d, R.id.deliver_router_btn);
        DeliveryPathActivity p = next(d, DeliveryPathActivity.class);
        waitFor(() -> texts(p).contains("顺丰速运"));
        String t = texts(p);
        assertTrue(t, t.contains("SF1000000001") && t.contains("95338") && t.contains("商家已发货")
                && t.contains("快件已到达北京朝阳营业点，正在派送") && t.contains("2024-05-07 20:10:00"));
        // The detail screen is still alive under the route page, so receipt is confirmed there;
        // order 3 then becomes state 4, shown as 已完成.
        click(d, R.id.confirm_receive_btn);
        waitFor(() -> "操作成功".equals(lastToast()));
        assertEquals("已完成", text(d, R.id.order_state_text));
        assertEquals(4, row("orders", "id", "3").get("orderState").getAsInt());
    }

    @Test
    public void myCollectionsOpensWithEmptyList() {
        MainActivity m = me(PHONE);
        click(m, R.id.my_collection);
        MyCollectionActivity c = next(m, MyCollectionActivity.class);
        assertTrue(texts(c).contains("我的收藏"));
        // The account has no collections, so the adapter is empty.
        assertEquals(0, ((MyCollectionAdapter) ((RecyclerView) c.findViewById(R.id.recyclerView)).getAdapter()).getData().size());
        MyCollectionHeader h = (MyCollectionHeader) find(c.getWindow().getDecorView(), MyCollectionHeader.class, null);
        // The header writes each count below its label, separated by a line break.
        h.setMerChantNum("2");
        h.setGoodsNum("3");
        assertEquals("收藏的商家\n2", text(h, R.id.merchant_num_text));
        assertEquals("收藏的商品\n3", text(h, R.id.goods_num_text));
    }

    @Test
    public void customerServiceOpensContactPageAndCloses() {
        MainActivity m = me(PHONE);
        click(m, R.id.tvCustomerService);
        CustomerServiceActivity s = next(m, CustomerServiceActivity.class);
        assertTrue(texts(s).contains("售后服务"));
        click(s, R.id.tv_click_look_contact);
        assertTrue(texts(next(s, CustomerServiceContactActivity.class)).contains("售后客服"));
        // tv_ok closes the customer service screen, after its contact page was opened from it.
        click(s, R.id.tv_ok);
        assertTrue(s.isFinishing());
    }

    @Test
    public void changePhoneBySmsCode() {
        MainActivity m = me("13800000002");
        click(m, R.id.account_setting_layout);
        AccountSettingActivity a = next(m, AccountSettingActivity.class);
        assertEquals("13800000002", text(a, R.id.phone_text));
        click(a, R.id.phone_text);
        ChangePhoneActivity c = next(a, ChangePhoneActivity.class);
        // A 7-digit number is refused before any code is sent, and confirming without a code is
        // refused as well.
        type(c, R.id.et_phone_number, "1390000");
        click(c, R.id.btn_verify);
        assertEquals("请输入正确的手机号码", lastToast());
        type(c, R.id.et_phone_number, "13900000036");
        click(c, R.id.ok_btn);
        assertEquals("请输入验证码", lastToast());
        click(c, R.id.btn_verify);
        waitFor(() -> "验证码发送成功".equals(lastToast()));
        // After a code is sent, the verify button is disabled; the test reads the code the server
        // stored for the new number.
        assertFalse(c.findViewById(R.id.btn_verify).isEnabled());
        String code = server.lastSmsCode("13900000036");
        type(c, R.id.et_verify_code, code);
        // PHONE already belongs to another account, so the server refuses it.
        type(c, R.id.et_phone_number, PHONE);
        click(c, R.id.ok_btn);
        waitFor(() -> "手机号已被使用".equals(lastToast()));
        type(c, R.id.et_phone_number, "13900000036");
        // Picks a code that is sure to differ from the real one, 111111 when the real code is
        // 000000 and 000000 otherwise.
        type(c, R.id.et_verify_code, code.equals("000000") ? "111111" : "000000");
        click(c, R.id.ok_btn);
        waitFor(() -> "验证码错误".equals(lastToast()));
        type(c, R.id.et_verify_code, code);
        click(c, R.id.ok_btn);
        waitFor(c::isFinishing);
        assertEquals("修改成功", lastToast());
        // Account 3 now sits under the new number, and the signed-in user's stored phone is
        // updated too.
        assertEquals("3", server.account("13900000036").get("accountId").getAsString());
        assertEquals("13900000036", UserManager.getInstance().getPhoneNumber());
    }
}
