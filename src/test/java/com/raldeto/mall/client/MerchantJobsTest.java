/*
 * Drives the merchant screens end to end under Robolectric against the HTTP test server from
 * ServerTestBase: search, the category strip with its district filter, merchant detail, the
 * business-area map, city picking and paged lists. seedChain runs once before any test and adds 25
 * shops of one chain, and the list and search tests count on their names, districts and order. The
 * location SDK is shadowed so that each test decides whether a fix exists by calling fix(), and
 * the @After hook clears it again. Some tests hold the server's monitor so that its answers wait
 * until the app has made its taps or reloads.
 */
package com.raldeto.mall.client;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.raldeto.mall.client.module.home.bean.MerchantListVo;
import com.raldeto.mall.client.module.main.MainActivity;
import com.raldeto.mall.client.module.main.bean.MerchantBean;
import com.raldeto.mall.client.module.merchant.*;
import com.raldeto.mall.client.util.ProfileStrorageUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric applies a shadow only to classes in instrumented packages, so com.amap.api.location
 * must be listed for ShadowLocationClient to replace AMapLocationClient.
 */
@Config(shadows = MerchantJobsTest.ShadowLocationClient.class, instrumentedPackages = "com.amap.api.location")
public class MerchantJobsTest extends ServerTestBase {

    /** The location SDK gives no fix here; a test sets the one it should know. */
    @Implements(AMapLocationClient.class)
    public static class ShadowLocationClient {
        /**
         * Static, because Robolectric creates the shadow instance itself and the tests cannot
         * reach it; while it is null, getLastKnownLocation returns null and the detail screen
         * reports 定位失败.
         */
        static AMapLocation fix;

        /**
         * Only this method is replaced, so the app sees exactly the location that fix() stored, or
         * null.
         */
        @Implementation
        protected AMapLocation getLastKnownLocation() {
            return fix;
        }
    }

    /** Restarts the stand-in with 25 more shops of one chain in Shenzhen (every fifth in 福田区), to page through. */
    @BeforeClass
    public static void seedChain() throws Exception {
        // Shop i gets id s<i>, a two-digit name number and a latitude of 22.5 followed by i in two
        // digits; for example, i = 5 gives 连锁洗衣05号店 at 22.505 in 福田区, and i = 7 gives 连锁洗衣07号店 in
        // 南山区.
        StringBuilder sb = new StringBuilder();
        // Multiples of five land in 福田区, giving 5 shops there (5, 10, 15, 20, 25) and 20 in 南山区;
        // these are the totals the paging test expects.
        for (int i = 1; i <= 25; i++)
            sb.append(String.format("{\"id\":\"s%d\",\"type\":\"103\",\"name\":\"连锁洗衣%02d号店\",\"city\":\"深圳市\",\"district\":\"%s\","
                    + "\"address\":\"深圳市科技路%d号\",\"latitude\":\"22.5%02d\",\"longitude\":\"113.93\"},", i, i, i % 5 == 0 ? "福田区" : "南山区", i, i));
        restartWithMerchants(sb.toString());
    }

    /**
     * Clears the fix after each test so that a later test starts with no location unless it sets
     * one.
     */
    @After
    public void noFix() {
        ShadowLocationClient.fix = null;
    }

    /**
     * The success error code is set so that the app accepts the location as a valid fix rather
     * than as a failed one.
     */
    static void fix(double lat, double lng) {
        AMapLocation l = new AMapLocation("gps");
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        ShadowLocationClient.fix = l;
    }

    /**
     * Logs in, taps the search field on tab 1 to open MerchantSearchActivity, then fires
     * IME_ACTION_SEARCH as the keyboard would; it returns before any results arrive, so callers
     * must wait for them.
     */
    static MerchantSearchActivity search(String text) {
        MainActivity m = login();
        tab(m, 1).getView().findViewById(R.id.et_search).performClick();
        MerchantSearchActivity s = next(m, MerchantSearchActivity.class);
        EditText et = s.findViewById(R.id.et_search);
        et.setText(text);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return s;
    }

    @Test
    public void searchMerchantsByNamePagesToTheLastShop() {
        MerchantSearchActivity s = search("连锁洗衣");
        RecyclerView rv = s.findViewById(R.id.recyclerView);
        // The first page holds 20 shops, and scrolling to the end loads the last 5; the item count
        // then equals the 25 names, so no extra row is left below the last shop.
        waitFor(() -> names(rv).size() == 20);
        assertTrue(texts(s).contains("连锁洗衣01号店"));
        scrollToEnd(rv);
        waitFor(() -> names(rv).size() == 25);
        assertEquals("连锁洗衣25号店", names(rv).get(24));
        assertEquals(25, rv.getAdapter().getItemCount());
    }

    @Test
    public void categoryStripListsMerchantsOfTheCategoryInTheCityAndDistrict() {
        MainActivity m = login();
        View tab = tab(m, 1).getView();
        RecyclerView strip = tab.findViewById(R.id.headerRecyclerView);
        // The first of the four categories opens a list of the two Beijing shops the server
        // already holds, in the order asserted.
        waitFor(() -> strip.getAdapter().getItemCount() == 4);
        tapRow(strip, 0);
        MerchantListActivity l = next(m, MerchantListActivity.class);
        RecyclerView rv = l.findViewById(R.id.recyclerView);
        waitFor(() -> names(rv).size() > 0);
        assertEquals("[老北京涮肉, 朝阳快餐店]", names(rv).toString());
        tapRow(rv, 1);
        MerchantDetailActivity d = next(l, MerchantDetailActivity.class);
        waitFor(() -> texts(d).contains("朝阳快餐店"));

        // Opening the filter panel loads eight districts; their list is reached through
        // tv_change's grandparent because the panel reuses the recyclerView id. Row 7 is 昌平区,
        // which the next list must receive in its MerchantListVo extra.
        tab.findViewById(R.id.iv_search_start).performClick();
        RecyclerView districts = ((View) tab.findViewById(R.id.tv_change).getParent().getParent()).findViewById(R.id.recyclerView);
        waitFor(() -> districts.getAdapter().getItemCount() == 8);
        tapRow(districts, 7);
        tapRow(strip, 0);
        // peekNextStartedActivity leaves the intent in place so that next() can still consume it
        // below.
        waitFor(() -> shadowOf(m).peekNextStartedActivity() != null);
        assertEquals("昌平区", ((MerchantListVo) shadowOf(m).peekNextStartedActivity().getParcelableExtra("merchantListVo")).district);
        MerchantListActivity h = next(m, MerchantListActivity.class);
        // Waiting for the refresh to end makes the empty list mean a finished query with no shops,
        // not one still pending.
        waitFor(() -> !((SwipeRefreshLayout) h.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        assertTrue(names(h.findViewById(R.id.recyclerView)).isEmpty());
    }

    @Test
    public void merchantDetailShowsShopTabsCallsAndNavigates() {
        MerchantSearchActivity s = search("涮肉");
        RecyclerView rv = s.findViewById(R.id.recyclerView);
        waitFor(() -> names(rv).size() == 1);
        tapRow(rv, 0);
        MerchantDetailActivity d = next(s, MerchantDetailActivity.class);
        // The detail query answers asynchronously, so the test waits for the business hours before
        // it reads all the texts.
        waitFor(() -> texts(d).contains("营业时间: 09:00-22:00"));
        String t = texts(d);
        assertTrue(t, t.contains("老北京涮肉\n火锅") && t.contains("北京市朝阳区建国路88号") && t.contains("电话号码: 010-65000001")
                && t.contains("商家介绍\n主营业务") && t.contains("老北京涮肉欢迎您的光临。"));
        ((TabLayout) d.findViewById(R.id.id_stickynavlayout_indicator)).getTabAt(1).select();
        // Idling the main looper applies the tab selection before the pager's current item is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) d.findViewById(R.id.id_stickynavlayout_viewpager)).getCurrentItem());
        assertEquals("营业中", text(d, R.id.tv_merchant_business));

        // With CALL_PHONE granted, the call button shows only a confirm dialog; its positive
        // button starts ACTION_CALL for the merchant's number.
        shadowOf(d.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(d, R.id.ib_call_phone);
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        Intent call = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:010-65000001", call.getDataString());

        // With no fix set, navigation only shows a toast; after fix() the same tap adds the
        // fragment tagged navigate.
        click(d, R.id.tv_navigate);
        assertEquals("定位失败", lastToast());
        fix(39.90, 116.40);
        click(d, R.id.tv_navigate);
        assertNotNull(d.getSupportFragmentManager().findFragmentByTag("navigate"));
    }

    @Test
    public void merchantDetailTapsBeforeItsQueryReturnsDoNothing() {
        MerchantSearchActivity s = search("涮肉");
        RecyclerView rv = s.findViewById(R.id.recyclerView);
        waitFor(() -> names(rv).size() == 1);
        fix(39.90, 116.40);
        shadowOf(s.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MerchantDetailActivity d;
        Dialog shown;
        synchronized (server) { // the stand-in answers the detail query only after the taps
            tapRow(rv, 0);
            d = next(s, MerchantDetailActivity.class);
            click(d, R.id.ll_merchant_detail);
            click(d, R.id.tv_navigate);
            // The dialog is recorded before the call taps so that assertSame can show that neither
            // tap opened a new one.
            shown = ShadowDialog.getLatestDialog();
            click(d, R.id.ib_call_phone);
            click(d, R.id.ll_merchant_phone);
            assertSame("no call to confirm before the number is known", shown, ShadowDialog.getLatestDialog());
        }
        waitFor(() -> texts(d).contains("电话号码: 010-65000001"));
        // Once the detail has arrived, the navigate tap made before it, even with a fix set, must
        // still have added no fragment.
        assertNull(d.getSupportFragmentManager().findFragmentByTag("navigate"));
    }

    @Test
    public void businessAreaMapMarksMerchantsAroundTheLocation() {
        // The fix is set before the map opens; the screen marks that position as a plain marker,
        // whose position string is compared, and marks merchants with markers that carry a
        // MerchantBean.
        fix(39.92, 116.44);
        MainActivity m = login();
        ((Toolbar) tab(m, 1).getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_more, 0);
        BusinessAreaMapActivity a = next(m, BusinessAreaMapActivity.class);
        AMap map = ((MapView) a.findViewById(R.id.mapView)).getMap();
        List<String> marks = new ArrayList<>();
        // The list is rebuilt on every poll because markers appear only after the merchant query
        // answers.
        waitFor(() -> {
            marks.clear();
            for (Marker k : map.getMapScreenMarkers())
                marks.add(k.getObject() instanceof MerchantBean ? ((MerchantBean) k.getObject()).name : k.getPosition().toString());
            return marks.contains("老北京涮肉");
        });
        assertTrue(marks.toString(), marks.contains(new LatLng(39.92, 116.44).toString()) && !marks.contains("浦东火锅城"));

        // two overlapping reloads leave one marker per merchant
        int loads = merchantLoads();
        // Holding the server monitor keeps the first reload unanswered while the second is sent,
        // so the two responses overlap; merchantLoads must rise by exactly 2 before the markers
        // are counted.
        synchronized (server) {
            click(a, R.id.ib_location);
            click(a, R.id.ib_location);
        }
        waitFor(() -> merchantLoads() == loads + 2);
        int n = 0;
        for (Marker k : map.getMapScreenMarkers())
            if (k.getObject() instanceof MerchantBean && "老北京涮肉".equals(((MerchantBean) k.getObject()).name)) n++;
        assertEquals(1, n);
    }

    /** The merchant lists the map screen has received so far. */
    static int merchantLoads() {
        // Counts HTTP_REQUEST log lines whose message contains MerchantBean@, which is the default
        // toString of a MerchantBean, as the number of merchant lists received so far.
        return (int) ShadowLog.getLogsForTag("HTTP_REQUEST").stream().filter(l -> l.msg.contains("MerchantBean@")).count();
    }

    @Test
    public void pickedCityBecomesTheMerchantTabsCity() {
        MainActivity m = login();
        View tab = tab(m, 1).getView();
        tab.findViewById(R.id.iv_search_start).performClick();
        tab.findViewById(R.id.tv_change).performClick();
        // tv_change starts the city picker for a result; the test opens that intent itself and
        // later hands the result back to the main activity.
        ShadowActivity.IntentForResult r = shadowOf(m).getNextStartedActivityForResult();
        CitySelectionActivity c = open(CitySelectionActivity.class, r.intent);
        RecyclerView all = c.findViewById(R.id.recyclerView);
        waitFor(() -> all.getAdapter().getItemCount() == 6);
        View bar = c.findViewById(R.id.slideBar);
        long now = SystemClock.uptimeMillis();
        // The slide bar is split into 26 letter slots; touching at 18.5/26 of its height hits the
        // middle of slot 18 (counting from 0 at A), which is S.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 18.5f / 26, 0));
        assertEquals("S", text(c, R.id.tv_tip));
        type(c, R.id.edit_query, "深圳");
        RecyclerView found = c.findViewById(R.id.recyclerViewSecond);
        assertEquals(1, found.getAdapter().getItemCount());
        tapRow(found, 0);
        assertTrue(c.isFinishing());
        // The picked city is already stored in the profile before the result is delivered, and the
        // tab then reloads it.
        assertEquals("深圳市", ProfileStrorageUtil.getCurrentCity().name);
        shadowOf(m).receiveResult(r.intent, Activity.RESULT_OK, null);
        // Advances the main looper 11 seconds so that delayed work scheduled after the result runs
        // before the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        waitFor(() -> texts(tab).contains("连锁洗衣01号店"));
        assertTrue(texts(tab).contains("当前城市:深圳市"));
    }

    @Test
    public void searchNeedsTextAndANewSearchReplacesThePages() {
        // An empty query produces only a toast, and the same screen is then reused for the
        // searches that follow.
        MerchantSearchActivity s = search("");
        assertEquals("请输入搜索内容", lastToast());
        EditText et = s.findViewById(R.id.et_search);
        et.setText("连锁洗衣");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rv = s.findViewById(R.id.recyclerView);
        // Each new search replaces the previous results: 20 shops, then 1, then none, rather than
        // appending to them.
        waitFor(() -> names(rv).size() == 20);
        et.setText("影城");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> names(rv).size() == 1);
        assertEquals("海淀影城", names(rv).get(0));
        et.setText("没有这家");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> names(rv).isEmpty());
    }

    @Test
    public void merchantListPagesByTenUntilTheLastShopOfTheDistrict() {
        MainActivity m = login();
        // Each case pairs a district with its expected total; 全城 covers the whole city, so all 25
        // shops.
        String[][] cases = {{"全城", "25"}, {"福田区", "5"}, {"南山区", "20"}};
        for (String[] c : cases) {
            MerchantListActivity.start(m, new MerchantListVo("103", "深圳市", c[0], null));
            MerchantListActivity l = next(m, MerchantListActivity.class);
            RecyclerView rv = l.findViewById(R.id.recyclerView);
            int total = Integer.parseInt(c[1]);
            // n climbs 10, 20, 25 for 25 shops, is only 5 for 福田区, and climbs 10, 20 for 南山区;
            // after the last page it scrolls once more before breaking, so any extra page load
            // would show up.
            for (int n = Math.min(10, total); ; n = Math.min(n + 10, total)) {
                // The value is copied because the lambda needs an effectively final variable.
                int want = n;
                waitFor(() -> names(rv).size() == want);
                scrollToEnd(rv);
                if (n == total) break;
            }
            // Waits until the adapter holds no row besides the shops, then checks that the count
            // is exact and that no shop is repeated.
            waitFor(() -> rv.getAdapter().getItemCount() == names(rv).size());
            assertEquals(c[0], total, names(rv).size());
            assertEquals(c[0], total, new HashSet<>(names(rv)).size());
            if (c[0].equals("福田区")) assertEquals("[连锁洗衣05号店, 连锁洗衣10号店, 连锁洗衣15号店, 连锁洗衣20号店, 连锁洗衣25号店]", names(rv).toString());
        }
    }

    @Test
    public void merchantListLoadsTheNextPageAfterAFailedRefresh() {
        MainActivity m = login();
        MerchantListActivity.start(m, new MerchantListVo("103", "深圳市", "全城", null));
        MerchantListActivity l = next(m, MerchantListActivity.class);
        RecyclerView rv = l.findViewById(R.id.recyclerView);
        waitFor(() -> names(rv).size() == 10);
        // The server URL is saved and then pointed at port 1 so that the forced refresh fails;
        // finally restores it even if the wait throws.
        String url = System.getProperty("mall.server.url");
        System.setProperty("mall.server.url", "http://127.0.0.1:1"); // the network is down for the refresh
        try {
            ((MerchantListFragment) l.getSupportFragmentManager().findFragmentById(R.id.content)).forceRefresh();
            waitFor(() -> !((SwipeRefreshLayout) l.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        } finally {
            System.setProperty("mall.server.url", url);
        }
        assertEquals("网络连接异常", lastToast());
        // After the failed refresh the first page is still there, and scrolling must load the
        // second page to reach 20 distinct shops.
        scrollToEnd(rv);
        waitFor(() -> names(rv).size() == 20);
        assertEquals(20, new HashSet<>(names(rv)).size());
    }
}
