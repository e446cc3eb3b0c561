/*
 * Connects RegisterFragment's annotated fields to the views of its layout and routes clicks to its
 * two onClick overloads. The constructor looks up each view by id and fails when one is missing or
 * has the wrong type. It keeps the two clickable views so that unbind can detach their listeners.
 * unbind may be called only once: it nulls the target first, so a second call throws
 * IllegalStateException.
 */
package com.raldeto.mall.client.module.front;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.widget.VerifyCodeButton;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once it is null, the bindings count as cleared.
   */
  private RegisterFragment target;

  /**
   * Kept only so that unbind can remove these listeners.
   */
  private View btnSubmitView;
  private View llPcaSelectView;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.mEtInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'mEtInviteCode'", EditText.class);
    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mEtPhoneNumber'", EditText.class);
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", EditText.class);
    target.mBtnVerify = Utils.findRequiredViewAsType(source, R.id.btn_verify, "field 'mBtnVerify'", VerifyCodeButton.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtRePassword = Utils.findRequiredViewAsType(source, R.id.et_re_password, "field 'mEtRePassword'", EditText.class);
    // Fetched as a plain View so the same reference can be cast, given a listener and later
    // unbound.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives right after the first,
    // which guards against duplicate submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPcaView = Utils.findRequiredViewAsType(source, R.id.tv_pca_view, "field 'mTvPcaView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pca_select, "field 'mLlPcaSelect' and method 'onClick'");
    target.mLlPcaSelect = Utils.castView(view, R.id.ll_pca_select, "field 'mLlPcaSelect'", LinearLayout.class);
    llPcaSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument overload, which opens the region picker; the submit button uses
        // the overload that takes a View.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call reaches the exception above.
    this.target = null;

    target.mEtInviteCode = null;
    target.mEtPhoneNumber = null;
    target.mEtVerifyCode = null;
    target.mBtnVerify = null;
    target.mEtPassword = null;
    target.mEtRePassword = null;
    target.mBtnSubmit = null;
    target.mTvPcaView = null;
    target.mLlPcaSelect = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llPcaSelectView.setOnClickListener(null);
    llPcaSelectView = null;
  }
}
