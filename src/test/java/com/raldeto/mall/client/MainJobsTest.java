/*
 * Covers the main tab shell and its tabs against the test server: switching tabs and double back
 * to exit, the update check and download, the home balances and banner, the market's categories
 * and goods, and the merchant list with its location-dependent search, paging and district filter.
 * It also covers category images after a rebind, dropped replies after the screen is destroyed,
 * and logging out from the "me" tab. Many merchant-tab steps drive the main looper's clock forward
 * with `idleFor`, because that search waits 10 seconds for a location that never arrives here.
 * `last` drains the activities started so far, so a later `next` sees only what a click starts.
 */
package com.raldeto.mall.client;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.amap.api.location.AMapLocation;
import com.raldeto.mall.client.db.city.City;
import com.raldeto.mall.client.module.basic.WebViewActivity;
import com.raldeto.mall.client.module.front.LoginRegisterActivity;
import com.raldeto.mall.client.module.goods.GoodsDetailActivity;
import com.raldeto.mall.client.module.goods.bean.GoodsBean;
import com.raldeto.mall.client.module.goods.bean.GoodsCategoryBean;
import com.raldeto.mall.client.module.main.AboutMeActivity;
import com.raldeto.mall.client.module.main.MainActivity;
import com.raldeto.mall.client.module.main.MarketFragment;
import com.raldeto.mall.client.module.main.MerchantFragment;
import com.raldeto.mall.client.module.main.adapter.GoodsCategoryAdapter;
import com.raldeto.mall.client.module.main.adapter.MerchantCategoryAdapter;
import com.raldeto.mall.client.module.main.bean.MerchantCategoryBean;
import com.raldeto.mall.client.service.UpdateService;
import com.raldeto.mall.client.util.ProfileStrorageUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowViewGroup;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The real TabHost runs (Robolectric's own shadow keeps the tab indicators out of the TabWidget). */
@Config(shadows = {MainJobsTest.RealTabHost.class, MainJobsTest.RealTabSpec.class})
public class MainJobsTest extends ServerTestBase {

    // With no methods of its own, this shadow lets every real `TabHost` method run while keeping
    // the view-group shadow behaviour it inherits.
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    /** Restarts the stand-in with 22 more shops in 深圳市, two pages for the merchant tab. */
    @BeforeClass
    public static void seedShenzhen() throws Exception {
        // Builds 22 merchant objects, ids sz1 to sz22 with names numbered 01 to 22, all in one
        // Nanshan district of Shenzhen; the first page of 20 leaves 2 for a second page.
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= 22; i++)
            sb.append(String.format("{\"id\":\"sz%d\",\"type\":\"103\",\"name\":\"深圳%02d号店\",\"city\":\"深圳市\",\"district\":\"南山区\"},", i, i));
        restartWithMerchants(sb.toString());
    }

    /** The activity started last, leaving out the home tab's permission request. */
    private static Intent last(Activity a) {
        // Reads started intents until none are left and keeps the last one that is not a
        // permission request; `String.valueOf` turns a null action into "null", so intents without
        // an action are kept too.
        Intent i, l = null;
        while ((i = shadowOf(a).getNextStartedActivity()) != null)
            if (!String.valueOf(i.getAction()).endsWith("REQUEST_PERMISSIONS")) l = i;
        return l;
    }

    /** Waits for the list to be replaced, letting the clock run so the merchant search's location wait (10 s, no fix here) ends. */
    private static void located(RecyclerView rv, List<Object> before) {
        // Each poll moves the main looper's clock on by a second, and the list counts as replaced
        // once `data` returns a different list object, not merely a changed one.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return data(rv) != before;
        });
    }

    private static MerchantFragment merchants(MainActivity m) {
        MerchantFragment f = (MerchantFragment) tab(m, 1);
        RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
        // Passes the list present at the start, so the wait lasts until the first search has
        // replaced it.
        located(rv, data(rv));
        return f;
    }

    @Test
    public void tabShellSwitchesTabsStoresDefaultCategoryAndLeavesOnSecondBack() {
        MainActivity m = login();
        // The main screen stores the default goods category once it loads, so the test waits for
        // id "1" first.
        waitFor(() -> "1".equals(ProfileStrorageUtil.getDefaultCategoryId()));
        TabWidget w = ((TabHost) m.findViewById(android.R.id.tabhost)).getTabWidget();
        // Visits the four tabs in a mixed order and back to the first; after each click exactly
        // the clicked tab's icon must be selected.
        for (int i : new int[]{0, 3, 1, 2, 0}) {
            w.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (int j = 0; j < 4; j++) assertEquals(i == j, w.getChildAt(j).findViewById(R.id.iv_tab).isSelected());
        }
        // Waits for the logged reply saying the app is already up to date, so the dialog check
        // below runs only after the version check has finished.
        waitFor(() -> ShadowLog.getLogsForTag("HTTP_REQUEST").stream().anyMatch(l -> l.msg.contains("已是最新版本")));
        assertNull("no update published: the start shows no update dialog", ShadowAlertDialog.getLatestAlertDialog());
        // The first back press only warns with a toast; the second one finishes the screen.
        m.onBackPressed();
        assertEquals("再按一次退出应用", lastToast());
        assertFalse(m.isFinishing());
        m.onBackPressed();
        assertTrue(m.isFinishing());
    }

    @Test
    public void publishedUpdateShowsDialogDownloadsWithProgressAndPromptsInstall() {
        // The property makes the server publish version 1.0.10 and is cleared in the `finally`
        // block, so it only affects this login.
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
        // Accepting the dialog starts the update service with the APK address from the server.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(System.getProperty("mall.server.url") + "/files/update.apk", i.getStringExtra("apkpath"));
        // External storage is reported as mounted, and the service is then built and started by
        // hand with the captured intent.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UpdateService s = Robolectric.buildService(UpdateService.class, i).create().startCommand(0, 1).get();
        Intent[] got = new Intent[1];
        // Polls until the last activity started is the install prompt, which comes after the
        // download ends.
        waitFor(() -> (got[0] = last(m)) != null && Intent.ACTION_VIEW.equals(got[0].getAction()));
        Intent install = got[0];
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded APK on disk is 32 KiB, 32768 bytes.
        assertEquals(32 * 1024, new File(install.getData().getPath()).length());
        // Notification id 0 is inflated to check that its text has changed to the
        // download-finished prompt.
        Notification n = shadowOf((NotificationManager) s.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        View v = n.contentView.apply(s, null);
        assertEquals("下载完成点击安装", text(v, R.id.down_tx));
    }

    @Test
    public void homeShowsBalancesRedStarRatiosBannerAndUser() {
        View home = tab(login(), 0).getView();
        // Waits for two values that load separately, so all the other fields are filled before
        // they are checked.
        waitFor(() -> texts(home).contains("10000.00") && texts(home).contains("64.00"));
        String t = texts(home);
        for (String s : new String[]{"账号: 13800000000", "姓名: 张三", "手机: 13800000000", "5000.00", "128.00", "96.00"})
            assertTrue(s + " in\n" + t, t.contains(s));
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.bannerView)).getChildAt(0);
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
    }

    @Test
    public void homeBannerOpensItsWebPageOrItsGoods() {
        MainActivity m = login();
        View home = tab(m, 0).getView();
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.bannerView)).getChildAt(0);
        waitFor(() -> banner.getAdapter() != null && banner.getChildCount() == 2);
        // Drains what login started, so the `next` calls below see only what the banner clicks
        // open.
        last(m);
        banner.getChildAt(0).performClick();
        // The first banner item opens a web page, and the second opens a goods detail screen.
        WebViewActivity w = next(m, WebViewActivity.class);
        assertEquals(System.getProperty("mall.server.url") + "/files/notice.html",
                shadowOf((WebView) w.findViewById(R.id.webView)).getLastLoadedUrl());
        banner.getChildAt(1).performClick();
        GoodsDetailActivity g = next(m, GoodsDetailActivity.class);
        waitFor(() -> texts(g).contains("蓝牙耳机"));
    }

    @Test
    public void marketShowsBannerCategoriesAndDefaultCategoryGoodsAndRefreshes() {
        MainActivity m = login();
        waitFor(() -> "1".equals(ProfileStrorageUtil.getDefaultCategoryId()));
        MarketFragment f = (MarketFragment) tab(m, 2);
        RecyclerView rv = f.getRecyclerView();
        // Waits for both the goods list and the category strip, which load separately.
        waitFor(() -> data(rv).size() > 0 && texts(f.getView()).contains("食品生鲜"));
        List<String> names = new ArrayList<>();
        for (Object o : data(rv)) names.add(((GoodsBean) o).goodsName);
        assertEquals("[智能手机 X1, 蓝牙耳机, 移动电源]", names.toString());
        assertTrue(texts(f.getView()).contains("全部分类"));
        ViewPager banner = (ViewPager) ((ViewGroup) f.getView().findViewById(R.id.bannerView)).getChildAt(0);
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        // Three goods plus one other item; fewer goods than a full page means no load-more row is
        // added.
        assertEquals("a short page is the last: no loading row", 1 + 3, rv.getAdapter().getItemCount());
        List<Object> before = data(rv);
        // A forced refresh replaces the list object with a fresh load of the same three goods.
        f.forceRefresh();
        waitFor(() -> data(rv) != before);
        assertEquals(3, data(rv).size());
    }

    @Test
    public void merchantTabListsCityShopsRefreshesAndSwitchesCityOnLocationFix() throws Exception {
        MainActivity m = login();
        MerchantFragment f = merchants(m);
        View v = f.getView();
        RecyclerView rv = v.findViewById(R.id.recyclerView);
        assertEquals("[老北京涮肉, 朝阳快餐店, 海淀影城, 中关村便利店]", names(rv).toString());
        assertEquals("当前城市:北京市", text(v, R.id.tv_current_city));
        assertEquals("a short page is the last: no loading row", 1 + 4, rv.getAdapter().getItemCount());
        // The pull-to-refresh listener sits in a private field of `SwipeRefreshLayout`, so it is
        // fetched by reflection and called as a pull would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        List<Object> before = data(rv);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(v.findViewById(R.id.swipeRefreshLayout))).onRefresh();
        located(rv, before);
        assertEquals(4, data(rv).size());

        AMapLocation fix = new AMapLocation("gps");
        // A successful location result for Shanghai makes the tab search again in that city and
        // update its label.
        fix.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        fix.setCity("上海市");
        f.onLocationChanged(fix);
        located(rv, data(rv));
        assertEquals("[浦东火锅城, 徐汇洗衣店]", names(rv).toString());
        assertEquals("当前城市:上海市", text(v, R.id.tv_current_city));
    }

    @Test
    public void merchantTabPagesToTheLastPageAndStopsThere() {
        MainActivity m = login();
        City sz = new City();
        // Shenzhen is stored as the current city before the merchant tab loads, so its first
        // search returns the 22 seeded shops.
        sz.id = "440300";
        sz.name = "深圳市";
        ProfileStrorageUtil.setCurrentCity(sz);
        RecyclerView rv = merchants(m).getView().findViewById(R.id.recyclerView);
        assertEquals(20, data(rv).size());
        for (int i = 0; i < 3; i++) {
            scrollToEnd(rv);
            // Each pass scrolls to the end and runs the clock past the 10-second location wait;
            // only the first pass loads more, and the later passes check that no further page
            // arrives.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
            waitFor(() -> data(rv).size() != 20);
        }
        assertEquals(22, data(rv).size());
        // 22 shops plus one other item, with no load-more row after the last page.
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
        // The filter list starts with the whole-city entry, and its last district is neither
        // Chaoyang nor Haidian, so no seeded shop lies in it.
        assertTrue(names.toString(), last > 2 && names.get(0).equals("全城") && !names.get(last).matches("朝阳区|海淀区"));
        // Checks Chaoyang, then the last district, then the whole city: these give two shops, no
        // shops and all four shops. The district name is the assertion message.
        for (int i : new int[]{names.indexOf("朝阳区"), last, 0}) {
            // The district list must be opened before each pick.
            v.findViewById(R.id.iv_search_start).performClick();
            List<Object> before = data(rv);
            tapRow(districts, i);
            located(rv, before);
            assertEquals(names.get(i), i == 0 ? "[老北京涮肉, 朝阳快餐店, 海淀影城, 中关村便利店]" : i == last ? "[]" : "[老北京涮肉, 朝阳快餐店]", names(rv).toString());
        }
    }

    @Test
    public void districtPickedWhileTheFirstSearchAwaitsLocationIsSearchedOnce() {
        MainActivity m = login();
        View v = tab(m, 1).getView();
        RecyclerView rv = v.findViewById(R.id.recyclerView), districts = v.findViewById(R.id.dropDownLayout).findViewById(R.id.recyclerView);
        waitFor(() -> data(districts).size() > 0);
        // Runs the clock to 9 seconds, just short of the 10-second location wait, so the first
        // search is still waiting when the district is picked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        int chaoyang = 0;
        while (!((City) data(districts).get(chaoyang)).name.equals("朝阳区")) chaoyang++;
        v.findViewById(R.id.iv_search_start).performClick();
        tapRow(districts, chaoyang);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Steps the clock in small amounts until the district search shows Chaoyang's two
            // shops.
            return names(rv).size() == 2;
        });
        // Then lets both the clock and real time run on, so any late reply from the first search
        // would have time to replace the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        long idle = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > idle);
        assertEquals("[老北京涮肉, 朝阳快餐店]", names(rv).toString());
    }

    @Test
    public void categoryStripsShowTheImageOfARowFirstBoundToAnImagelessCategory() {
        MainActivity m = login();
        View market = tab(m, 2).getView();
        waitFor(() -> texts(market).contains("食品生鲜"));
        RecyclerView goods = market.findViewById(R.id.headerRecyclerView);
        GoodsCategoryAdapter ga = (GoodsCategoryAdapter) goods.getAdapter();
        // The copies keep only each category's name, so binding them leaves the rows without
        // images.
        List<GoodsCategoryBean> withImages = new ArrayList<>(ga.getData()), bare = new ArrayList<>();
        for (GoodsCategoryBean b : withImages) {
            GoodsCategoryBean c = new GoodsCategoryBean();
            c.name = b.name;
            bare.add(c);
        }
        // The goods strip uses image id `imageview`, and the merchant strip below uses
        // `imageView`.
        rebindShowsImages(goods, () -> ga.setNewData(bare), () -> ga.setNewData(withImages), R.id.imageview);
        RecyclerView shops = tab(m, 1).getView().findViewById(R.id.headerRecyclerView);
        waitFor(() -> shops.getAdapter().getItemCount() == 4);
        MerchantCategoryAdapter ma = (MerchantCategoryAdapter) shops.getAdapter();
        List<MerchantCategoryBean> shown = new ArrayList<>(ma.getData()), plain = new ArrayList<>();
        for (MerchantCategoryBean b : shown) {
            MerchantCategoryBean c = new MerchantCategoryBean();
            c.name = b.name;
            plain.add(c);
        }
        rebindShowsImages(shops, () -> ma.setNewData(plain), () -> ma.setNewData(shown), R.id.imageView);
    }

    private static void rebindShowsImages(RecyclerView rv, Runnable bare, Runnable withImages, int image) {
        // Binds the imageless data first so every row view is reused, then rebinds the original
        // data and lets the looper draw each.
        bare.run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        withImages.run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // At least two rows must be shown, so the visibility loop checks more than one reused row.
        assertTrue(rv.getChildCount() > 1);
        for (int i = 0; i < rv.getChildCount(); i++) assertEquals(View.VISIBLE, rv.getChildAt(i).findViewById(image).getVisibility());
    }

    @Test
    public void homeAndMarketRepliesAfterTheMainScreenIsGoneAreDropped() {
        login();
        // The expired token makes the server answer each request of the new screen with a
        // login-expired reply.
        ProfileStrorageUtil.setAccessToken("expired");
        Throwable[] crash = {null};
        RxJavaPlugins.setErrorHandler(e -> crash[0] = e);
        try {
            ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class);
            // The whole create, open-market-tab and destroy sequence runs while holding the server
            // object's monitor.
            synchronized (server) {
                c.setup();
                tab(c.get(), 2);
                c.pause().stop().destroy();
            }
            // Finishes when an RxJava error arrives, or when at least two login-expired replies
            // and two list-request log lines have been logged after the screen was destroyed.
            waitFor(() -> crash[0] != null || logs("HTTP_REQUEST", "登录已失效") >= 2 && logs(null, "createRemoteObservable 5 list") >= 2);
            assertNull(crash[0]);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    private static long logs(String tag, String part) {
        // A null tag matches every tag; each entry whose message contains the part is counted.
        return ShadowLog.getLogs().stream().filter(l -> (tag == null || tag.equals(l.tag)) && l.msg.contains(part)).count();
    }

    @Test
    public void meTabShowsProfileAndLogOutClearsSession() {
        MainActivity m = login();
        View me = tab(m, 3).getView();
        // The loading dialog fragment must be gone once the tab shows.
        assertNull("no loading dialog left over the tab", m.getSupportFragmentManager().findFragmentByTag("loading"));
        String t = texts(me);
        assertTrue(t, t.contains("账号: 13800000000") && t.contains("姓名: 张三") && t.contains("手机: 13800000000"));
        last(m);
        me.findViewById(R.id.log_out).performClick();
        // Cancelling the dialog keeps the session and starts nothing.
        dialogButton(AlertDialog.BUTTON_NEGATIVE);
        assertNotNull(ProfileStrorageUtil.getAccessToken());
        assertNull(last(m));
        me.findViewById(R.id.log_out).performClick();
        dialogButton(AlertDialog.BUTTON_POSITIVE);
        assertNull(ProfileStrorageUtil.getAccessToken());
        assertNull(ProfileStrorageUtil.getAccountId());
        assertNull(ProfileStrorageUtil.getUserInfo());
        // Logging out clears the token, account id and user info but keeps the phone number, which
        // the login screen then shows in the account field.
        assertEquals(PHONE, ProfileStrorageUtil.getPhoneNumber());
        assertTrue(m.isFinishing());
        LoginRegisterActivity l = next(m, LoginRegisterActivity.class);
        assertEquals(PHONE, text(l, R.id.et_account));
    }

    @Test
    public void aboutUsOpensFromMeTab() {
        MainActivity m = login();
        tab(m, 3).getView().findViewById(R.id.about_me).performClick();
        // The about screen opens from the "me" tab and shows its title.
        assertTrue(texts(next(m, AboutMeActivity.class)).contains("关于我们"));
    }
}
