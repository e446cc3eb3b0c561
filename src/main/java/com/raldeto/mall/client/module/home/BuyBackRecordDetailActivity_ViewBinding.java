/*
 * Wires the detail activity's TextView fields to views in its layout with Butter Knife. Each
 * constructor looks up all ten views by id and assigns them to the activity, and unbind later sets
 * those fields back to null. The base binding class is bound before these fields and unbound after
 * them.
 */
package com.raldeto.mall.client.module.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseActivity_ViewBinding;

public class BuyBackRecordDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BuyBackRecordDetailActivity target;

  @UiThread
  public BuyBackRecordDetailActivity_ViewBinding(BuyBackRecordDetailActivity target) {
    // With no root view given, the window's decor view is used, so lookups search the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyBackRecordDetailActivity_ViewBinding(BuyBackRecordDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // A required lookup fails with an exception that names the field if the id is missing or the
    // view is not a TextView.
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvBlankName = Utils.findRequiredViewAsType(source, R.id.tv_blank_name, "field 'mTvBlankName'", TextView.class);
    target.mTvBlankAccount = Utils.findRequiredViewAsType(source, R.id.tv_blank_account, "field 'mTvBlankAccount'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvPoundage = Utils.findRequiredViewAsType(source, R.id.tv_poundage, "field 'mTvPoundage'", TextView.class);
    target.mTvShoppingPea = Utils.findRequiredViewAsType(source, R.id.tv_shopping_pea, "field 'mTvShoppingPea'", TextView.class);
    target.mTvTax = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'mTvTax'", TextView.class);
    target.mTvRealAmount = Utils.findRequiredViewAsType(source, R.id.tv_real_amount, "field 'mTvRealAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyBackRecordDetailActivity target = this.target;
    // Clearing target on the first unbind means a second call throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvState = null;
    target.mTvUserName = null;
    target.mTvTime = null;
    target.mTvBlankName = null;
    target.mTvBlankAccount = null;
    target.mTvAmount = null;
    target.mTvPoundage = null;
    target.mTvShoppingPea = null;
    target.mTvTax = null;
    target.mTvRealAmount = null;

    // Runs last, so the base class releases its own bindings after this class's fields are
    // cleared.
    super.unbind();
  }
}
