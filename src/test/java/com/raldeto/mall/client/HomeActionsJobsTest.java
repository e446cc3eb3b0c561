/*
 * Drives the home-screen action screens end to end against the test server: donating and buying
 * back money with the pay password, the invite QR code and share sheet, red-star totals and their
 * per-level detail pages, shopping-pea history, the scan-to-transfer camera path and the
 * notification list. Every test starts from `login()` and reaches its screen through `home`, types
 * into fields, clicks, then polls with `waitFor` until the asynchronous reply shows up. Balances
 * come from `server.balance(PHONE, 3)` in hundredths and are compared with the on-screen text
 * through `MoneyUtil.getMoneyYuan`. `frame` and `decode` turn a bitmap into a camera frame and
 * back into QR text.
 */
package com.raldeto.mall.client;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.raldeto.common.util.MoneyUtil;
import com.raldeto.mall.client.module.basic.CaptureActivity;
import com.raldeto.mall.client.module.home.BuyBackActivity;
import com.raldeto.mall.client.module.home.DirectDonationActivity;
import com.raldeto.mall.client.module.home.DroveActivity;
import com.raldeto.mall.client.module.home.NotificationActivity;
import com.raldeto.mall.client.module.home.RecommendActivity;
import com.raldeto.mall.client.module.home.RedStarActivity;
import com.raldeto.mall.client.module.home.RedStarDetailActivity;
import com.raldeto.mall.client.module.home.RedStarDetailFragment;
import com.raldeto.mall.client.module.home.ShoppingPeaActivity;
import com.raldeto.mall.client.module.home.bean.LogDTO;
import com.raldeto.mall.client.module.main.MainActivity;
import com.raldeto.mall.client.module.person.BankCardActivity;
import com.raldeto.mall.client.util.QRCode;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeActionsJobsTest extends ServerTestBase {
    /**
     * Pay password the tests treat as correct; "654321" serves as the wrong one and "12345" as one
     * that is too short.
     */
    static final String PAY = "123456";

    /** A camera frame (NV21, grey) of the bitmap. */
    static byte[] frame(Bitmap b) {
        int w = b.getWidth(), h = b.getHeight();
        // NV21 holds one luma byte per pixel plus half as many chroma bytes, so a 240x240 bitmap
        // gives 57600 + 28800 = 86400 bytes.
        byte[] f = new byte[w * h * 3 / 2];
        // Indexes below w*h are luma taken row by row (column i % w, row i / w) from the pixel's
        // low byte, which equals the grey level for a grey image; every chroma byte is 128, the
        // neutral value, so the frame carries no colour.
        for (int i = 0; i < f.length; i++) f[i] = (byte) (i < w * h ? b.getPixel(i % w, i / w) & 0xFF : 128);
        return f;
    }

    static String decode(Bitmap b) throws Exception {
        // Runs the frame through ZXing as a full, uncropped, unmirrored luminance source; `decode`
        // throws if no QR code is found, which fails the calling test.
        int w = b.getWidth(), h = b.getHeight();
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new PlanarYUVLuminanceSource(frame(b), w, h, 0, 0, w, h, false)))).getText();
    }

    @Test
    public void donateWithPayPasswordDebitsStressMoneyInFen() {
        DirectDonationActivity d = home(login(), 3, DirectDonationActivity.class);
        // The balance is kept in hundredths of a yuan, so 100 yuan typed below must lower it by
        // 10000.
        long before = server.balance(PHONE, 3);
        assertEquals(MoneyUtil.getMoneyYuan(before), text(d, R.id.tv_balance));
        type(d, R.id.et_donate_num, "100");
        type(d, R.id.et_password, PAY);
        click(d, R.id.ok_btn);
        // The donation reply arrives asynchronously, so the test polls for the success toast
        // before reading the server balance.
        waitFor(() -> lastToast().equals("捐赠成功"));
        assertEquals(before - 10000, server.balance(PHONE, 3));
        assertEquals(MoneyUtil.getMoneyYuan(before - 10000), text(d, R.id.tv_balance));
        // The password field still holds PAY from the first donation, so only the amount is
        // retyped; 37 yuan adds 3700, for 13700 taken in total.
        type(d, R.id.et_donate_num, "37");
        click(d, R.id.ok_btn);
        waitFor(() -> server.balance(PHONE, 3) == before - 13700);
        // Waits until the label stops showing the balance after the first donation, because the
        // server can change before the screen refreshes.
        waitFor(() -> !text(d, R.id.tv_balance).equals(MoneyUtil.getMoneyYuan(before - 10000)));
        assertEquals(MoneyUtil.getMoneyYuan(before - 13700), text(d, R.id.tv_balance));
    }

    @Test
    public void donationChecksAmountAgainstBalanceAndPayPassword() {
        DirectDonationActivity d = home(login(), 3, DirectDonationActivity.class);
        long before = server.balance(PHONE, 3);
        type(d, R.id.et_donate_num, "1");
        type(d, R.id.et_password, "12345");
        // A five-character password keeps the OK button disabled whatever the amount.
        assertFalse(d.findViewById(R.id.ok_btn).isEnabled());
        // One yuan more than the balance allows: with 500000 hundredths in the balance, 500000 /
        // 100 + 1 = 5001 yuan.
        type(d, R.id.et_donate_num, String.valueOf(before / 100 + 1));
        type(d, R.id.et_password, PAY);
        click(d, R.id.ok_btn);
        // Checked without waiting, so the amount is rejected on the screen before any request is
        // sent.
        assertEquals("请输入正确的捐赠数量", lastToast());
        type(d, R.id.et_donate_num, "1");
        type(d, R.id.et_password, "654321");
        click(d, R.id.ok_btn);
        // A wrong six-digit password does reach the server, which answers with the wrong-password
        // toast and leaves the balance unchanged.
        waitFor(() -> lastToast().equals("支付密码错误"));
        assertEquals(before, server.balance(PHONE, 3));
    }

    static void pickCard(BuyBackActivity b) {
        // Opens the bank-card list from the buy-back screen, picks its first row once the list has
        // loaded and returns, so the buy-back screen then holds that card.
        click(b, R.id.tv_add_blank);
        BankCardActivity c = next(b, BankCardActivity.class);
        RecyclerView rv = c.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getChildCount() > 0);
        rv.getChildAt(0).performClick();
        back(b, c);
    }

    @Test
    public void buyBackToPickedBankCardDebitsStressMoney() {
        BuyBackActivity b = home(login(), 4, BuyBackActivity.class);
        long before = server.balance(PHONE, 3);
        pickCard(b);
        assertEquals("6222020200112233445", text(b, R.id.tv_blank_account));
        type(b, R.id.et_amount, "500");
        type(b, R.id.et_password, PAY);
        click(b, R.id.btn_submit);
        waitFor(() -> lastToast().equals("提现成功"));
        // A successful buy-back closes the screen.
        assertTrue(b.isFinishing());
        // 500 yuan is 50000 hundredths.
        assertEquals(before - 50000, server.balance(PHONE, 3));
        JsonArray w = server.table("withdrawals");
        // The newest withdrawal row is the last one in the server's table; it records the amount
        // in hundredths and the id of the picked card.
        JsonObject last = w.get(w.size() - 1).getAsJsonObject();
        assertEquals(50000, last.get("amount").getAsLong());
        assertEquals("1", last.get("thirdAccountId").getAsString());
    }

    @Test
    public void buyBackNeedsCardMultipleOf500AndUsableBalance() {
        BuyBackActivity b = home(login(), 4, BuyBackActivity.class);
        long before = server.balance(PHONE, 3);
        type(b, R.id.et_amount, "500");
        type(b, R.id.et_password, PAY);
        click(b, R.id.btn_submit);
        // With no card picked the submit is refused before the amount is checked.
        assertEquals("请添加银行卡", lastToast());
        pickCard(b);
        // Both an amount that is not a multiple of 500 and a fractional one are refused with the
        // same toast.
        for (String amount : new String[]{"600", "500.5"}) {
            type(b, R.id.et_amount, amount);
            click(b, R.id.btn_submit);
            assertEquals("回购金额必须是500的倍数", lastToast());
        }
        // The smallest multiple of 500 yuan above the balance: with 1234500 hundredths, 1234500 /
        // 50000 = 24 whole units, plus one gives 25 * 500 = 12500 yuan, more than the 12345 yuan
        // held.
        type(b, R.id.et_amount, String.valueOf((before / 50000 + 1) * 500));
        click(b, R.id.btn_submit);
        assertEquals("请输入正确的回购金额", lastToast());
        // The refused amounts leave the screen open and the balance untouched.
        assertFalse(b.isFinishing());
        assertEquals(before, server.balance(PHONE, 3));
    }

    @Test
    public void inviteQrCodeHoldsRegisterLinkAndCodeCopies() throws Exception {
        RecommendActivity r = home(login(), 5, RecommendActivity.class);
        ImageView qr = r.findViewById(R.id.squareImageView);
        // The QR image is set once the invite data has loaded, so the test waits for a drawable
        // before decoding it.
        waitFor(() -> qr.getDrawable() != null);
        // The code in the QR image is the register link, whose last path segment is the same
        // invite code shown as text.
        assertEquals("http://www.shop.example/register/1/1/888888", decode(((BitmapDrawable) qr.getDrawable()).getBitmap()));
        assertTrue(texts(r).contains("我的邀请码：888888"));
        click(r, R.id.copy);
        assertEquals("邀请码已复制到您的剪贴板", lastToast());
        ClipboardManager cm = (ClipboardManager) r.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts only the invite code, not the whole link, on the clipboard.
        assertEquals("888888", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareInviteFromQrCodeOpensShareSheet() {
        RecommendActivity r = home(login(), 5, RecommendActivity.class);
        click(r, R.id.squareImageView);
        // Tapping the QR image shows the share sheet as a fragment tagged "dialog".
        Fragment sheet = r.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(texts(sheet.getView()).contains("微信"));
        sheet.getView().findViewById(R.id.share_wechat).performClick();
        // Choosing WeChat removes the sheet, and the test then expects the share-cancelled toast.
        waitFor(() -> r.getSupportFragmentManager().findFragmentByTag("dialog") == null);
        assertEquals("分享已取消", lastToast());
    }

    @Test
    public void redStarTotalsByStatusOpenDetails() {
        RedStarActivity s = home(login(), 0, RedStarActivity.class);
        waitFor(() -> text(s, R.id.total_red_star).length() > 0);
        // The three status totals add up to the overall total: 720 + 360 + 120 = 1200.
        assertEquals("720.00", text(s, R.id.total_stimulate_red_star));
        assertEquals("360.00", text(s, R.id.total_important_red_star));
        assertEquals("120.00", text(s, R.id.total_freeze_red_star));
        assertEquals("1200.00", text(s, R.id.total_red_star));
        click(s, R.id.fl_red_container);
        next(s, RedStarDetailActivity.class);
    }

    static RedStarDetailFragment page(RedStarDetailActivity d, int level) {
        // Finds the detail page whose "type" argument equals `level`, and fails the test with an
        // `AssertionError` if no such page is attached.
        for (Fragment f : d.getSupportFragmentManager().getFragments())
            if (f instanceof RedStarDetailFragment && f.getArguments().getInt("type") == level) return (RedStarDetailFragment) f;
        throw new AssertionError("no page " + level);
    }

    @Test
    public void redStarDetailsByLevelPageAndFilterByStatus() throws Exception {
        RedStarActivity s = home(login(), 0, RedStarActivity.class);
        click(s, R.id.fl_red_container);
        RedStarDetailActivity d = next(s, RedStarDetailActivity.class);
        // The page with type 3 is the one the test calls the second page; it holds three rows,
        // among them 320, 240 and a frozen one.
        RedStarDetailFragment second = page(d, 3);
        waitFor(() -> second.getAdapter().getData().size() == 3 && texts(second.getView()).contains("320"));
        String t = texts(second.getView());
        assertTrue(t, t.contains("二级商家红星详情") && t.contains("320") && t.contains("240") && t.contains("冻结"));
        // level 1 holds 12 rows: a page of 10, then the last 2, then no more requests
        ((android.support.v4.view.ViewPager) d.findViewById(R.id.viewPager)).setCurrentItem(0);
        // The page with type 2 is the one the comment above calls level 1.
        RedStarDetailFragment first = page(d, 2);
        waitFor(() -> first.getAdapter().getData().size() == 10);
        RecyclerView rv = first.getRecyclerView();
        scrollToEnd(rv);
        waitFor(() -> first.getAdapter().getData().size() == 12);
        // 13 items are the 12 data rows plus one row of the adapter's own.
        assertEquals(13, first.getAdapter().getItemCount());
        shadowOf(d).clickMenuItem(R.id.menu_more);
        // The filter popup is kept in a private field, so it is read by reflection to click its
        // entry at index 3.
        java.lang.reflect.Field f = RedStarDetailActivity.class.getDeclaredField("dropDownMenuWindow");
        f.setAccessible(true);
        ((ListPopupWindow) f.get(d)).performItemClick(3);
        waitFor(() -> first.getAdapter().getData().size() == 1);
        LogDTO frozen = first.getAdapter().getData().get(0);
        // The filtered list holds only the single row with status 3, whose value is 60.
        assertTrue(frozen.status == 3 && frozen.value.equals("60"));
    }

    @Test
    public void shoppingPeaRecordsShowBalanceAndHistory() {
        ShoppingPeaActivity p = home(login(), 2, ShoppingPeaActivity.class);
        // Waits for the newest record to appear, then checks the balance and the older records on
        // the same screen.
        waitFor(() -> texts(p).contains("+5217.00"));
        String t = texts(p);
        assertTrue(t, t.contains("5000.00") && t.contains("-118.00") && t.contains("-99.00"));
    }

    @Test
    public void scanToTransferOpensScannerThatReadsQrCode() {
        DroveActivity d = home(login(), 6, DroveActivity.class);
        // The camera permission is granted before the scan button is tapped, so the scanner screen
        // is the one the tap opens.
        shadowOf(RuntimeEnvironment.application).grantPermissions(Manifest.permission.CAMERA);
        find(d.getWindow().getDecorView(), TextView.class, "扫一扫").performClick();
        CaptureActivity c = next(d, CaptureActivity.class);
        String link = "http://www.shop.example/register/2/1/INV002";
        // Builds a 240-pixel QR image of a register link without a logo, to stand in front of the
        // camera as a frame.
        Bitmap qr = QRCode.createQRCodeWithLogo(link, 240, null);
        Camera cam = Camera.open();
        Camera.Parameters p = cam.getParameters();
        // The preview size is set to the bitmap's 240x240, so it matches the size of the frame
        // built by `frame`.
        p.setPreviewSize(240, 240);
        cam.setParameters(p);
        // Feeds the frame straight into the scanner's preview callback instead of a real camera.
        c.onPreviewFrame(frame(qr), cam);
        waitFor(() -> c.isFinishing());
        // A decoded code is both shown as a toast and returned to the caller in the "result"
        // extra, and the scanner then finishes.
        assertEquals(link, lastToast());
        assertEquals(link, shadowOf(c).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void notificationsOpenFromHomeToolbar() {
        // The notification list opens from the `menu_more` item of the home tab's toolbar,
        // triggered here by its id.
        MainActivity m = login();
        ((Toolbar) tab(m, 0).getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_more, 0);
        NotificationActivity n = next(m, NotificationActivity.class);
        // The list shows all six notifications the server returns.
        assertEquals(6, ((RecyclerView) n.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
