/*
 * Fills CreateOrderHeader's two text fields with views found by id in a source view and clears
 * them again in unbind. A lookup fails with the quoted field description if its view is missing or
 * of another type. unbind nulls target first, so a second call throws IllegalStateException.
 */
package com.raldeto.mall.client.module.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeto.mall.client.R;

public class CreateOrderHeader_ViewBinding implements Unbinder {
  private CreateOrderHeader target;

  @UiThread
  public CreateOrderHeader_ViewBinding(CreateOrderHeader target) {
    // Uses the header itself as the root for the id lookups.
    this(target, target);
  }

  @UiThread
  public CreateOrderHeader_ViewBinding(CreateOrderHeader target, View source) {
    this.target = target;

    target.mNameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'mNameText'", TextView.class);
    target.mAddressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'mAddressText'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CreateOrderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameText = null;
    target.mAddressText = null;
  }
}
