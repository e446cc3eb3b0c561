/*
 * Binds MyCollectionHeader's two count TextViews for ButterKnife, using the header itself as the
 * source view, and clears them on unbind. A second unbind throws because the first one nulls the
 * target reference.
 */
package com.raldeto.mall.client.module.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeto.mall.client.R;

public class MyCollectionHeader_ViewBinding implements Unbinder {
  private MyCollectionHeader target;

  @UiThread
  public MyCollectionHeader_ViewBinding(MyCollectionHeader target) {
    this(target, target);
  }

  @UiThread
  public MyCollectionHeader_ViewBinding(MyCollectionHeader target, View source) {
    this.target = target;

    // Throws if either id is missing from the header's layout or is not a TextView; the quoted
    // text names the field in that error.
    target.mMerchantNumText = Utils.findRequiredViewAsType(source, R.id.merchant_num_text, "field 'mMerchantNumText'", TextView.class);
    target.mGoodsNumText = Utils.findRequiredViewAsType(source, R.id.goods_num_text, "field 'mGoodsNumText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMerchantNumText = null;
    target.mGoodsNumText = null;
  }
}
