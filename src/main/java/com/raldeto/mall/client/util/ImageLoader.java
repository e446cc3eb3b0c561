/*
 * Static image loader shared by all callers; displayImage also lets it serve as the banner's
 * loader. Each request tags the view with its URL and serves a cached bitmap at once. Otherwise it
 * shows the placeholder, decodes on a pool thread, then caches the result on the main thread and
 * sets it only if the view still carries that URL.
 */
package com.raldeto.mall.client.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.widget.banner.BannerImageLoader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads an http(s) URL or a local file path into an ImageView off the main thread; a grey
 * placeholder shows until then, and stays when there is nothing to load.
 */
public class ImageLoader implements BannerImageLoader {
    private static final ExecutorService sExecutor = Executors.newFixedThreadPool(3);
    private static final Handler sMain = new Handler(Looper.getMainLooper());
    private static final OkHttpClient sClient = new OkHttpClient();
    /**
     * Capacity is counted in bitmap bytes. 8 * 1024 * 1024 is 8,388,608, so about eight 500 x 500
     * ARGB_8888 bitmaps of 1,000,000 bytes each fit before the least recently used one is evicted.
     */
    private static final LruCache<String, Bitmap> sCache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static void display(Context context, String url, ImageView imageView) {
        load(url, imageView);
    }

    public static void displayCrop(Context context, String url, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        load(url, imageView);
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        display(context, path == null ? null : path.toString(), imageView);
    }

    private static void load(final String url, final ImageView imageView) {
        // Tagging first lets a later request on the same view, such as a recycled list row, win
        // over a download still in flight.
        imageView.setTag(R.id.image_loader_url, url);
        // A null URL skips the lookup, because LruCache rejects null keys.
        Bitmap cached = url == null ? null : sCache.get(url);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        imageView.setImageDrawable(new ColorDrawable(0xFFE0E0E0));
        if (TextUtils.isEmpty(url)) return;
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(url);
                if (bitmap == null) return;
                sMain.post(new Runnable() {
                    @Override
                    public void run() {
                        sCache.put(url, bitmap);
                        // The bitmap is cached in any case but shown only if the view was not
                        // re-tagged in the meantime.
                        if (url.equals(imageView.getTag(R.id.image_loader_url))) imageView.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }

    private static Bitmap decode(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) return BitmapFactory.decodeFile(url);
        try (Response response = sClient.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) return null;
            byte[] bytes = response.body().bytes();
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }
}
