package com.raldeto.mall.client;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeto.mall.client.module.front.LoginRegisterActivity;
import com.raldeto.mall.client.module.main.MainActivity;
import com.raldeto.mall.client.module.main.bean.MerchantBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import mall.server.MallServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Job tests: the server stand-in runs in-process, once per test class, and the app points at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";

    protected static MallServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MallServer.start(0);
        System.setProperty("mall.server.url", "http://127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Restarts the stand-in with extra merchants (JSON objects, each followed by a comma) before the seed's. */
    public static void restartWithMerchants(String merchants) throws Exception {
        String seed = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        Path f = Files.createTempFile("merchants", ".json");
        Files.write(f, seed.replaceFirst("\"merchants\": \\[", "\"merchants\": [" + merchants).getBytes(StandardCharsets.UTF_8));
        server.stop();
        System.setProperty("mall.server.seed", f.toString());
        server = MallServer.start(0);
        System.clearProperty("mall.server.seed");
        System.setProperty("mall.server.url", "http://127.0.0.1:" + server.port());
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) return;
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out waiting");
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    public static <T extends Activity> T open(Class<T> cls) {
        return open(cls, null);
    }

    /** The next activity of the given class that was started (other starts, e.g. permission requests, are passed over). */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent[] found = new Intent[1];
        StringBuilder seen = new StringBuilder();
        try {
            waitFor(() -> {
                Intent i;
                while ((i = shadowOf(from).getNextStartedActivity()) != null) {
                    if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                        found[0] = i;
                        return true;
                    }
                    seen.append(i).append(' ');
                }
                return false;
            });
        } catch (AssertionError e) {
            throw new AssertionError(cls.getSimpleName() + " not started; started: " + seen);
        }
        return open(cls, found[0]);
    }

    /** All visible texts under the view, one per line. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (!v.isShown()) return;
        if (v instanceof TextView && !(v instanceof EditText)) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    public static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The first view under v of the class showing exactly the text (any text when null). */
    public static View find(View v, Class<?> cls, String text) {
        if (cls.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), cls, text);
                if (f != null) return f;
            }
        return null;
    }

    /** The shown child of the list whose texts contain the text, or null. */
    public static View child(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        return null;
    }

    /** Waits for the list to show a child whose texts contain the text. */
    public static View row(ViewGroup list, String text) {
        waitFor(() -> child(list, text) != null);
        return child(list, text);
    }

    public static void type(Activity a, int id, String text) {
        type(a.getWindow().getDecorView(), id, text);
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view that opens a picker, then the picker's 确定 with its first options; gives the picker's texts. */
    public static String pick(View root, int id) {
        click(root, id);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return "";
        String t = texts(d.getWindow().getDecorView());
        find(d.getWindow().getDecorView(), Button.class, "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return t;
    }

    /** Taps data row {@code index} of a list (header rows not counted). */
    public static void tapRow(RecyclerView rv, int index) {
        int pos = index + ((BaseQuickAdapter) rv.getAdapter()).getHeaderViewsCount();
        rv.scrollToPosition(pos);
        waitFor(() -> rv.getLayoutManager().findViewByPosition(pos) != null);
        View v = rv.getLayoutManager().findViewByPosition(pos);
        float x = v.getLeft() + v.getWidth() / 2f, y = v.getTop() + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<Object> data(RecyclerView rv) {
        return ((BaseQuickAdapter) rv.getAdapter()).getData();
    }

    /** The names of the merchants a list holds. */
    public static List<String> names(RecyclerView rv) {
        List<String> l = new ArrayList<>();
        for (Object o : data(rv)) l.add(((MerchantBean) o).name);
        return l;
    }

    /** Scrolls to the list's last row, which asks for the next page when there is one. */
    public static void scrollToEnd(RecyclerView rv) {
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String lastToast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? "" : t.toString();
    }

    /** Types the account and password on the launcher screen and taps log in. */
    public static LoginRegisterActivity submitLogin(String phone, String password) {
        LoginRegisterActivity a = open(LoginRegisterActivity.class);
        type(a, R.id.et_account, phone);
        type(a, R.id.et_password, password);
        click(a, R.id.btn_login);
        return a;
    }

    /** Logs in with the seeded account through the launcher screen and brings up the main screen. */
    public static MainActivity login() {
        return next(submitLogin(PHONE, PASSWORD), MainActivity.class);
    }

    /** Shows main tab {@code i} (0 home, 1 merchants, 2 market, 3 me) and gives its fragment. */
    public static Fragment tab(MainActivity m, int i) {
        TabHost t = m.findViewById(android.R.id.tabhost);
        t.setCurrentTab(i);
        shadowOf(Looper.getMainLooper()).idle();
        return m.getSupportFragmentManager().findFragmentByTag(t.getCurrentTabTag());
    }

    /** Taps home grid entry {@code index} (0 红星, 1 优待金, 2 购物豆, 3 捐赠, 4 回购, 5 推荐, 6 转赠) once the balances are in. */
    public static <T extends Activity> T home(MainActivity m, int index, Class<T> cls) {
        waitFor(() -> text(m, R.id.tv_shopping_pea).length() > 0);
        tapRow(m.findViewById(R.id.recyclerView), index);
        return next(m, cls);
    }

    /** Hands the result of {@code child} back to the screen that started it. */
    public static void back(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void dialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void typePayPassword(String pwd) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.password_input) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.password_input)).setText(pwd);
    }
}
