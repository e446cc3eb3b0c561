/*
 * Checks the record screens that hang off the money summary: the summary's category totals and
 * balance, the incentive lists for each merchant level, recommended accounts, purchase and
 * dividend trades, donations, buy-back records with their status filter, detail and paging, and
 * transfers sent and received. `stressMoney` opens the summary through `home` and waits for its
 * totals. `row` then clicks one summary row and waits for the record screen's list. Expected
 * values come from the server's seeded data or, for buy-backs, are summed from its withdrawals
 * table.
 */
package com.raldeto.mall.client;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.NumberPicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.raldeto.common.util.MoneyUtil;
import com.raldeto.mall.client.module.home.AcquireDonateRecordActivity;
import com.raldeto.mall.client.module.home.BuyBackRecordActivity;
import com.raldeto.mall.client.module.home.BuyBackRecordDetailActivity;
import com.raldeto.mall.client.module.home.DeliverDonateRecordActivity;
import com.raldeto.mall.client.module.home.DeliverDonateRecordDetailActivity;
import com.raldeto.mall.client.module.home.DirectDonationRecordActivity;
import com.raldeto.mall.client.module.home.RecommendConsumedStressCashActivity;
import com.raldeto.mall.client.module.home.RecommendRecordActivity;
import com.raldeto.mall.client.module.home.ShoppingConsumedActivity;
import com.raldeto.mall.client.module.home.StimulateStressCashActivity;
import com.raldeto.mall.client.module.home.StressMoneyActivity;
import com.raldeto.mall.client.module.main.MainActivity;
import com.raldeto.mall.client.util.HttpRequestManager;
import com.raldeto.mall.client.util.ProfileStrorageUtil;

import org.junit.Test;
import io.reactivex.plugins.RxJavaPlugins;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HomeRecordsJobsTest extends ServerTestBase {

    /** Home tab -> the stress-money shortcut, with its totals loaded. */
    static StressMoneyActivity stressMoney(MainActivity m) {
        StressMoneyActivity s = home(m, 1, StressMoneyActivity.class);
        // The summary counts as loaded once the 309.00 shopping total appears.
        waitFor(() -> texts(s).contains("309.00"));
        return s;
    }

    /** The record screen that a row of the stress-money summary opens, with its list loaded. */
    static <T extends Activity> T row(MainActivity m, int id, Class<T> cls, String shown) {
        StressMoneyActivity s = stressMoney(m);
        click(s, id);
        T a = next(s, cls);
        // Waits for a caller-chosen text, because each record list loads asynchronously after the
        // screen opens.
        waitFor(() -> texts(a).contains(shown));
        return a;
    }

    @Test
    public void stressMoneySummaryShowsCategoryTotalsAndBalance() {
        String t = texts(stressMoney(login()));
        long repo = 0;
        // The buy-back total is not fixed, since other tests add withdrawals, so the expected
        // figure is summed from the server's withdrawal rows.
        for (JsonElement w : server.table("withdrawals")) repo += w.getAsJsonObject().get("amount").getAsLong();
        // Each label and its amount are shown on adjacent lines, hence the "\n" between them.
        for (String s : new String[]{"分红优待金\n1000.00", "推荐注册\n100.00", "购物消费\n309.00", "推荐消费分红\n150.00",
                "公益捐赠\n50.00", "回购\n" + MoneyUtil.getMoneyYuan(repo)}) assertTrue(t, t.contains(s));
        assertTrue(t, t.contains("余额\n" + MoneyUtil.getMoneyYuan(server.balance(PHONE, 3))));
    }

    @Test
    public void stressMoneyWithoutCardholderStillShowsTotals() {
        MainActivity m = login();
        Throwable[] crash = {null};
        // Any error RxJava cannot deliver goes to this handler instead of crashing, so the test
        // can assert that none occurred; `reset` in the `finally` block keeps the handler from
        // leaking into other tests.
        RxJavaPlugins.setErrorHandler(e -> crash[0] = e);
        try {
            // Opened directly by Intent instead of through the home screen, so the screen starts
            // without the data that path would give it.
            StressMoneyActivity s = open(StressMoneyActivity.class, new Intent(m, StressMoneyActivity.class));
            waitFor(() -> texts(s).contains("309.00"));
            assertNull(crash[0]);
            // The remaining-amount label stays empty while the totals still load.
            assertEquals("", text(s, R.id.tv_stress_remaining));
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void incentiveStressCashShowsOneListPerMerchantLevel() {
        StimulateStressCashActivity a = row(login(), R.id.ll_stimulate_total, StimulateStressCashActivity.class, "二级激励优待金");
        // The page shown first is the second-level list, with 1000.00 in total.
        assertTrue(texts(a), texts(a).contains("1000.00\n"));
        ViewPager pager = a.findViewById(R.id.viewPager);
        // Pages 0 and 2 hold the first- and third-level lists; each loads its own data once shown,
        // hence the wait after each switch.
        pager.setCurrentItem(0);
        waitFor(() -> texts(a).contains("一级激励优待金\n500.00"));
        pager.setCurrentItem(2);
        waitFor(() -> texts(a).contains("三级激励优待金\n200.00"));
    }

    @Test
    public void recommendRecordListsRecommendedAccounts() {
        String t = texts(row(login(), R.id.ll_recommend_record, RecommendRecordActivity.class, "2人"));
        // Recommended accounts show name, id and a masked phone number on adjacent lines.
        assertTrue(t, t.contains("小刚\nID:3\n138****0002") && t.contains("小红\nID:2\n138****0001"));
    }

    @Test
    public void shoppingConsumedListsPurchaseTrades() {
        MainActivity m = login();
        // Pays order 7 from the balance and blocks until the server answers, so the new 309.00
        // purchase exists before the list loads.
        HttpRequestManager.payByBalance(7, "123456", "PAY1").rxRequest().blockingFirst();
        String t = texts(row(m, R.id.ll_shopping_consumed, ShoppingConsumedActivity.class, "-309.00"));
        // The list holds the purchase trade but not the 207.00 one, so only purchase trades are
        // listed here.
        assertTrue(t, t.contains("消费总额\n309.00") && t.contains("2024-05-07\n购物消费\n-309.00") && !t.contains("-207.00"));
    }

    @Test
    public void recommendConsumedDividendListsDividendTrades() {
        String t = texts(row(login(), R.id.ll_recommend_consumed_total, RecommendConsumedStressCashActivity.class, "2024-05-05"));
        assertTrue(t, t.contains("分红总额\n150.00") && t.contains("推荐消费分红\n150.00"));
    }

    @Test
    public void donationRecordsListDonations() {
        String t = texts(row(login(), R.id.ll_direct_donation_record, DirectDonationRecordActivity.class, "直接捐赠"));
        assertTrue(t, t.contains("捐赠总额\n50.00") && t.contains("直接捐赠\n50.00"));
    }

    @Test
    public void buyBackRecordsFilterByStatusAndOpenDetail() {
        BuyBackRecordActivity a = row(login(), R.id.ll_buy_back_record, BuyBackRecordActivity.class, "等待处理");
        // The status filter is a dialog with a number picker; value 3 selects the
        // withdrawn-successfully status.
        click(a, R.id.tv_type);
        Dialog d = ShadowDialog.getLatestDialog();
        ((NumberPicker) find(d.getWindow().getDecorView(), NumberPicker.class, null)).setValue(3);
        find(d.getWindow().getDecorView(), Button.class, "确定").performClick();
        // Waits until the pending rows are gone as well, so the filtered reply has replaced the
        // list instead of adding to it.
        waitFor(() -> texts(a).contains("提现成功\n￥500.00") && !texts(a).contains("等待处理"));
        tapRow(a.findViewById(R.id.recyclerView), 0);
        String t = texts(next(a, BuyBackRecordDetailActivity.class));
        // The detail masks the card number, leaving only its first four and last four digits
        // visible.
        assertTrue(t, t.contains("状态\n提现成功\n姓名\n张三") && t.contains("中国工商银行北京朝阳支行\n卡号\n6222***********3445")
                && t.contains("金额\n500.00") && t.contains("实际到账\n500.00"));
    }

    @Test
    public void buyBackRecordsPageByTenAndStopAtTheLastPage() {
        MainActivity m = login();
        // Adds withdrawals until the server holds 14, enough for a full page of 10 and a second
        // page of 4.
        while (server.table("withdrawals").size() < 14)
            HttpRequestManager.doWithdraw(ProfileStrorageUtil.getAccountId(), PASSWORD, "50000", "1").blockingFirst();
        BuyBackRecordActivity a = row(m, R.id.ll_buy_back_record, BuyBackRecordActivity.class, "等待处理");
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        // The first load shows exactly one page of 10 rows.
        assertEquals(10, adapter.getData().size());
        scrollToEnd(rv);
        // After the second page the item count equals the 14 rows, so no extra row follows the
        // last page.
        waitFor(() -> adapter.getData().size() == 14 && adapter.getItemCount() == 14);
    }

    @Test
    public void transferRecordsOpenTheirDetail() {
        DeliverDonateRecordActivity a = row(login(), R.id.ll_deliver_donate_record, DeliverDonateRecordActivity.class, "转赠给小红");
        // Each transfer row shows the date, the recipient's note and the amount.
        assertTrue(texts(a).contains("2024-05-08\n转赠给小红\n200.00"));
        tapRow(a.findViewById(R.id.recyclerView), 0);
        String t = texts(next(a, DeliverDonateRecordDetailActivity.class));
        assertTrue(t, t.contains("状态\n交易成功") && t.contains("金额\n200.00\n说明\n转赠给小红"));
    }

    @Test
    public void receivedDonationsListIncomingTransfers() {
        String t = texts(row(login(), R.id.ll_acquire_donate, AcquireDonateRecordActivity.class, "小刚转赠"));
        // Received transfers are shown with a leading plus sign.
        assertTrue(t, t.contains("2024-05-11\n小刚转赠\n+88.00"));
    }
}
