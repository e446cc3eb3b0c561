/*
 * Holds an HTML string and shows it in a WebView injected by @BindView. The detail and the view
 * may become ready in either order. loadDetail always stores the string and shows it only if the
 * view exists. bindData shows a string that is already stored, so whichever call comes second does
 * the display.
 */
package com.raldeto.mall.client.module.goods;

import android.webkit.WebView;

import butterknife.BindView;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseFragment;

/**
 * Shows a goods' HTML detail (pictures and text).
 */
public class GoodsImageDetailFragment extends BaseFragment {

    @BindView(R.id.webView)
    WebView mWebView;

    /**
     * The latest detail; it is kept so it can be shown once the view is bound, or shown again.
     */
    private String mDetail;

    public static GoodsImageDetailFragment newInstance() {
        return new GoodsImageDetailFragment();
    }

    /**
     * The detail may arrive before the view exists; bindData shows it then.
     */
    public void loadDetail(String detail) {
        mDetail = detail;
        // Before binding, or after unbind clears the field, the string is only stored.
        if (mWebView != null) {
            showDetail();
        }
    }

    private void showDetail() {
        // Loads the string as UTF-8 HTML with no base URL and no history URL.
        mWebView.loadDataWithBaseURL(null, mDetail, "text/html", "utf-8", null);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_goods_image_detail;
    }

    @Override
    protected void bindData() {
        // Nothing is loaded until a detail has arrived.
        if (mDetail != null) {
            showDetail();
        }
    }

    @Override
    protected void bindEvent() {

    }
}
