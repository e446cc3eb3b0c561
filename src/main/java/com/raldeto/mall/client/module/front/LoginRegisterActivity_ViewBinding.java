/*
 * Binds LoginRegisterActivity's single tab layout field from a root view, by default the window's
 * decor view. unbind clears that field and then the base binding; it may run only once.
 */
package com.raldeto.mall.client.module.front;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseActivity_ViewBinding;
import com.raldeto.mall.client.widget.DividerTabLayout;

public class LoginRegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginRegisterActivity target;

  @UiThread
  public LoginRegisterActivity_ViewBinding(LoginRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginRegisterActivity_ViewBinding(LoginRegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails if tabLayout is missing or is not a DividerTabLayout.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", DividerTabLayout.class);
  }

  @Override
  public void unbind() {
    LoginRegisterActivity target = this.target;
    // After the first unbind target is null, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;

    super.unbind();
  }
}
