/*
 * Resets a forgotten login or payment password using an SMS verification code. The entry mode is
 * read from the launch intent into mType. It decides the toolbar title, whether the phone field is
 * prefilled from UserManager and locked, and which presenter call the submit button makes. The
 * verify button checks the phone number and asks the presenter to send an SMS. Submit checks that
 * the two passwords match, then sends either a ForgetRequest or a ResetPayPasswordRequest. The
 * presenter answers through the callbacks at the end, which show the outcome and close the screen
 * after a successful reset.
 */
package com.raldeto.mall.client.module.front;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldeto.common.util.RegexUtil;
import com.raldeto.mall.client.App;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.manager.UserManager;
import com.raldeto.mall.client.module.basic.bean.SmsDTO;
import com.raldeto.mall.client.module.basic.bean.SmsRequest;
import com.raldeto.mall.client.module.front.contract.ForgetContract;
import com.raldeto.mall.client.module.front.model.ForgetRequest;
import com.raldeto.mall.client.module.front.model.ResetPayPasswordRequest;
import com.raldeto.mall.client.module.front.presenter.ForgetPresenter;
import com.raldeto.mall.client.module.goods.utils.ViewUtil;
import com.raldeto.mall.client.util.EditTextHelper;
import com.raldeto.mall.client.widget.VerifyCodeButton;

public class ForgetActivity extends BaseMvpActivity<ForgetPresenter> implements ForgetContract.View {

  public static String tag = ForgetActivity.class.getSimpleName();

  @BindView(R.id.et_phone_number)
  EditText mEtPhoneNumber;
  @BindView(R.id.et_verify_code)
  EditText mEtVerifyCode;
  @BindView(R.id.et_password)
  EditText mEtPassword;
  @BindView(R.id.et_re_password)
  EditText mEtRePassword;
  @BindView(R.id.btnSubmit)
  Button mBtnSubmit;
  @BindView(R.id.btn_verify)
  VerifyCodeButton mBtnVerify;

  /**
   * Tracks the four input fields and reports through onAllMeet whether every one has reached its
   * minimum length. It is created in bindView and given its listener in bindEvent, so bindView has
   * to run first.
   */
  private EditTextHelper mEditHelper;

  /**
   * Entry mode, one of the three constants below, overwritten from the "entryType" extra in
   * handleIntent. TYPE_LOGIN and TYPE_LOGINED send the login reset; every other value sends the
   * pay reset.
   */
  private int mType = TYPE_LOGIN;
  public static final int TYPE_LOGIN = 1;
  public static final int TYPE_PAY = 2;
  public static final int TYPE_LOGINED = 3;

  @Override
  public int setLayoutId() {
    return R.layout.activity_forget;
  }

  @NonNull
  @Override
  public ForgetPresenter createPresenter() {
    return new ForgetPresenter(this);
  }

  @Override protected void bindView() {
    super.bindView();
    getToolBarX().setDisplayHomeAsUpEnabled(true).setTitle("忘记登录密码");
    mEditHelper = new EditTextHelper();
    // Minimum lengths are 11 for the phone, 4 for the code and 6 for each password. The submit
    // button stays disabled until all four are reached.
    mEditHelper.addEditTextWithMinLength(
            new EditTextHelper.EditEnableText(mEtPhoneNumber,11),
            new EditTextHelper.EditEnableText(mEtVerifyCode,4),
            new EditTextHelper.EditEnableText(mEtPassword,6),
            new EditTextHelper.EditEnableText(mEtRePassword,6)
    );
  }

  @Override protected void bindData() {

  }

  @Override protected void bindEvent() {
    mEditHelper.setOnTextChangeListener(new EditTextHelper.OnTextChangeListener() {
      @Override
      public void onAllMeet(boolean meet) {
        mBtnSubmit.setEnabled(meet);
      }
    });

    mBtnVerify.setOnVerifyButtonClickListener(new VerifyCodeButton.OnVerifyButtonClickListener() {
      @Override
      public boolean onClick(View v) {
        // The returned flag goes back to VerifyCodeButton. It is false when the number is shorter
        // than 11 characters or fails RegexUtil.isMobileSimple, and true once the SMS request has
        // been handed to the presenter.
        boolean result = true;
        if (mEtPhoneNumber.getText().length() >= 11){
          if (!RegexUtil.isMobileSimple(mEtPhoneNumber.getText().toString())) {
            result = false;
            showToast("请输入正确的手机号码");
          } else {
            SmsRequest request = new SmsRequest();
            request.mobile = mEtPhoneNumber.getText().toString();
            request.domain = "JC-FINDPWD";
            mPresenter.sendSms(request);
            showToast("正在发送...");
            result = true;
          }
        } else {
          showToast("请输入手机号码");
          result =false;
        }
        return result;
      }
    });

    // Reads mType, so handleIntent must already have run. TYPE_PAY has no break: it sets the pay
    // title and pay-style password inputs, then falls into the TYPE_LOGINED branch. Both modes
    // therefore show the stored phone number, locked, greyed, with a different submit label.
    switch (mType){
      case TYPE_PAY:
        getToolBarX().setTitle("忘记支付密码");
        ViewUtil.setPayEditText(mEtPassword);
        ViewUtil.setPayEditText(mEtRePassword);
      case TYPE_LOGINED:
        mEtPhoneNumber.setText(UserManager.getInstance().getPhoneNumber());
        mEtPhoneNumber.setEnabled(false);
        mEtPhoneNumber.setTextColor(ContextCompat.getColor(App.get(), R.color.colorTextGrey));
        mBtnSubmit.setText("确定");
        break;
      default:
        break;
    }
  }

  @Override
  protected void handleIntent(Intent intent, Bundle savedInstanceState) {
    super.handleIntent(intent, savedInstanceState);
    // A missing extra, as with start(), leaves the mode at TYPE_LOGIN.
    mType = intent.getIntExtra("entryType",TYPE_LOGIN);
  }

  public static void start(Context context) {
    Intent starter = new Intent(context, ForgetActivity.class);
    context.startActivity(starter);
  }

  public static void startForLogined(Context context) {
    Intent starter = new Intent(context, ForgetActivity.class);
    starter.putExtra("entryType",TYPE_LOGINED);
    context.startActivity(starter);
  }

  public static void startForPayPassword(Context context){
    Intent starter = new Intent(context,ForgetActivity.class);
    starter.putExtra("entryType",TYPE_PAY);
    context.startActivity(starter);
  }
  @OnClick(R.id.btnSubmit)
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btnSubmit:
        // The length check already gates the button, so this catches an empty confirmation or a
        // mismatch. For example "123456" and "123457" stop here with a toast, and no request is
        // sent.
        if (mEtRePassword.getText().length() == 0 || !mEtPassword.getText().toString().equals(mEtRePassword.getText().toString())){
          showToast("两次密码输入不一致");
          return;
        }
        switch (mType){
          case TYPE_LOGIN:
          case TYPE_LOGINED:
            ForgetRequest request = new ForgetRequest();
            request.account = mEtPhoneNumber.getText().toString();
            request.verCode = mEtVerifyCode.getText().toString();
            request.password = mEtPassword.getText().toString();
            mPresenter.resetPassword(request);
            break;
          // Reached by TYPE_PAY and any unrecognised mType. The new payment password travels in
          // the field named loginPwd.
          default:
            ResetPayPasswordRequest payRequest = new ResetPayPasswordRequest();
            payRequest.mobilePhone = mEtPhoneNumber.getText().toString();
            payRequest.verCode = mEtVerifyCode.getText().toString();
            payRequest.loginPwd = mEtPassword.getText().toString();
            mPresenter.resetPayPassword(payRequest);
            break;
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onVerifyCallback(SmsDTO sms, String msg) {
    // A null SmsDTO means the send failed, and msg carries the reason that is shown.
    if (sms == null) {
      showToast(msg);
    } else {
      showToast("发送验证码成功");
    }
  }

  @Override
  public void onResetPasswordCallback(boolean success, String message) {
    // Success closes the screen and returns to whatever launched it. Failure keeps the inputs so
    // the user can try again.
    if (success) {
      showToast("密码重置成功,请直接登录");
      finish();
    } else {
      showToast(message);
    }
  }

  @Override
  public void onReserPayPasswordCallBack(boolean success, String message) {
    if (success) {
      showToast("密码重置成功");
      finish();
    } else {
      showToast(message);
    }
  }
}
