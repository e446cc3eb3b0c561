/*
 * Connects ChangePasswordActivity to its layout. It looks up each view by id, assigns it to the
 * matching field on the activity, and wires both buttons to the activity's onClick through
 * debouncing listeners. It keeps the two clickable views so unbind can detach their listeners,
 * clear every field and then let the base binding clean up. A second unbind throws.
 */
package com.raldeto.mall.client.module.goods;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseActivity_ViewBinding;

public class ChangePasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangePasswordActivity target;

  /**
   * Holds the forget button so unbind can remove its listener. The next field holds the confirm
   * button for the same reason.
   */
  private View view2131689685;

  private View view2131689686;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is absent or has
    // the wrong type, so layout and field types must stay in step.
    target.mOriginPswEdittext = Utils.findRequiredViewAsType(source, R.id.origin_psw_edittext, "field 'mOriginPswEdittext'", EditText.class);
    target.mNewPswEdittext = Utils.findRequiredViewAsType(source, R.id.new_psw_edittext, "field 'mNewPswEdittext'", EditText.class);
    target.mConfirmPswEdittext = Utils.findRequiredViewAsType(source, R.id.confirm_psw_edittext, "field 'mConfirmPswEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_psw_btn, "field 'forgetPswBtn' and method 'onClick'");
    target.forgetPswBtn = Utils.castView(view, R.id.forget_psw_btn, "field 'forgetPswBtn'", TextView.class);
    view2131689685 = view;
    // DebouncingOnClickListener drops a rapid repeat click before calling doClick, so onClick will
    // not fire twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    view2131689686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityChangePassword = Utils.findRequiredViewAsType(source, R.id.activity_change_password, "field 'activityChangePassword'", LinearLayout.class);
    target.mOriginPswLabel = Utils.findRequiredViewAsType(source, R.id.origin_psw_label, "field 'mOriginPswLabel'", TextView.class);
    target.mNewPswLabel = Utils.findRequiredViewAsType(source, R.id.new_psw_label, "field 'mNewPswLabel'", TextView.class);
    target.mConfirmPswLabel = Utils.findRequiredViewAsType(source, R.id.confirm_psw_label, "field 'mConfirmPswLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A null target means unbind already ran, so calling it twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOriginPswEdittext = null;
    target.mNewPswEdittext = null;
    target.mConfirmPswEdittext = null;
    target.forgetPswBtn = null;
    target.confirmBtn = null;
    target.activityChangePassword = null;
    target.mOriginPswLabel = null;
    target.mNewPswLabel = null;
    target.mConfirmPswLabel = null;

    // Removing the listeners drops their references to the activity, whose fields were cleared
    // just above.
    view2131689685.setOnClickListener(null);
    view2131689685 = null;
    view2131689686.setOnClickListener(null);
    view2131689686 = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
