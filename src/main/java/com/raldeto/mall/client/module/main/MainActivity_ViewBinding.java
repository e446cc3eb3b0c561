/*
 * Binds the activity's tab host after the superclass constructor, and on unbind clears it before
 * the superclass's unbind.
 */
package com.raldeto.mall.client.module.main;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.raldeto.mall.client.base.BaseActivity_ViewBinding;
import com.raldeto.mall.client.widget.FragmentTabHost;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    // Uses the platform id android.R.id.tabhost, not an app id, so the layout must give the tab
    // host that id.
    target.mTabHost = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'mTabHost'", FragmentTabHost.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabHost = null;

    super.unbind();
  }
}
