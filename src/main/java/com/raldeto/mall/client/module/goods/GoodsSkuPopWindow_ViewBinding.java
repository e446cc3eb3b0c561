/*
 * Binds GoodsSkuPopWindow's list and three click-only views (close, add to cart and buy) from a
 * root view. All three clicks go through debouncing listeners to the same target.onClick with the
 * clicked view. The three views are kept only so that unbind can detach their listeners. unbind
 * also clears the list field and may run only once.
 */
package com.raldeto.mall.client.module.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeto.mall.client.R;

public class GoodsSkuPopWindow_ViewBinding implements Unbinder {
  private GoodsSkuPopWindow target;

  private View closeBtnView;

  private View btnAddShoppingChartView;

  private View btnBuyView;

  @UiThread
  public GoodsSkuPopWindow_ViewBinding(final GoodsSkuPopWindow target, View source) {
    this.target = target;

    View view;
    // The list is the only view stored on the popup itself.
    target.mSkuList = Utils.findRequiredViewAsType(source, R.id.sku_list, "field 'mSkuList'", ListView.class);
    // Bound for its click alone; the popup has no field for it.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClick'");
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The buy and add-to-cart views follow the same click-only pattern as close.
    view = Utils.findRequiredView(source, R.id.btn_add_shopping_chart, "method 'onClick'");
    btnAddShoppingChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onClick'");
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSkuPopWindow target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSkuList = null;

    // Each listener is removed before its reference is dropped, so no view keeps the popup
    // reachable.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    btnAddShoppingChartView.setOnClickListener(null);
    btnAddShoppingChartView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
  }
}
