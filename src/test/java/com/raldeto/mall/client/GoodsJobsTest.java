/*
 * Exercises the shop flow against the test server: browsing categories and goods, choosing SKUs,
 * the cart, placing orders, paying by balance or by other methods, and changing the login and pay
 * passwords. The helpers build on each other: detail logs in and opens one goods page, buyNow
 * continues from there to the order screen, and see waits for texts in a view. Assertions read
 * both the screens and the server's tables and balances, so totals on screen are compared with
 * what the server recorded.
 */
package com.raldeto.mall.client;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.raldeto.mall.client.module.goods.ChangePasswordActivity;
import com.raldeto.mall.client.module.goods.CreateOrderActivity;
import com.raldeto.mall.client.module.goods.GoodsCategoryActivity;
import com.raldeto.mall.client.module.goods.GoodsDetailActivity;
import com.raldeto.mall.client.module.goods.GoodsListActivity;
import com.raldeto.mall.client.module.goods.PaymentActivity;
import com.raldeto.mall.client.module.goods.ShoppingCartActivity;
import com.raldeto.mall.client.module.goods.bean.GoodsDetailBean;
import com.raldeto.mall.client.module.main.MainActivity;
import com.raldeto.mall.client.module.person.AccountSettingActivity;
import com.raldeto.mall.client.module.person.AddressListActivity;
import com.raldeto.mall.client.module.person.MyOrderActivity;
import com.raldeto.mall.client.module.person.bean.AddressBean;
import com.raldeto.mall.client.util.HttpRequestManager;
import com.raldeto.mall.client.util.ProfileStrorageUtil;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsJobsTest extends ServerTestBase {
    /**
     * These are the expected stored values for the passwords 654321 and 123456, used to check what
     * the server holds after a change.
     */
    private static final String MD5_654321 = "c33367701511b4f6020ec61ded352059", MD5_123456 = "e10adc3949ba59abbe56e057f20f883e";

    /** The market tab's view, once its categories and goods are shown. */
    private static View market(MainActivity main) {
        // Tab index 2 is used as the market tab. The wait needs both the category header and a
        // known goods item, so the lists are filled before callers search them.
        View v = tab(main, 2).getView();
        waitFor(() -> texts(v).contains("全部分类") && texts(v).contains("智能手机 X1"));
        return v;
    }

    private static GoodsDetailActivity detail(String goodsId) {
        MainActivity main = login();
        GoodsDetailActivity.startWithGoodsId(main, goodsId);
        GoodsDetailActivity d = next(main, GoodsDetailActivity.class);
        // Waits for the stock label so the detail data has loaded before a test clicks anything.
        see(d, "库存");
        return d;
    }

    private static CreateOrderActivity buyNow(String goodsId) {
        GoodsDetailActivity d = detail(goodsId);
        click(d, R.id.btn_buy);
        CreateOrderActivity o = next(d, CreateOrderActivity.class);
        see(o, "收货人");
        return o;
    }

    /** Waits until the view shows all the texts; fails with what it shows. */
    private static void see(View v, String... parts) {
        try {
            waitFor(() -> {
                // texts is read again on every check, so the parts may appear in any order and at
                // different times.
                for (String p : parts) if (!texts(v).contains(p)) return false;
                return true;
            });
        } catch (AssertionError e) {
            throw new AssertionError(texts(v) + "|" + lastToast());
        }
    }

    private static void see(Activity a, String... parts) {
        see(a.getWindow().getDecorView(), parts);
    }

    private static void tap(View v) {
        v.performClick();
        // The condition already holds, so tap returns right after the click without waiting for
        // any result, leaving the checks to the caller.
        waitFor(() -> true);
    }

    private static JsonObject lastOrder() {
        // A one-element array is used because a lambda can capture only effectively final locals.
        // forEach leaves the table's last element in it. On an empty table it stays null, and
        // getAsJsonObject then throws a NullPointerException.
        JsonElement[] last = new JsonElement[1];
        server.table("orders").forEach(e -> last[0] = e);
        return last[0].getAsJsonObject();
    }

    @Test
    public void allCategoriesOpenGoodsListOfChild() {
        MainActivity main = login();
        RecyclerView header = market(main).findViewById(R.id.headerRecyclerView);
        tap(row(header, "全部分类"));
        GoodsCategoryActivity cat = next(main, GoodsCategoryActivity.class);
        see(cat, "耳机配件");
        ListView lv = cat.findViewById(R.id.listview);
        GridView grid = row(lv, "数码电器").findViewById(R.id.category_grid);
        // Position 1 in the 数码电器 grid is the second child category, and its goods list must show
        // 蓝牙耳机.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        GoodsListActivity list = next(cat, GoodsListActivity.class);
        see(list, "蓝牙耳机");
        String t = texts(list);
        // The list holds only that category's goods, without 智能手机 X1. Its horizontal bar also
        // lists other categories, such as 服饰鞋包.
        assertTrue(t, t.contains("移动电源") && !t.contains("智能手机 X1") && t.contains("服饰鞋包"));
        tap(row(list.findViewById(R.id.horizonal_listview), "服饰鞋包"));
        see(list, "纯棉T恤", "运动跑鞋");
        // Switching category in the bar replaces the goods rather than appending to them.
        assertFalse(texts(list).contains("蓝牙耳机"));
    }

    @Test
    public void goodsDetailShowsPricesStockSkuAndPages() {
        MainActivity main = login();
        tap(row(market(main).findViewById(R.id.recyclerView), "智能手机 X1"));
        GoodsDetailActivity d = next(main, GoodsDetailActivity.class);
        // Stock 50 marks the detail as loaded. 1599.00 and 1999.00 are both prices on the page,
        // and the SKU line joins each attribute's values with #.
        waitFor(() -> texts(d).contains("库存： 50"));
        String t = texts(d);
        assertTrue(t, t.contains("1599.00") && t.contains("1999.00") && t.contains("颜色: 黑色#白色 内存: 64G#128G"));
        WebView web = d.findViewById(R.id.webView);
        // The description reaches the WebView through loadDataWithBaseURL.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("智能手机 X1，品质保证"));
        click(d, R.id.tv_goods_params);
        // Tapping the params label turns the sticky pager to page 1, where the attributes are then
        // listed.
        assertEquals(1, ((android.support.v4.view.ViewPager) d.findViewById(R.id.id_stickynavlayout_viewpager)).getCurrentItem());
        waitFor(() -> texts(d).contains("内存:") && texts(d).contains("64G#128G"));
    }

    @Test
    public void pickSkuInPopupAddsToCartOrAddsWithoutAttributes() {
        GoodsDetailActivity d = detail("1");
        click(d, R.id.select_sku_btn);
        PopupWindow pop = shadowOf(d.getApplication()).getLatestPopupWindow();
        View c = pop.getContentView();
        tap(c.findViewById(R.id.btn_add_shopping_chart));
        // Adding with no attribute chosen is refused with a prompt to choose the color.
        assertEquals("请选择颜色", lastToast());
        ListView skus = c.findViewById(R.id.sku_list);
        // Child 1 of the first attribute and child 0 of the second pick 白色 and 64G. The cart JSON
        // must then hold that pair in that order.
        tap(((ViewGroup) skus.getAdapter().getView(0, null, skus).findViewById(R.id.sku_view)).getChildAt(1));
        tap(((ViewGroup) skus.getAdapter().getView(1, null, skus).findViewById(R.id.sku_view)).getChildAt(0));
        tap(c.findViewById(R.id.btn_add_shopping_chart));
        waitFor(() -> server.table("cart").toString().contains("[{\"attributeName\":\"颜色\",\"value\":\"白色\"},{\"attributeName\":\"内存\",\"value\":\"64G\"}]") && !pop.isShowing());
        assertEquals("添加成功", lastToast());
        int lines = server.table("cart").size();
        // The detail screen's own add button then adds one more line, counted against the size
        // read just before.
        click(d, R.id.btn_add_shopping_chart);
        waitFor(() -> server.table("cart").size() == lines + 1);
    }

    @Test
    public void buyNowOnGoodsWithAttributesPicksSkuInASheetAboveTheButtons() {
        GoodsDetailActivity d = detail("1");
        click(d, R.id.btn_buy);
        PopupWindow pop = shadowOf(d.getApplication()).getLatestPopupWindow();
        assertTrue(pop != null && pop.isShowing());
        int[] anchor = new int[2];
        d.findViewById(R.id.btn_add_shopping_chart).getLocationOnScreen(anchor);
        // The sheet opens directly above the add-to-cart button: its window y is the button's top
        // minus the sheet height. For example, a button at 1700 with a 600-tall sheet gives 1100.
        assertEquals(anchor[1] - pop.getHeight(), ((WindowManager.LayoutParams) pop.getContentView().getRootView().getLayoutParams()).y);
        ListView skus = pop.getContentView().findViewById(R.id.sku_list);
        tap(((ViewGroup) skus.getAdapter().getView(0, null, skus).findViewById(R.id.sku_view)).getChildAt(1));
        tap(((ViewGroup) skus.getAdapter().getView(1, null, skus).findViewById(R.id.sku_view)).getChildAt(0));
        // Choosing the last value completes the SKU and goes straight to the order screen, with no
        // extra confirm tap.
        CreateOrderActivity o = next(d, CreateOrderActivity.class);
        see(o, "收货人", "智能手机 X1");
        List<GoodsDetailBean.SaleAttributesBean> sku = o.getIntent().<GoodsDetailBean>getParcelableExtra("bean").saleAttributes;
        assertEquals("白色 64G", sku.get(0).value + " " + sku.get(1).value);
    }

    @Test
    public void cartShowsTheServersMessageWhenTheListFails() {
        MainActivity main = login();
        // A bad token makes the cart list request fail, and the toast shows the server's text
        // rather than a local one.
        ProfileStrorageUtil.setAccessToken("expired");
        ShoppingCartActivity.start(main);
        next(main, ShoppingCartActivity.class);
        waitFor(() -> "登录已失效，请重新登录".equals(lastToast()));
    }

    @Test
    public void cartSelectsLinesChangesQuantityAndSubmits() {
        MainActivity main = login();
        Toolbar bar = market(main).findViewById(R.id.toolbar);
        bar.getMenu().performIdentifierAction(R.id.menu_more, 0);
        ShoppingCartActivity cart = next(main, ShoppingCartActivity.class);
        View line = row(cart.findViewById(R.id.recyclerView), "黑色 128G");
        tap(line.findViewById(R.id.checkbox));
        assertTrue(texts(cart), texts(cart).contains("¥1599.00"));
        tap(line.findViewById(R.id.add_btn));
        // One add gives 2 × 1599.00 = 3198.00, and the server cart line now has count 2, so
        // quantity changes reach the server.
        waitFor(() -> texts(cart).contains("¥3198.00"));
        assertTrue(server.table("cart").get(0).toString().contains("\"count\":2"));
        click(cart, R.id.btn_submit);
        CreateOrderActivity o = next(cart, CreateOrderActivity.class);
        waitFor(() -> texts(o).contains("张三"));
        assertTrue(texts(o), texts(o).contains("智能手机 X1") && texts(o).contains("¥3198.00"));
    }

    @Test
    public void cartSelectionIsClearedAfterDelete() {
        GoodsDetailActivity d = detail("8");
        click(d, R.id.btn_add_shopping_chart);
        waitFor(() -> server.table("cart").toString().contains("\"goodsId\":\"8\""));
        ShoppingCartActivity.start(d);
        ShoppingCartActivity cart = next(d, ShoppingCartActivity.class);
        View line = row(cart.findViewById(R.id.recyclerView), "牛肉干");
        tap(line.findViewById(R.id.checkbox));
        // With goods 8 checked alone, the total shows 39.00.
        assertTrue(texts(cart), texts(cart).contains("39.00"));
        tap(row(cart.findViewById(R.id.recyclerView), "智能手机 X1").findViewById(R.id.checkbox));
        // Checking a line that has a different payment method is refused with a toast.
        assertEquals("支付方式不同的商品不能一起结算！", lastToast());
        line.performLongClick();
        // A long press asks for confirmation, and the positive button deletes the line on both the
        // server and the screen.
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> !server.table("cart").toString().contains("\"goodsId\":\"8\"") && !texts(cart).contains("牛肉干"));
        // After the checked line is deleted, the total drops to ¥0.00 and submit reports that
        // nothing is checked, so the selection does not keep the deleted line.
        assertTrue(texts(cart), texts(cart).contains("¥0.00"));
        click(cart, R.id.btn_submit);
        assertEquals("请勾选商品", lastToast());
    }

    @Test
    public void buyNowPicksAddressAddsShippingAndSubmitsOrder() {
        CreateOrderActivity o = buyNow("6");
        String t = texts(o);
        // Goods 6 costs 49.90 and adds 5.00 shipping, so the order total is ¥54.90.
        assertTrue(t, t.contains("张三") && t.contains("49.90") && t.contains("¥54.90"));
        assertEquals("5.00", text(o, R.id.delivery_price_text));
        AddressBean a = new AddressBean();
        a.receiver = "李四";
        a.mobile = "13900000000";
        a.province = "上海市";
        a.city = "上海市";
        a.area = "浦东新区";
        a.detail = "世纪大道1号";
        a.userId = server.account(PHONE).get("accountId").getAsString();
        // A second address is added directly through the request manager. blockingFirst waits for
        // the server reply before the picker opens.
        HttpRequestManager.addAddressToServer(a).blockingFirst();
        ((View) o.findViewById(R.id.name_text).getParent().getParent()).performClick();
        AddressListActivity pick = next(o, AddressListActivity.class);
        tap(row(pick.findViewById(R.id.recyclerView), "李四"));
        // Tapping an address finishes the picker, and the order screen then shows 李四.
        assertTrue(pick.isFinishing());
        back(o, pick);
        assertTrue(texts(o), texts(o).contains("李四"));
        RecyclerView rv = o.findViewById(R.id.recyclerView);
        tap(row(rv, "进口橙子").findViewById(R.id.add_btn));
        tap(row(rv, "进口橙子").findViewById(R.id.add_btn));
        // Two adds give 3 × 49.90 = 149.70, and at this total shipping becomes 0.00.
        see(o, "¥149.70");
        assertEquals("0.00", text(o, R.id.delivery_price_text));
        click(o, R.id.btn_submit);
        next(o, PaymentActivity.class);
        JsonObject order = lastOrder();
        // totalCost is in cents, so ¥149.70 is stored as 14970. The order keeps the newly picked
        // address.
        assertEquals(14970, order.get("totalCost").getAsInt());
        assertEquals("李四", order.getAsJsonObject("addressDTO").get("receiver").getAsString());
    }

    @Test
    public void payByBalanceWithPayPasswordDebitsCoupon() {
        // The balance is read before buying so the debit can be compared exactly.
        long before = server.balance(PHONE, 3);
        CreateOrderActivity o = buyNow("7");
        see(o, "优待金");
        // Submit stays disabled until the balance option is chosen.
        assertFalse(o.findViewById(R.id.btn_submit).isEnabled());
        click(o, R.id.pay_coupon_layout);
        assertTrue(o.findViewById(R.id.btn_submit).isEnabled());
        click(o, R.id.btn_submit);
        typePayPassword("123456");
        waitFor(() -> "支付成功".equals(lastToast()));
        // The balance falls by 12900, the order reaches state 2, and MyOrderActivity opens next.
        assertEquals(before - 12900, server.balance(PHONE, 3));
        assertEquals(2, lastOrder().get("orderState").getAsInt());
        assertTrue(shadowOf(o).getNextStartedActivity().getComponent().getClassName().equals(MyOrderActivity.class.getName()));
    }

    @Test
    public void balancePayShowsServerMessageForWrongPasswordAndLowBalance() {
        long before = server.balance(PHONE, 7);
        CreateOrderActivity o = buyNow("5");
        see(o, "购物豆");
        RecyclerView rv = o.findViewById(R.id.recyclerView);
        click(o, R.id.pay_bean_layout);
        click(o, R.id.btn_submit);
        typePayPassword("111111");
        waitFor(() -> "支付密码错误".equals(lastToast()));
        // Starting from one unit, 50 more taps make 51 units and a 5049.00 total, which the server
        // then refuses as a low balance.
        for (int i = 0; i < 50; i++) tap(row(rv, "坚果礼盒").findViewById(R.id.add_btn));
        waitFor(() -> texts(o).contains("5049.00"));
        click(o, R.id.btn_submit);
        typePayPassword("123456");
        waitFor(() -> "余额不足".equals(lastToast()));
        // Neither the wrong password nor the low balance debits anything, and the order stays at
        // state 1.
        assertEquals(before, server.balance(PHONE, 7));
        assertEquals(1, lastOrder().get("orderState").getAsInt());
    }

    @Test
    public void payByAlipayOrWechatEndsUnpaid() {
        CreateOrderActivity o = buyNow("6");
        click(o, R.id.btn_submit);
        PaymentActivity p = next(o, PaymentActivity.class);
        assertTrue(texts(p).contains("54.90"));
        click(p, R.id.confirm_btn);
        // Confirming with no method chosen is refused locally.
        assertEquals("请选择支付方式", lastToast());
        click(p, R.id.alipay_layout);
        click(p, R.id.confirm_btn);
        waitFor(() -> "支付失败".equals(lastToast()));
        assertEquals(1, lastOrder().get("orderState").getAsInt());
        // After a failed payment the screen stays open, so another method can be tried.
        assertFalse(p.isFinishing());
        click(p, R.id.wechat_layout);
        click(p, R.id.confirm_btn);
        // The second method is refused with a toast, and the order is still at state 1.
        assertEquals("请先安装微信客户端", lastToast());
        assertEquals(1, lastOrder().get("orderState").getAsInt());
    }

    private static ChangePasswordActivity changePassword(int button) {
        // Login and pay passwords share ChangePasswordActivity, and the given settings button
        // decides which one it edits.
        AccountSettingActivity s = open(AccountSettingActivity.class);
        click(s, button);
        return next(s, ChangePasswordActivity.class);
    }

    private static void change(Activity a, String old, String neu, String confirm) {
        type(a, R.id.origin_psw_edittext, old);
        type(a, R.id.new_psw_edittext, neu);
        type(a, R.id.confirm_psw_edittext, confirm);
        click(a, R.id.confirm_btn);
    }

    @Test
    public void changeLoginPassword() {
        login();
        ChangePasswordActivity c = changePassword(R.id.login_psw_btn);
        assertTrue(texts(c), texts(c).contains("修改登录密码") && c.findViewById(R.id.forget_psw_btn).isShown());
        change(c, "123456", "654321", "654320");
        // The mismatch is caught locally, so its toast is there at once. A wrong old password
        // needs the server, hence the wait below.
        assertEquals("两次新密码不一致", lastToast());
        change(c, "000000", "654321", "654321");
        waitFor(() -> "原密码错误".equals(lastToast()));
        change(c, "123456", "654321", "654321");
        waitFor(c::isFinishing);
        assertEquals("修改成功！", lastToast());
        assertEquals(MD5_654321, server.account(PHONE).get("password").getAsString());
        // The password is set back to PASSWORD, and the wait confirms that the server again holds
        // MD5_123456.
        change(changePassword(R.id.login_psw_btn), "654321", PASSWORD, PASSWORD);
        waitFor(() -> server.account(PHONE).get("password").getAsString().equals(MD5_123456));
    }

    @Test
    public void changePayPassword() {
        login();
        ChangePasswordActivity c = changePassword(R.id.pay_psw_btn);
        assertTrue(texts(c), texts(c).contains("修改支付密码"));
        change(c, "123456", "654321", "654321");
        waitFor(c::isFinishing);
        assertEquals(MD5_654321, server.account(PHONE).get("payPassword").getAsString());
        c = changePassword(R.id.pay_psw_btn);
        // Once changed, the old pay password no longer works, so 123456 given as the original is
        // rejected.
        change(c, "123456", "123456", "123456");
        waitFor(() -> "原支付密码错误".equals(lastToast()));
        change(c, "654321", "123456", "123456");
        waitFor(c::isFinishing);
        // Changing back from 654321 leaves the pay password as it was at the start.
        assertEquals(MD5_123456, server.account(PHONE).get("payPassword").getAsString());
    }
}
