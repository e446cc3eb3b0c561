/*
 * ButterKnife binding for MerchantSearchActivity. After the base activity binding, it finds the
 * search toolbar and recycler view and assigns them to the activity. unbind clears both and then
 * calls the base unbind. No click listeners are bound here.
 */
package com.raldeto.mall.client.module.merchant;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseActivity_ViewBinding;
import com.raldeto.mall.client.widget.SearchToolbar;

public class MerchantSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MerchantSearchActivity target;

  @UiThread
  public MerchantSearchActivity_ViewBinding(MerchantSearchActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantSearchActivity_ViewBinding(MerchantSearchActivity target, View source) {
    // The base binding runs before this subclass assigns its fields.
    super(target, source);

    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SearchToolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MerchantSearchActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
