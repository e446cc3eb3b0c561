/*
 * Binds ShoppingCartFragment's submit view and total-price text on top of the base refresh
 * binding. A submit click calls target.onClick with no argument through a debouncing listener.
 * unbind clears both fields, detaches the listener, and then releases the base binding; it may run
 * only once.
 */
package com.raldeto.mall.client.module.goods;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseRefreshFragment_ViewBinding;

public class ShoppingCartFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  private ShoppingCartFragment target;

  private View btnSubmitView;

  @UiThread
  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    // The base refresh binding binds its own views before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    btnSubmitView = view;
    // Rapid repeated taps on submit reach onClick once until the main thread has handled the
    // first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mTotalPriceText = Utils.findRequiredViewAsType(source, R.id.total_price_text, "field 'mTotalPriceText'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingCartFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSubmit = null;
    target.mTotalPriceText = null;

    // Removing the listener breaks the view's path back to the fragment.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    super.unbind();
  }
}
