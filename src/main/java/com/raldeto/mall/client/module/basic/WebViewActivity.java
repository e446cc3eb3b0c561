/*
 * Shows a web page whose title and URL arrive as intent extras, which start() puts in.
 * handleIntent stores both extras. bindView uses the title for the toolbar, and bindData sets up
 * the WebView and loads the URL. Both of those read the fields that handleIntent sets. The back
 * button first steps back through the page's history before it leaves the screen.
 */
package com.raldeto.mall.client.module.basic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseActivity;

/**
 * Shows a web page; without a title the page's own title is shown.
 */
public class WebViewActivity extends BaseActivity {
    private WebView mWebView;
    private String mTitle;
    private String mUrl;

    public static void start(Context context, String title, String url) {
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("url", url);
        context.startActivity(starter);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        mTitle = intent.getStringExtra("title");
        mUrl = intent.getStringExtra("url");
    }

    @Override
    protected void bindView() {
        super.bindView();
        mWebView = findViewById(R.id.webView);
        // Without a passed title the toolbar stays empty until the page reports its own title
        // through onReceivedTitle.
        getToolBarX().setTitle(mTitle == null ? "" : mTitle);
    }

    @Override
    protected void bindData() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A title passed in always takes priority; the page's title is used only when none
                // was given.
                if (mTitle == null) getToolBarX().setTitle(title);
            }
        });
        mWebView.loadUrl(mUrl);
    }

    @Override
    protected void bindEvent() {
    }

    @Override
    public void onBackPressed() {
        // Back goes one page back while history exists; only on the first page does it close the
        // activity.
        if (mWebView.canGoBack()) mWebView.goBack();
        else super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the base class finishes its own teardown.
        mWebView.destroy();
        super.onDestroy();
    }
}
