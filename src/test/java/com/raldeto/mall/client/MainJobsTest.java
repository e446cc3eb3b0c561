package com.raldeto.mall.client;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeto.mall.client.db.city.City;
import com.raldeto.mall.client.module.basic.WebViewActivity;
import com.raldeto.mall.client.module.basic.bean.CardholderUser;
import com.raldeto.mall.client.module.front.LoginRegisterActivity;
import com.raldeto.mall.client.module.goods.GoodsDetailActivity;
import com.raldeto.mall.client.module.goods.bean.GoodsBean;
import com.raldeto.mall.client.module.home.bean.MerchantListVo;
import com.raldeto.mall.client.module.main.AboutMeActivity;
import com.raldeto.mall.client.module.main.MainActivity;
import com.raldeto.mall.client.module.main.MarketFragment;
import com.raldeto.mall.client.module.main.MerchantFragment;
import com.raldeto.mall.client.module.main.bean.MerchantBean;
import com.raldeto.mall.client.module.merchant.CitySelectionActivity;
import com.raldeto.mall.client.service.UpdateService;
import com.raldeto.mall.client.util.ProfileStrorageUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowViewGroup;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The real TabHost runs (Robolectric's own shadow keeps the tab indicators out of the TabWidget). */
@Config(shadows = {MainJobsTest.RealTabHost.class, MainJobsTest.RealTabSpec.class})
public class MainJobsTest extends ServerTestBase {

    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    /** Restarts the stand-in with 22 more shops in 深圳市, two pages for the merchant tab. */
    @BeforeClass
    public static void seedShenzhen() throws Exception {
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= 22; i++)
            sb.append(String.format("{\"id\":\"sz%d\",\"type\":\"103\",\"name\":\"深圳%02d号店\",\"city\":\"深圳市\",\"district\":\"南山区\"},", i, i));
        restartWithMerchants(sb.toString());
    }

    private static void tab(MainActivity m, int i) {
        ((TabHost) m.findViewById(android.R.id.tabhost)).getTabWidget().getChildAt(i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment fragment(MainActivity m, int tabName) {
        return m.getSupportFragmentManager().findFragmentByTag(m.getString(tabName));
    }


    /** The activity started last, leaving out the home tab's permission request. */
    private static Intent last(Activity a) {
        Intent i, l = null;
        while ((i = shadowOf(a).getNextStartedActivity()) != null)
            if (!String.valueOf(i.getAction()).endsWith("REQUEST_PERMISSIONS")) l = i;
        return l;
    }

    private static String started(Activity a) {
        String c = last(a).getComponent().getClassName();
        return c.substring(c.lastIndexOf('.') + 1);
    }

    private static List<Object> data(RecyclerView rv) {
        return ((BaseQuickAdapter) rv.getAdapter()).getData();
    }

    private static String shops(RecyclerView rv) {
        List<String> l = new ArrayList<>();
        for (Object o : data(rv)) l.add(((MerchantBean) o).name);
        return l.toString();
    }

    /** Waits for the list to be replaced, letting the clock run so the merchant search's location wait (10 s, no fix here) ends. */
    private static void located(RecyclerView rv, List<Object> before) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return data(rv) != before;
        });
    }

    private static MerchantFragment merchants(MainActivity m) {
        tab(m, 1);
        MerchantFragment f = (MerchantFragment) fragment(m, R.string.merchant_page);
        RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
        located(rv, data(rv));
        return f;
    }

    @Test
    public void tabShellSwitchesTabsStoresDefaultCategoryAndLeavesOnSecondBack() throws Exception {
        MainActivity m = login();
        waitFor(() -> "1".equals(ProfileStrorageUtil.getDefaultCategoryId()));
        TabWidget w = ((TabHost) m.findViewById(android.R.id.tabhost)).getTabWidget();
        for (int i : new int[]{0, 3, 1, 2, 0}) {
            tab(m, i);
            for (int j = 0; j < 4; j++) assertEquals(i == j, w.getChildAt(j).findViewById(R.id.iv_tab).isSelected());
        }
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("no update published: the start shows no update dialog", ShadowAlertDialog.getLatestAlertDialog());
        m.onBackPressed();
        assertEquals("再按一次退出应用", lastToast());
        assertFalse(m.isFinishing());
        m.onBackPressed();
        assertTrue(m.isFinishing());
    }

    @Test
    public void publishedUpdateShowsDialogDownloadsWithProgressAndPromptsInstall() {
        System.setProperty("mall.server.appVersion", "1.0.10");
        MainActivity m;
        try {
            m = login();
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        } finally {
            System.clearProperty("mall.server.appVersion");
        }
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("软件升级", shadowOf(d).getTitle().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(System.getProperty("mall.server.url") + "/files/update.apk", i.getStringExtra("apkpath"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UpdateService s = Robolectric.buildService(UpdateService.class, i).create().startCommand(0, 1).get();
        Intent[] got = new Intent[1];
        waitFor(() -> (got[0] = last(m)) != null && Intent.ACTION_VIEW.equals(got[0].getAction()));
        Intent install = got[0];
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(32 * 1024, new File(install.getData().getPath()).length());
        Notification n = shadowOf((NotificationManager) s.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        View v = n.contentView.apply(s, null);
        assertEquals("下载完成点击安装", ((TextView) v.findViewById(R.id.down_tx)).getText().toString());
    }

    @Test
    public void homeShowsBalancesRedStarRatiosBannerAndUserAndGridOpensScreens() {
        MainActivity m = login();
        View home = fragment(m, R.string.home_page).getView();
        waitFor(() -> texts(home).contains("10000.00") && texts(home).contains("64.00"));
        String t = texts(home);
        for (String s : new String[]{"账号: 13800000000", "姓名: 张三", "手机: 13800000000", "5000.00", "128.00", "96.00"})
            assertTrue(s + " in\n" + t, t.contains(s));
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.bannerView)).getChildAt(0);
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < data(grid).size(); i++) {
            tapRow(grid, i);
            Intent next = last(m);
            if (next.hasExtra("mStressCardholderUser"))
                assertEquals(3, ((CardholderUser) next.getSerializableExtra("mStressCardholderUser")).accountType);
            opened.add(next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        assertTrue(opened.toString(), opened.containsAll(Arrays.asList("StressMoneyActivity", "ShoppingPeaActivity",
                "DirectDonationActivity", "BuyBackActivity", "RecommendActivity")));
    }

    @Test
    public void homeBannerOpensItsWebPageOrItsGoods() {
        MainActivity m = login();
        View home = fragment(m, R.string.home_page).getView();
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.bannerView)).getChildAt(0);
        waitFor(() -> banner.getAdapter() != null && banner.getChildCount() == 2);
        last(m);
        banner.getChildAt(0).performClick();
        WebViewActivity w = next(m, WebViewActivity.class);
        assertEquals(System.getProperty("mall.server.url") + "/files/notice.html",
                shadowOf((WebView) w.findViewById(R.id.webView)).getLastLoadedUrl());
        banner.getChildAt(1).performClick();
        GoodsDetailActivity g = next(m, GoodsDetailActivity.class);
        waitFor(() -> texts(g).contains("蓝牙耳机"));
    }

    @Test
    public void marketShowsBannerCategoriesAndDefaultCategoryGoodsRefreshesAndOpensCart() {
        MainActivity m = login();
        waitFor(() -> "1".equals(ProfileStrorageUtil.getDefaultCategoryId()));
        tab(m, 2);
        MarketFragment f = (MarketFragment) fragment(m, R.string.market_page);
        RecyclerView rv = f.getRecyclerView();
        waitFor(() -> data(rv).size() > 0 && texts(f.getView()).contains("食品生鲜"));
        List<String> names = new ArrayList<>();
        for (Object o : data(rv)) names.add(((GoodsBean) o).goodsName);
        assertEquals("[智能手机 X1, 蓝牙耳机, 移动电源]", names.toString());
        assertTrue(texts(f.getView()).contains("全部分类"));
        ViewPager banner = (ViewPager) ((ViewGroup) f.getView().findViewById(R.id.bannerView)).getChildAt(0);
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        assertEquals("a short page is the last: no loading row", 1 + 3, rv.getAdapter().getItemCount());
        List<Object> before = data(rv);
        f.forceRefresh();
        waitFor(() -> data(rv) != before);
        assertEquals(3, data(rv).size());
        ((Toolbar) f.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_more, 0);
        assertEquals("ShoppingCartActivity", started(m));
    }

    @Test
    public void merchantTabListsCityShopsRefreshesAndSwitchesCityByFixAndByChoice() throws Exception {
        MainActivity m = login();
        MerchantFragment f = merchants(m);
        View v = f.getView();
        RecyclerView rv = v.findViewById(R.id.recyclerView);
        assertEquals("[老北京涮肉, 朝阳快餐店, 海淀影城, 中关村便利店]", shops(rv));
        assertEquals("当前城市:北京市", ((TextView) v.findViewById(R.id.tv_current_city)).getText().toString());
        assertEquals("a short page is the last: no loading row", 1 + 4, rv.getAdapter().getItemCount());
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        List<Object> before = data(rv);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(v.findViewById(R.id.swipeRefreshLayout))).onRefresh();
        located(rv, before);
        assertEquals(4, data(rv).size());
        RecyclerView strip = v.findViewById(R.id.headerRecyclerView);
        waitFor(() -> data(strip).size() == 4);
        tapRow(strip, 0);
        assertEquals("MerchantListActivity", started(m));
        v.findViewById(R.id.et_search).performClick();
        assertEquals("MerchantSearchActivity", started(m));

        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(0);
        fix.setCity("上海市");
        f.onLocationChanged(fix);
        located(rv, data(rv));
        assertEquals("[浦东火锅城, 徐汇洗衣店]", shops(rv));
        assertEquals("当前城市:上海市", ((TextView) v.findViewById(R.id.tv_current_city)).getText().toString());

        v.findViewById(R.id.tv_change).performClick();
        Intent pick = shadowOf(m).getNextStartedActivityForResult().intent;
        CitySelectionActivity c = open(CitySelectionActivity.class, pick);
        ((EditText) c.findViewById(R.id.edit_query)).setText("广州");
        tapRow(c.findViewById(R.id.recyclerViewSecond), 0);
        assertTrue(c.isFinishing());
        before = data(rv);
        shadowOf(m).receiveResult(pick, Activity.RESULT_OK, null);
        located(rv, before);
        assertEquals("[天河购物中心, 天河茶餐厅]", shops(rv));
        assertEquals("当前城市:广州市", ((TextView) v.findViewById(R.id.tv_current_city)).getText().toString());
    }

    @Test
    public void merchantTabPagesToTheLastPageAndStopsThere() {
        MainActivity m = login();
        City sz = new City();
        sz.id = "440300";
        sz.name = "深圳市";
        ProfileStrorageUtil.setCurrentCity(sz);
        RecyclerView rv = merchants(m).getView().findViewById(R.id.recyclerView);
        assertEquals(20, data(rv).size());
        for (int i = 0; i < 3; i++) {
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
            waitFor(() -> data(rv).size() != 20);
        }
        assertEquals(22, data(rv).size());
        assertEquals("no loading row after the last page", 1 + 22, rv.getAdapter().getItemCount());
    }

    @Test
    public void districtFilterReachesEveryDistrictIncludingTheLast() {
        MainActivity m = login();
        View v = merchants(m).getView();
        RecyclerView rv = v.findViewById(R.id.recyclerView);
        RecyclerView districts = v.findViewById(R.id.dropDownLayout).findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        for (Object o : data(districts)) names.add(((City) o).name);
        int last = names.size() - 1;
        assertTrue(names.toString(), last > 2 && names.get(0).equals("全城") && !names.get(last).matches("朝阳区|海淀区"));
        for (int i : new int[]{names.indexOf("朝阳区"), last, 0}) {
            v.findViewById(R.id.iv_search_start).performClick();
            List<Object> before = data(rv);
            tapRow(districts, i);
            located(rv, before);
            assertEquals(names.get(i), i == 0 ? "[老北京涮肉, 朝阳快餐店, 海淀影城, 中关村便利店]" : i == last ? "[]" : "[老北京涮肉, 朝阳快餐店]", shops(rv));
            if (i == last) {
                tapRow(v.findViewById(R.id.headerRecyclerView), 0);
                Intent list = last(m);
                assertEquals(names.get(last), ((MerchantListVo) list.getParcelableExtra("merchantListVo")).district);
            }
        }
    }

    @Test
    public void meTabShowsProfileOpensItsScreensAndLogOutClearsSession() {
        MainActivity m = login();
        tab(m, 3);
        View me = fragment(m, R.string.mine_page).getView();
        assertNull("no loading dialog left over the tab", m.getSupportFragmentManager().findFragmentByTag("loading"));
        String t = texts(me);
        assertTrue(t, t.contains("账号: 13800000000") && t.contains("姓名: 张三") && t.contains("手机: 13800000000"));
        int[] ids = {R.id.account_setting_layout, R.id.rl_my_order, R.id.wait_for_pay_btn, R.id.wait_for_delivery_btn,
                R.id.wait_for_Receive_btn, R.id.my_info, R.id.my_collection, R.id.tvCustomerService, R.id.about_me};
        List<String> opened = new ArrayList<>();
        for (int id : ids) {
            me.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            opened.add(started(m));
        }
        assertEquals("[AccountSettingActivity, MyOrderActivity, MyOrderActivity, MyOrderActivity, MyOrderActivity, "
                + "PersonInfoActivity, MyCollectionActivity, CustomerServiceActivity, AboutMeActivity]", opened.toString());

        me.findViewById(R.id.log_out).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ProfileStrorageUtil.getAccessToken());
        assertNull(last(m));
        me.findViewById(R.id.log_out).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ProfileStrorageUtil.getAccessToken());
        assertNull(ProfileStrorageUtil.getAccountId());
        assertNull(ProfileStrorageUtil.getUserInfo());
        assertEquals(PHONE, ProfileStrorageUtil.getPhoneNumber());
        assertTrue(m.isFinishing());
        LoginRegisterActivity l = next(m, LoginRegisterActivity.class);
        assertEquals(PHONE, ((EditText) l.findViewById(R.id.et_account)).getText().toString());
    }

    @Test
    public void aboutUsOpensFromMeTab() {
        MainActivity m = login();
        tab(m, 3);
        last(m);
        fragment(m, R.string.mine_page).getView().findViewById(R.id.about_me).performClick();
        assertTrue(texts(next(m, AboutMeActivity.class)).contains("关于我们"));
    }
}
