/*
 * The user requests an SMS code for a new phone number, then submits the number and code together
 * to change the account's phone. Both steps check the number with RegexUtil.isMobileSimple before
 * the presenter is called. The presenter replies through onSendVerifyCallback and
 * onResetPhoneCallback. Sending is wired in bindEvent through VerifyCodeButton's own listener.
 * Submitting is a ButterKnife click on ok_btn that shows a loading state, and the result callback
 * hides it.
 */
package com.raldeto.mall.client.module.person;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldeto.common.util.RegexUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.module.basic.bean.SmsDTO;
import com.raldeto.mall.client.module.basic.bean.SmsRequest;
import com.raldeto.mall.client.module.person.contract.ChangePhoneContract;
import com.raldeto.mall.client.module.person.presenter.ChangePhonePresenter;
import com.raldeto.mall.client.widget.VerifyCodeButton;

/**
 * Changes the account's phone number after an SMS code sent to the new number.
 */
public class ChangePhoneActivity extends BaseMvpActivity<ChangePhonePresenter> implements ChangePhoneContract.View {
    public static String tag = ChangePhoneActivity.class.getSimpleName();

    @BindView(R.id.et_phone_number)
    EditText mEtPhoneNumber;
    @BindView(R.id.et_verify_code)
    EditText mEtVerifyCode;
    @BindView(R.id.btn_verify)
    VerifyCodeButton mBtnVerify;
    @BindView(R.id.ok_btn)
    TextView mOkBtn;
    @BindView(R.id.code_layout)
    LinearLayout mCodeLayout;
    @BindView(R.id.phone_label)
    TextView mPhoneLabel;

    public static void start(Context context) {
        Intent starter = new Intent(context, ChangePhoneActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_change_phone;
    }

    @NonNull
    @Override
    public ChangePhonePresenter createPresenter() {
        return new ChangePhonePresenter(this);
    }

    @Override
    protected void bindView() {
        super.bindView();
        getToolBarX().setTitle("修改手机号");
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void bindEvent() {
        // The listener returns false when the number is rejected and true once the request has
        // gone out, and VerifyCodeButton receives that value.
        mBtnVerify.setOnVerifyButtonClickListener(new VerifyCodeButton.OnVerifyButtonClickListener() {
            @Override
            public boolean onClick(View v) {
                if (!RegexUtil.isMobileSimple(mEtPhoneNumber.getText().toString())) {
                    showToast("请输入正确的手机号码");
                    return false;
                }
                showToast("正在发送...");
                SmsRequest request = new SmsRequest();
                request.mobile = mEtPhoneNumber.getText().toString();
                // The same fixed domain value goes with every code request made from this screen.
                request.domain = "JC-CHANGEPHONE";
                mPresenter.sendSms(request);
                return true;
            }
        });
    }

    @OnClick(R.id.ok_btn)
    public void onViewClicked(View view) {
        String phone = mEtPhoneNumber.getText().toString();
        String code = mEtVerifyCode.getText().toString();
        // The number is checked before the code, so when both are wrong only the number prompt
        // shows. For example, a valid number with an empty code reaches the second branch and gets
        // the enter-code toast.
        if (!RegexUtil.isMobileSimple(phone)) {
            showToast("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
        } else {
            // showLoading pairs with the hideLoading in onResetPhoneCallback, which runs on both
            // success and failure.
            showLoading("正在提交...");
            // Arguments go code first, then phone.
            mPresenter.changPhone(code, phone);
        }
    }

    @Override
    public void onSendVerifyCallback(SmsDTO sms, String msg) {
        // Success needs a non-null DTO and an smsSize above zero. An smsSize of 0 counts as
        // failure and shows msg.
        if (sms != null && sms.smsSize > 0) {
            showToast("验证码发送成功");
        } else {
            showToast(msg);
        }
    }

    @Override
    public void onResetPhoneCallback(boolean success, String msg) {
        hideLoading();
        if (success) {
            showToast("修改成功");
            // The screen closes only on success. On failure the user stays, with the entered
            // values kept for a retry.
            finish();
        } else {
            showToast(msg);
        }
    }
}
