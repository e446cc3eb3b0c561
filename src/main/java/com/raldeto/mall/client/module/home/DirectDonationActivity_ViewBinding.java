/*
 * Binds DirectDonationActivity's six annotated view fields to views found by id in a source view,
 * and clears them again on unbind. The one-argument constructor uses the window's decor view as
 * that source. The base binding is set up first and torn down last.
 */
package com.raldeto.mall.client.module.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseActivity_ViewBinding;

public class DirectDonationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DirectDonationActivity target;

  @UiThread
  public DirectDonationActivity_ViewBinding(DirectDonationActivity target) {
    // Searches the whole window, so the activity's layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectDonationActivity_ViewBinding(DirectDonationActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when a view with the id is missing or has another type, so each
    // of these ids must exist in the layout.
    target.mTvBlankName = Utils.findRequiredViewAsType(source, R.id.tv_blank_name, "field 'mTvBlankName'", TextView.class);
    target.mTvBlankAccount = Utils.findRequiredViewAsType(source, R.id.tv_blank_account, "field 'mTvBlankAccount'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mEtDonateNum = Utils.findRequiredViewAsType(source, R.id.et_donate_num, "field 'mEtDonateNum'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
  }

  @Override
  public void unbind() {
    DirectDonationActivity target = this.target;
    // A second call to unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBlankName = null;
    target.mTvBlankAccount = null;
    target.mTvType = null;
    target.mTvBalance = null;
    target.mEtDonateNum = null;
    target.mEtPassword = null;

    super.unbind();
  }
}
