/*
 * Launches the login/register screen under Robolectric with native graphics and lets the main
 * looper run queued work. It then logs the screen's visible texts and renders the window's decor
 * view into a PNG. printTexts walks the view tree depth-first, starting from the decor view.
 */
package com.raldeto.mall.client;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldeto.mall.client.module.front.LoginRegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app (not a test: surefire's default includes skip this name). Brings up the real App and the
 * launcher screen against the server at mall.server.url, prints the visible texts and writes a PNG of the screen.
 * mvn -q test -Dtest=AppLauncher -Dmall.server.url=http://127.0.0.1:8080
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        LoginRegisterActivity a = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        // Runs whatever the activity posted to the main looper during setup, so the texts and size
        // read next reflect that work.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = a.getWindow().getDecorView();
        System.out.println("[launcher] " + a.getClass().getSimpleName() + " against "
                + System.getProperty("mall.server.url", "http://127.0.0.1:8080"));
        printTexts(decor);
        // The bitmap takes the decor view's laid-out size. A zero width or height here would make
        // createBitmap throw.
        Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(b));
        // The launcher.png system property can override the output path. mkdirs creates the folder
        // when it does not exist yet.
        File png = new File(System.getProperty("launcher.png", "target/screenshots/launcher.png"));
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[launcher] wrote " + png.getAbsolutePath());
    }

    private static void printTexts(View v) {
        // A hidden view is skipped together with its whole subtree.
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            CharSequence h = ((TextView) v).getHint();
            // Text takes priority over the hint. The hint is printed, in parentheses, only when
            // the text is empty.
            if (t.length() > 0) System.out.println("[launcher]   " + t);
            else if (h != null && h.length() > 0) System.out.println("[launcher]   (" + h + ")");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
        }
    }
}
