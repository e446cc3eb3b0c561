/*
 * Finds the category list inside the header view and stores it in mRecycleView; unbind clears that
 * field and throws if called a second time.
 */
package com.raldeto.mall.client.module.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeto.mall.client.R;

public class GoodsListHeaderView_ViewBinding implements Unbinder {
  private GoodsListHeaderView target;

  @UiThread
  public GoodsListHeaderView_ViewBinding(GoodsListHeaderView target) {
    // The header view is its own search root, since it inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public GoodsListHeaderView_ViewBinding(GoodsListHeaderView target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.horizonal_listview, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeat call is caught by the check above.
    this.target = null;

    target.mRecycleView = null;
  }
}
