/*
 * Binds DeliveryPathHeader's four views for ButterKnife. The constructor copies each required view
 * from the source hierarchy into the header's fields, and unbind nulls them again, after which the
 * binding can't be reused.
 */
package com.raldeto.mall.client.module.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeto.mall.client.R;

public class DeliveryPathHeader_ViewBinding implements Unbinder {
  private DeliveryPathHeader target;

  @UiThread
  public DeliveryPathHeader_ViewBinding(DeliveryPathHeader target) {
    // The header is itself the root its layout was inflated into, so it serves as its own source.
    this(target, target);
  }

  @UiThread
  public DeliveryPathHeader_ViewBinding(DeliveryPathHeader target, View source) {
    this.target = target;

    // Throws if the id is missing from the inflated layout or the view isn't of the stated type;
    // the quoted text names the field in the message.
    target.mGoodsIcon = Utils.findRequiredViewAsType(source, R.id.goods_icon, "field 'mGoodsIcon'", ImageView.class);
    target.mCompanyText = Utils.findRequiredViewAsType(source, R.id.company_text, "field 'mCompanyText'", TextView.class);
    target.mDeliveryText = Utils.findRequiredViewAsType(source, R.id.delivery_text, "field 'mDeliveryText'", TextView.class);
    target.mCustomerServiceNumText = Utils.findRequiredViewAsType(source, R.id.customer_service_num_text, "field 'mCustomerServiceNumText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryPathHeader target = this.target;
    // A second call throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsIcon = null;
    target.mCompanyText = null;
    target.mDeliveryText = null;
    target.mCustomerServiceNumText = null;
  }
}
