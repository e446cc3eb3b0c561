/*
 * Adds a toolbar binding to those of BaseRefreshFragment_ViewBinding, and on unbind clears it
 * before the superclass clears its own.
 */
package com.raldeto.mall.client.module.main;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseRefreshFragment_ViewBinding;

public class MarketFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  private MarketFragment target;

  /**
   * Takes the root view from the caller; there is no one-argument form like the activity bindings
   * have.
   */
  @UiThread
  public MarketFragment_ViewBinding(MarketFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MarketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    super.unbind();
  }
}
