/*
 * Fills CreateOrderFooter's annotated fields with views found by id in a source view, wires click
 * handling for the two pay rows, and undoes both in unbind. Each lookup is required and fails with
 * the quoted field description if the view is missing or of another type. Both row views forward
 * clicks to target.onClick and are kept in fields so unbind can detach their listeners. unbind
 * clears target first, so a second call throws IllegalStateException.
 */
package com.raldeto.mall.client.module.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeto.mall.client.R;

public class CreateOrderFooter_ViewBinding implements Unbinder {
  private CreateOrderFooter target;

  private View view2131689955;

  private View view2131689958;

  @UiThread
  public CreateOrderFooter_ViewBinding(CreateOrderFooter target) {
    // Uses the footer itself as the root in which the ids are searched.
    this(target, target);
  }

  @UiThread
  public CreateOrderFooter_ViewBinding(final CreateOrderFooter target, View source) {
    this.target = target;

    View view;
    target.mPayBeanTextview = Utils.findRequiredViewAsType(source, R.id.pay_bean_textview, "field 'mPayBeanTextview'", TextView.class);
    target.mPayBeanCheckbox = Utils.findRequiredViewAsType(source, R.id.pay_bean_checkbox, "field 'mPayBeanCheckbox'", CheckBox.class);
    // Fetched as a plain View so the same reference can be cast into the field, kept for unbind
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.pay_bean_layout, "field 'mPayBeanLayout' and method 'onClick'");
    target.mPayBeanLayout = Utils.castView(view, R.id.pay_bean_layout, "field 'mPayBeanLayout'", LinearLayout.class);
    view2131689955 = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession before doClick runs, so
    // a double tap does not flip the checkbox twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPayCouponTextview = Utils.findRequiredViewAsType(source, R.id.pay_coupon_textview, "field 'mPayCouponTextview'", TextView.class);
    target.mPayCouponCheckbox = Utils.findRequiredViewAsType(source, R.id.pay_coupon_checkbox, "field 'mPayCouponCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.pay_coupon_layout, "field 'mPayCouponLayout' and method 'onClick'");
    target.mPayCouponLayout = Utils.castView(view, R.id.pay_coupon_layout, "field 'mPayCouponLayout'", LinearLayout.class);
    view2131689958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTotalPriceText = Utils.findRequiredViewAsType(source, R.id.total_price_text, "field 'mTotalPriceText'", TextView.class);
    target.mDeliveryPriceText = Utils.findRequiredViewAsType(source, R.id.delivery_price_text, "field 'mDeliveryPriceText'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CreateOrderFooter target = this.target;
    // Guards against a second unbind, because target is nulled before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayBeanTextview = null;
    target.mPayBeanCheckbox = null;
    target.mPayBeanLayout = null;
    target.mPayCouponTextview = null;
    target.mPayCouponCheckbox = null;
    target.mPayCouponLayout = null;
    target.mTotalPriceText = null;
    target.mDeliveryPriceText = null;

    // Removing the listeners drops the row views' hold on the anonymous classes that reference
    // target.
    view2131689955.setOnClickListener(null);
    view2131689955 = null;
    view2131689958.setOnClickListener(null);
    view2131689958 = null;
  }
}
