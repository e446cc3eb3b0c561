/*
 * Looks up ForgetActivity's views in a root view, stores them in the activity's fields, and sends
 * submit-button clicks to target.onClick. unbind undoes this: it clears the fields and the
 * listener so the views are no longer held, and it may run only once. The one-argument constructor
 * uses the window's decor view as the root. The base binding is set up first and released last.
 */
package com.raldeto.mall.client.module.front;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseActivity_ViewBinding;
import com.raldeto.mall.client.widget.VerifyCodeButton;

public class ForgetActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private ForgetActivity target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View btnSubmitView;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is missing or the view has a different type; the quoted text names the
    // field in that error.
    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mEtPhoneNumber'", EditText.class);
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtRePassword = Utils.findRequiredViewAsType(source, R.id.et_re_password, "field 'mEtRePassword'", EditText.class);
    // The raw view is kept for the listener, while castView gives the typed Button for the field.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener drops a second click until the main thread has handled the first, so
    // a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnVerify = Utils.findRequiredViewAsType(source, R.id.btn_verify, "field 'mBtnVerify'", VerifyCodeButton.class);
  }

  @Override
  public void unbind() {
    ForgetActivity target = this.target;
    // A second unbind fails here instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhoneNumber = null;
    target.mEtVerifyCode = null;
    target.mEtPassword = null;
    target.mEtRePassword = null;
    target.mBtnSubmit = null;
    target.mBtnVerify = null;

    // Removing the listener breaks the view's reference back to the activity through the anonymous
    // listener.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    // The base class clears its own bindings only after this class has cleared its own.
    super.unbind();
  }
}
