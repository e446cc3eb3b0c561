/*
 * Connects BankCardTypeActivity's mRecyclerView to its layout for ButterKnife and clears it in
 * unbind. No click bindings are made, because taps are handled by the adapter.
 */
package com.raldeto.mall.client.module.person;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseActivity_ViewBinding;

public class BankCardTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BankCardTypeActivity target;

  @UiThread
  public BankCardTypeActivity_ViewBinding(BankCardTypeActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardTypeActivity_ViewBinding(BankCardTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws, naming the field, if recyclerView is absent or of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BankCardTypeActivity target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
