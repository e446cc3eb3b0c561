/*
 * Binds PaymentActivity's price text, two payment check boxes and confirm button from a root view,
 * by default the decor view. Four views (confirm, close, WeChat row and Alipay row) send clicks
 * through debouncing listeners to the same target.onClick with the clicked view. The check boxes
 * have no listeners here, so any change to them is made by the activity itself. unbind clears the
 * four fields and the four listeners, then the base binding; a second call throws.
 */
package com.raldeto.mall.client.module.goods;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseActivity_ViewBinding;

public class PaymentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaymentActivity target;

  /**
   * These four references exist only so that unbind can remove their click listeners.
   */
  private View confirmBtnView;

  private View closeBtnView;

  private View wechatLayoutView;

  private View alipayLayoutView;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mPriceText = Utils.findRequiredViewAsType(source, R.id.priceText, "field 'mPriceText'", TextView.class);
    // The check boxes are bound as fields only; no listener is attached to them.
    target.mCheckboxAlipay = Utils.findRequiredViewAsType(source, R.id.checkbox_alipay, "field 'mCheckboxAlipay'", CheckBox.class);
    target.mCheckboxWechat = Utils.findRequiredViewAsType(source, R.id.checkbox_wechat, "field 'mCheckboxWechat'", CheckBox.class);
    // The confirm view is both a typed field and a click source; the other three click views have
    // no field.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onClick'");
    target.mConfirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'mConfirmBtn'", TextView.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClick'");
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The whole WeChat row is clickable, not just its check box; the same holds for the Alipay row
    // below.
    view = Utils.findRequiredView(source, R.id.wechat_layout, "method 'onClick'");
    wechatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_layout, "method 'onClick'");
    alipayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first; a repeat unbind throws above.
    this.target = null;

    target.mPriceText = null;
    target.mCheckboxAlipay = null;
    target.mCheckboxWechat = null;
    target.mConfirmBtn = null;

    // Every listener is detached so that the views no longer point back to the activity.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    wechatLayoutView.setOnClickListener(null);
    wechatLayoutView = null;
    alipayLayoutView.setOnClickListener(null);
    alipayLayoutView = null;

    // The base binding is released last.
    super.unbind();
  }
}
