/*
 * Background service that downloads an APK from a URL in its start intent, shows progress in a
 * custom notification, and opens the package installer when done. onStart reads the name, URL and
 * version extras, picks the target file on external storage, posts notification 0 and starts a
 * worker thread running updateRunnable. That thread calls downloadUpdateFile(), which streams the
 * body to disk while refreshing the notification's RemoteViews, then posts one Message to
 * updateHandler. The handler runs on the main thread, where the service is created. It updates the
 * notification for success or failure, launches the installer on success, and stops the service in
 * both cases.
 */
package com.raldeto.mall.client.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.widget.RemoteViews;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateService extends Service {

    private String apkname;
    private String apkpath;
    private String apkversion;

    /**
     * Message codes posted by updateRunnable and switched on in updateHandler.
     */
    private static final int DOWNLOAD_COMPLETE = 0;
    private static final int DOWNLOAD_FAIL = 1;
    private File updateDir = null;
    private File updateFile = null;
    /**
     * Directory, relative to the external storage root, where the APK is saved.
     */
    private String path = "app/download/";

    /* 创建通知栏管理工具 */
    private NotificationManager updateNotificationManager = null;
    /* 创建通知栏实体 */
    private Notification updateNotification = null;
    /* 创建Intent用以激活升级程序 */
    private Intent updateIntent = null;
    /* 创建--pending是到点发送，和定时器有点相同 */
    private PendingIntent updatePendingIntent = null;
    /**
     * Custom notification layout shared by onStart, the download loop and the handler; a change
     * only shows after the next notify(0, ...).
     */
    private RemoteViews remoteViews;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        if (intent != null) {
            this.apkname = intent.getStringExtra("apkname");
            // Missing extras fall back to the app name, an empty URL and an empty version.
            if(this.apkname == null)
            {
                this.apkname = getResources().getString(R.string.app_name);
            }
            this.apkpath = intent.getStringExtra("apkpath");
            if(this.apkpath == null)
            {
                this.apkpath = "";
            }
            apkversion = intent.getStringExtra("apkversion");
            if(apkversion == null)
            {
                apkversion = "";
            }
            if (Environment.MEDIA_MOUNTED.equals(Environment
                    .getExternalStorageState())) {
                updateDir = new File(Environment.getExternalStorageDirectory(),
                        path);
                // With apkname Shop and apkversion 2.1, the file is app/download/Shop2.1.apk under
                // external storage; when storage is not mounted, updateDir and updateFile stay
                // null.
                updateFile = new File(updateDir.getPath(), this.apkname + apkversion + ".apk");
            }
            // 创建自定义view
            remoteViews = new RemoteViews(getPackageName(), R.layout.notification);
            // 创建Notification
            updateNotificationManager = (NotificationManager) this
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            updateNotification = new Notification();
            updateNotification.icon = R.mipmap.icon;
            updateNotification.tickerText = "正在下载新版本...";
            updateNotification.when = System.currentTimeMillis();
            // 设置通知栏点击事件
            updateIntent = new Intent(this, MainActivity.class);
            updateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Until the download finishes, tapping the notification brings MainActivity forward;
            // the handler later swaps this for an install intent.
            updatePendingIntent = PendingIntent.getActivity(this, 0,
                    updateIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            //通知栏布局
            updateNotification.contentView = remoteViews;
            // 设置通知栏显示内容
            updateNotification.contentIntent = updatePendingIntent;
            // Every notify in this class uses id 0, so each update replaces this one notification.
            // The download then runs on a new thread because network I/O is not allowed on the
            // main thread.
            updateNotificationManager.notify(0, updateNotification);

            // 开始下载安装包
            new Thread(new updateRunnable()).start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 停止服务
        Intent mIntent = new Intent();
        mIntent.setAction("com.raldeto.mall.client.UPDATE_SERVICE");
        mIntent.setPackage(getPackageName());
        stopService(mIntent);

    }

    class updateRunnable implements Runnable {
        /**
         * The Message is taken when the runnable is built in onStart and is sent at most once,
         * with what set to complete or, after an exception, to fail.
         */
        Message message = updateHandler.obtainMessage();

        public void run() {
            message.what = DOWNLOAD_COMPLETE;
            try {
                // If external storage was not mounted, updateDir is null here; the resulting
                // exception is caught below and reported as a failure.
                if (!updateDir.exists()) {
                    updateDir.mkdirs();
                }
                if (!updateFile.exists()) {
                    updateFile.createNewFile();
                }
                // 下载函数
                long downloadSize = downloadUpdateFile(apkpath, updateFile);
                if (downloadSize > 0) {
                    // 下载成功

                    updateHandler.sendMessage(message);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                message.what = DOWNLOAD_FAIL;
                updateHandler.sendMessage(message);
            }
        }
    }

    /**
     * 下载新apk
     */
    public long downloadUpdateFile(String downloadUrl, File saveFile)
            throws Exception {
        int downloadCount = 0;
        int currentSize = 0;
        long totalSize = 0;
        int updateTotalSize = 0;
        HttpURLConnection httpConnection = null;
        InputStream is = null;
        FileOutputStream fos = null;

        try {
            URL url = new URL(downloadUrl);
            httpConnection = (HttpURLConnection) url.openConnection();
            httpConnection.setRequestProperty("User-Agent",
                    "PacificHttpClient");
            // Asking for identity encoding keeps the reported content length equal to the bytes
            // written, which the percentage below divides by.
            httpConnection.setRequestProperty("Accept-Encoding", "identity");
            if (currentSize > 0) {
                httpConnection.setRequestProperty("RANGE", "bytes="
                        + currentSize + "-");
            }
            httpConnection.setConnectTimeout(10000);
            httpConnection.setReadTimeout(20000);
            updateTotalSize = httpConnection.getContentLength();
            // A 404 response throws, and the runnable turns that into DOWNLOAD_FAIL.
            if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                throw new Exception("fail!");
            }
            is = httpConnection.getInputStream();
            // Append is false, so an older file of the same name is overwritten.
            fos = new FileOutputStream(saveFile, false);

            byte buffer[] = new byte[4096];
            int readsize = 0;
            while ((readsize = is.read(buffer)) > 0) {
                fos.write(buffer, 0, readsize);
                totalSize += readsize;
                // 百分比增加10才通知一次
                if ((downloadCount == 0)
                        || (int) (totalSize * 100 / updateTotalSize) > downloadCount) {
                    // The first chunk always refreshes the notification. After that, downloadCount
                    // rises by 10 per refresh, and a refresh happens only when the whole
                    // percentage exceeds it. For a 1,000,000-byte file the bar updates after the
                    // first 4096 bytes, then at 11%, 21% and so on. A jump of several tens of
                    // percent is caught up one step of 10 per read.
                    downloadCount += 10;
                    remoteViews.setProgressBar(R.id.pb, updateTotalSize, (int) totalSize, false);
                    remoteViews.setTextViewText(R.id.name, apkname + "下载");
                    remoteViews.setTextViewText(R.id.down_tx, (int) (totalSize * 100 / updateTotalSize) + "%");
                    updateNotificationManager.notify(0, updateNotification);
                }
            }
        } finally {
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
            if (is != null) {
                is.close();
            }
            if (fos != null) {
                fos.close();
            }
        }
        // Returns the number of bytes written, which the runnable requires to be above zero before
        // reporting completion.
        return totalSize;
    }

    void cheanUpdateFile() {
        if (updateFile.exists()) {
            updateFile.delete();
        }
    }

    /* 更新UI */
    private Handler updateHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_COMPLETE:
                    // 点击安装PendingIntent
                    Uri uri = Uri.fromFile(updateFile);
                    Intent installIntent = new Intent(Intent.ACTION_VIEW);
                    installIntent.setDataAndType(uri,
                            "application/vnd.android.package-archive");
                    remoteViews.setProgressBar(R.id.pb, 100, 100, false);
                    remoteViews.setViewVisibility(R.id.pb, View.GONE);
                    remoteViews.setTextViewText(R.id.down_tx, "下载完成点击安装");
                    // Tapping the notification now opens the installer for the saved file.
                    updatePendingIntent = PendingIntent.getActivity(
                            UpdateService.this, 0, installIntent, 0);
                    updateNotification.defaults = Notification.DEFAULT_SOUND;// 铃声提醒
                    updateNotification.contentIntent = updatePendingIntent;
                    updateNotificationManager.notify(0, updateNotification);

                    // 直接安装版本升级包
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // NEW_TASK is required to start an activity from a service context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(Uri.fromFile(updateFile),
                            "application/vnd.android.package-archive");
                    startActivity(intent);

                    //停止服务
                    Intent mIntent = new Intent();
                    // The service stops itself once the installer is launched, using an intent
                    // limited to this app's package.
                    mIntent.setAction("com.raldeto.mall.client.UPDATE_SERVICE");
                    mIntent.setPackage(getPackageName());
                    stopService(mIntent);
                    break;
                case DOWNLOAD_FAIL:
                    // On failure only the text changes, and the progress bar keeps its last value.
                    remoteViews.setTextViewText(R.id.down_tx, "下载失败");
                    updateNotificationManager.notify(0, updateNotification);

                    //下载失败取消服务
                    Intent it = new Intent();
                    it.setAction("com.raldeto.mall.client.UPDATE_SERVICE");
                    it.setPackage(getPackageName());
                    stopService(it);
                default:
                    break;
            }
        }
    };
}
