/*
 * Binds GoodsCategoryActivity's single list view from a root view, by default the decor view.
 * unbind clears it and then releases the base binding; it may run only once.
 */
package com.raldeto.mall.client.module.goods;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseActivity_ViewBinding;

public class GoodsCategoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GoodsCategoryActivity target;

  @UiThread
  public GoodsCategoryActivity_ViewBinding(GoodsCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsCategoryActivity_ViewBinding(GoodsCategoryActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails if the listview id is absent or the view is not a ListView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    GoodsCategoryActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;

    super.unbind();
  }
}
