/*
 * Fills GoodsImageDetailFragment's WebView field from the fragment's root view and clears it on
 * unbind. A cleared field makes loadDetail only store later details. unbind may run only once.
 */
package com.raldeto.mall.client.module.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeto.mall.client.R;

public class GoodsImageDetailFragment_ViewBinding implements Unbinder {
  private GoodsImageDetailFragment target;

  @UiThread
  public GoodsImageDetailFragment_ViewBinding(GoodsImageDetailFragment target, View source) {
    this.target = target;

    // Fails if webView is missing or is not a WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsImageDetailFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
