/*
 * Signs a user in with an account and password, then decides where they go next. The account field
 * is prefilled from stored profile data. The login button is enabled only once both fields reach
 * their minimum lengths. After a successful login, a user without an identity number is sent to
 * ImproveProfileActivity for a result; otherwise MainActivity opens and the hosting activity
 * finishes.
 */
package com.raldeto.mall.client.module.front;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpFragment;
import com.raldeto.mall.client.manager.UserManager;
import com.raldeto.mall.client.module.front.contract.LoginContract;
import com.raldeto.mall.client.module.front.model.LoginRequest;
import com.raldeto.mall.client.module.front.presenter.LoginPresenter;
import com.raldeto.mall.client.module.main.MainActivity;
import com.raldeto.mall.client.util.EditTextHelper;
import com.raldeto.mall.client.util.ProfileStrorageUtil;

public class LoginFragment extends BaseMvpFragment<LoginContract.Presenter>
    implements LoginContract.View {

  /**
   * Request code that onActivityResult matches to recognise the return from
   * ImproveProfileActivity.
   */
  private static final int REQUEST_CODE_LOGIN_IMPROVE = 1;
  @BindView(R.id.et_account)
  EditText mEtAccount;
  @BindView(R.id.et_password)
  EditText mEtPassword;
  @BindView(R.id.btn_login)
  Button mBtnLogin;

  private EditTextHelper mEditTextHelper;
  LoginContract.Presenter mPresenter;

  public static LoginFragment newInstance() {
    Bundle args = new Bundle();
    LoginFragment fragment = new LoginFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void bindView(View view) {
    super.bindView(view);
    mEditTextHelper = new EditTextHelper();
    // Minimum lengths are 5 for the account and 6 for the password.
    mEditTextHelper.addEditTextWithMinLength(new EditTextHelper.EditEnableText(mEtAccount, 5),
        new EditTextHelper.EditEnableText(mEtPassword, 6));
  }

  @Override
  protected void bindEvent() {
    mEditTextHelper.setOnTextChangeListener(new EditTextHelper.OnTextChangeListener() {
      @Override
      public void onAllMeet(boolean meet) {
        mBtnLogin.setEnabled(meet);
      }
    });
  }

  @Override
  protected void bindData() {
    String phoneNum = ProfileStrorageUtil.getPhoneNumber();
    mEtAccount.setText(phoneNum);
    // Puts the cursor after the prefilled number so typing continues from its end.
    mEtAccount.setSelection(mEtAccount.getText().length());
  }

  @Override
  protected int setLayoutId() {
    return R.layout.fragment_login;
  }

  @OnClick({R.id.tv_forget, R.id.btn_login})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_forget:
        ForgetActivity.start(mContext);
        break;
      case R.id.btn_login:
        LoginRequest request = new LoginRequest();
        request.account = mEtAccount.getText().toString();
        request.password = mEtPassword.getText().toString();
        mPresenter.login(request);
        showLoading("正在登录...");
        break;
      default:
        break;
    }
  }

  @Override
  protected void bindMvp() {
    // The presenter that onClick calls is created here, before delegating to the base
    // implementation.
    mPresenter = new LoginPresenter(this);
    super.bindMvp();
  }

  @Override
  public void onLoginCallback(boolean success, String msg) {
    hideLoading();
    if (success) {
      // An identity number that is empty or the string "0" counts as an unfinished profile. For
      // example, identityNum "0" opens ImproveProfileActivity with the typed account and password.
      // A null account provider sends the user straight to MainActivity.
      if (UserManager.getInstance().getAccountProvider() != null && (TextUtils.isEmpty(
          UserManager.getInstance().getAccountProvider().userCommonDTO.identityNum) || "0".equals(
          UserManager.getInstance().getAccountProvider().userCommonDTO.identityNum))) {
        ImproveProfileActivity.start(this, REQUEST_CODE_LOGIN_IMPROVE,
            mEtAccount.getText().toString(), mEtPassword.getText().toString());
      }
      else {
        MainActivity.start(mContext);
        mActivity.finish();
      }
    } else {
      showToast(msg);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK from the profile screen closes the host. Backing out of that screen leaves
    // the login form in place.
    if (requestCode == REQUEST_CODE_LOGIN_IMPROVE && resultCode == Activity.RESULT_OK) {
      mActivity.finish();
    }
  }
}
