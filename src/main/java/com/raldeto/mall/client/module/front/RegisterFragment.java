/*
 * Drives a registration form: the submit button is enabled only when every text field reaches its
 * minimum length and a region has been picked. It asks the presenter to send an SMS code, then
 * posts a registration request. Region data is requested in bindData and arrives in
 * onLoadPCADataCallback. The region picker is built on the first tap and writes province, city and
 * area, which the submit checks and the request both read. After a successful registration it
 * opens the profile-completion screen, and it finishes the host activity when that screen returns
 * RESULT_OK.
 */
package com.raldeto.mall.client.module.front;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.raldeto.common.util.RegexUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpFragment;
import com.raldeto.mall.client.db.city.CityDBManager;
import com.raldeto.mall.client.http.RxRequestLifeManager;
import com.raldeto.mall.client.module.basic.bean.SmsDTO;
import com.raldeto.mall.client.module.basic.bean.SmsRequest;
import com.raldeto.mall.client.module.front.contract.RegisterContract;
import com.raldeto.mall.client.module.front.model.RegisterRequest;
import com.raldeto.mall.client.module.front.presenter.RegisterPresenter;
import com.raldeto.mall.client.util.EditTextHelper;
import com.raldeto.mall.client.util.ProfileStrorageUtil;
import com.raldeto.mall.client.widget.VerifyCodeButton;

/**
 * 注册
 */
public class RegisterFragment extends BaseMvpFragment<RegisterContract.Presenter> implements RegisterContract.View {

    // 填写邀请码 手机号码(可作为用户名) 用户输入密码  再次输入密码
    @BindView(R.id.et_invite_code) EditText mEtInviteCode;
    @BindView(R.id.et_phone_number) EditText mEtPhoneNumber;
    @BindView(R.id.et_verify_code) EditText mEtVerifyCode;
    @BindView(R.id.btn_verify) VerifyCodeButton mBtnVerify;
    @BindView(R.id.et_password) EditText mEtPassword;
    @BindView(R.id.et_re_password) EditText mEtRePassword;
    @BindView(R.id.btn_submit) Button mBtnSubmit;
    @BindView(R.id.tv_pca_view) TextView mTvPcaView;
    @BindView(R.id.ll_pca_select) LinearLayout mLlPcaSelect;

    /**
     * Receives the five fields and their minimum lengths in bindView; its onAllMeet callback
     * drives whether the submit button is enabled.
     */
    private EditTextHelper mEditHelper;

    /**
     * Set only by the region picker. An empty province blocks submission, while city and area go
     * into the request as they are, so area may be empty.
     */
    private String province;
    private String city;
    private String area;

    /**
     * Stays false until onLoadPCADataCallback receives non-null data; while it is false, tapping
     * the region row only shows a toast.
     */
    private boolean pcaLoaded;

    private CityDBManager.ItemOptionsWrapper mItemOptionsWrapper;

    /**
     * Built on the first region tap after the data has loaded, then reused for every later tap.
     */
    private OptionsPickerView mPCAOptionsView;

    /**
     * Matched in onActivityResult to tell the profile-completion result apart from any other.
     */
    private static final int REQUEST_CODE_REGISTER_IMPROVE = 2;

    public static RegisterFragment newInstance() {
        Bundle args = new Bundle();
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bindView(View view) {
        super.bindView(view);

        mEditHelper = new EditTextHelper();
        // Minimum lengths are phone 11, invite and verify codes 4, and both passwords 6. These are
        // length checks only; the phone format and matching passwords are checked later.
        mEditHelper.addEditTextWithMinLength(new EditTextHelper.EditEnableText(mEtPhoneNumber, 11),
                new EditTextHelper.EditEnableText(mEtInviteCode, 4),
                new EditTextHelper.EditEnableText(mEtVerifyCode, 4),
                new EditTextHelper.EditEnableText(mEtPassword, 6),
                new EditTextHelper.EditEnableText(mEtRePassword, 6));
    }

    @Override
    protected void bindEvent() {
        mEditHelper.setOnTextChangeListener(new EditTextHelper.OnTextChangeListener() {
            @Override
            public void onAllMeet(boolean meet) {
                // Province must also be set. This runs on text changes and after a region pick;
                // onClick repeats the province check.
                mBtnSubmit.setEnabled(meet && !TextUtils.isEmpty(province));
            }
        });

        mBtnVerify.setOnVerifyButtonClickListener(new VerifyCodeButton.OnVerifyButtonClickListener() {
            @Override
            public boolean onClick(View view) {
                // The value returned to VerifyCodeButton is false when the regex fails; otherwise
                // it is whether the number has at least 11 characters.
                boolean send = mEtPhoneNumber.getText().length() >= 11;

                if(!RegexUtil.isMobileSimple(mEtPhoneNumber.getText().toString())){
                    showToast("请输入正确的手机号码");
                    return false;
                }
                showToast("正在发送...");
                SmsRequest request = new SmsRequest();
                // A fixed domain value sent with each SMS request from this screen.
                request.domain = "JC_REG";
                request.mobile = mEtPhoneNumber.getText().toString();
                mPresenter.sendVerifyCode(request);
                return send;
            }
        });
    }

    @Override
    protected void bindData() {
        // The result comes back through onLoadPCADataCallback, which sets pcaLoaded.
        mPresenter.loadPCAData(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxRequestLifeManager.remove(RegisterFragment.class.getSimpleName());
        // Clears the region data held by CityDBManager's shared manager.
        CityDBManager.getManager().clearPCAData();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_register;
    }

    @OnClick(R.id.btn_submit)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_submit:
                // Passwords are compared before the region check, so a mismatch is reported first.
                if(!mEtRePassword.getText().toString().equals(mEtPassword.getText().toString())){
                    showToast("两次密码不一致");
                    return;
                }
                if(TextUtils.isEmpty(province)){
                    showToast("请选择区域");
                    return;
                }
                showLoading("正在注册...");
                RegisterRequest request = new RegisterRequest();
                request.invitationCode = mEtInviteCode.getText().toString();
                request.account = mEtPhoneNumber.getText().toString();
                request.verCode = mEtVerifyCode.getText().toString();
                request.city = city;
                request.province = province;
                request.district = area;
                // Either password field would do here, since they were just checked to be equal.
                request.password = mEtRePassword.getText().toString();
                // Fixed role and registration-type values sent with every request from this
                // screen.
                request.role = String.valueOf(1);
                request.registerType = "11";
                mPresenter.registerAccount(request);
                break;
        }
    }

    @Override
    public void onRegisterCallback(String accountId, String msg) {
        // A non-null accountId means the account was created. msg is shown only on failure.
        if(accountId != null){
            showToast("注册成功");
            ProfileStrorageUtil.setPhoneNumber(mEtPhoneNumber.getText().toString());
            // Passes the phone number and password on to the next screen; its result returns to
            // onActivityResult under REQUEST_CODE_REGISTER_IMPROVE.
            ImproveProfileActivity.start(this, REQUEST_CODE_REGISTER_IMPROVE, mEtPhoneNumber.getText().toString(), mEtRePassword.getText().toString());
        } else {
            showToast(msg);
        }
        // Runs on both branches to dismiss the loading dialog that onClick showed.
        hideLoading();
    }

    @Override
    public void onVerifyCallback(SmsDTO sms, String msg) {
        // Success needs a non-null DTO with smsSize above zero; in any other case the presenter's
        // msg is shown.
        if(sms != null && sms.smsSize > 0){
            showToast("验证码发送成功");
        } else {
            showToast(msg);
        }
        hideLoading();
    }

    @Override
    public void onLoadPCADataCallback(CityDBManager.ItemOptionsWrapper itemOptionsWrapper, String message) {
        // A null wrapper signals failure, so pcaLoaded stays false and the region row keeps
        // showing the loading toast.
        if(itemOptionsWrapper != null){
            pcaLoaded = true;
            this.mItemOptionsWrapper = itemOptionsWrapper;
        } else {
            pcaLoaded = false;
            showToast(message);
        }
    }

    @Override
    protected void bindMvp() {
        // Creates a presenter only if none exists yet, and calls onAttach every time.
        if(mPresenter == null) {
            mPresenter = new RegisterPresenter(this);
        }
        mPresenter.onAttach();
    }

    @OnClick(R.id.ll_pca_select)
    public void onClick(){
        if(!pcaLoaded){
            showToast("正在加载省市数据...");
            return ;
        }
        if(mPCAOptionsView == null){
            mPCAOptionsView = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // The three indices read nested lists. For example, a pick of (2, 0, 3) reads
                    // province item1Options[2], city item2Options[2][0] and area
                    // item3Options[2][0][3].
                    province = mItemOptionsWrapper.item1Options.get(options1).getPickerViewText();
                    city = mItemOptionsWrapper.item2Options.get(options1).get(options2).getPickerViewText();
                    try {
                        // If the third-level lookup throws, the exception is caught so province
                        // and city are still applied, and the area of an earlier pick is cleared.
                        area = mItemOptionsWrapper.item3Options.get(options1).get(options2).get(options3).getPickerViewText();
                    } catch (Exception e){
                        area = "";
                        e.printStackTrace();
                    }
                    // When the area is empty, the text ends with a trailing space after the city.
                    String desc = String.format("%s %s %s", province, city, area);
                    mTvPcaView.setText(desc);
                    // The null argument only triggers the helper's check, so the submit button
                    // updates without any text being edited.
                    mEditHelper.afterTextChanged(null);
                }
            })
                    .setTitleText("区域选择")
                    .setTextColorCenter(ContextCompat.getColor(mContext, R.color.theme))
                    .setContentTextSize(20)
                    .setOutSideCancelable(true)
                    .build();

            // All three levels are supplied so the picker can link them: a province selects its
            // city list, and a city selects its area list.
            mPCAOptionsView.setPicker(mItemOptionsWrapper.item1Options, mItemOptionsWrapper.item2Options, mItemOptionsWrapper.item3Options);
        }
        mPCAOptionsView.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return closes the host activity; any other result leaves the user on
        // this form.
        if(requestCode == REQUEST_CODE_REGISTER_IMPROVE && resultCode == Activity.RESULT_OK){
            mActivity.finish();
        }
    }
}
