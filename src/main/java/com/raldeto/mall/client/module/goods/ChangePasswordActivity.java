/*
 * A screen for changing either the payment password or the login password. A static start helper
 * puts the mode into the "type" extra, and handleIntent reads it into mType. bindEvent then sets
 * the title, the first label and the input rules for that mode. The confirm button checks that all
 * three fields are filled and that the two new entries match, then passes the old and new password
 * to the presenter's login or pay method. The forget button opens the matching ForgetActivity
 * variant, and onChangeSuccess closes the screen.
 */
package com.raldeto.mall.client.module.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldeto.common.util.ToastUtil;
import com.raldeto.mall.client.App;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.module.front.ForgetActivity;
import com.raldeto.mall.client.module.goods.contract.ChangePasswordContract;
import com.raldeto.mall.client.module.goods.presenter.ChangePasswordPresenter;
import com.raldeto.mall.client.module.goods.utils.ViewUtil;

/**
 * 修改支付密码或登录密码
 */
public class ChangePasswordActivity extends BaseMvpActivity<ChangePasswordPresenter> implements ChangePasswordContract.View {

    public static String tag = ChangePasswordActivity.class.getSimpleName();
    @BindView(R.id.origin_psw_edittext)
    EditText mOriginPswEdittext;
    @BindView(R.id.new_psw_edittext)
    EditText mNewPswEdittext;
    @BindView(R.id.confirm_psw_edittext)
    EditText mConfirmPswEdittext;
    @BindView(R.id.forget_psw_btn)
    TextView forgetPswBtn;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;
    @BindView(R.id.activity_change_password)
    LinearLayout activityChangePassword;
    @BindView(R.id.origin_psw_label)
    TextView mOriginPswLabel;
    @BindView(R.id.new_psw_label)
    TextView mNewPswLabel;
    @BindView(R.id.confirm_psw_label)
    TextView mConfirmPswLabel;
    /**
     * These are the values carried in the "type" extra. bindEvent and onClick only test for
     * TYPE_LOGIN, so any other value, including an unknown one, takes the pay-password path.
     */
    public static final int TYPE_PAY = 1;
    public static final int TYPE_LOGIN = 2;

    /**
     * Starts as TYPE_PAY and is overwritten in handleIntent before the views are configured or
     * clicked.
     */
    public int mType = TYPE_PAY;

    /**
     * Both start helpers differ only in the type they put into the extra that handleIntent reads
     * back.
     */
    public static void startForPayPassword(Context context) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        intent.putExtra("type", TYPE_PAY);
        context.startActivity(intent);
    }

    public static void startForLoginPassword(Context context) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        intent.putExtra("type", TYPE_LOGIN);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        // A missing extra falls back to TYPE_PAY, matching the field's default.
        mType = intent.getIntExtra("type", TYPE_PAY);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_change_password;
    }

    @NonNull
    @Override
    public ChangePasswordPresenter createPresenter() {
        return new ChangePasswordPresenter(this);
    }


    @Override
    protected void bindData() {

    }

    @Override
    protected void bindEvent() {
        // Only the title and the original-password label change per mode; the new and confirm
        // labels keep the text from the layout.
        if (mType == TYPE_LOGIN) {
            getToolBarX().setTitle("修改登录密码");
            mOriginPswLabel.setText("原登录密码");
            setLoginEditText(mOriginPswEdittext);
            setLoginEditText(mNewPswEdittext);
            setLoginEditText(mConfirmPswEdittext);
        } else {
            getToolBarX().setTitle("修改支付密码");
            mOriginPswLabel.setText("原支付密码");
            // Pay passwords take their input rules from ViewUtil.
            ViewUtil.setPayEditText(mOriginPswEdittext);
            ViewUtil.setPayEditText(mNewPswEdittext);
            ViewUtil.setPayEditText(mConfirmPswEdittext);
        }

    }

    /**
     * Configures a field for login passwords. The text class combined with the password variation
     * masks the characters.
     */
    private void setLoginEditText(EditText editText) {
        //设置为单行
        editText.setSingleLine();
        //让密码变成小黑点
        editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        //设置EditText的最大输入长度为16
        InputFilter[] filters = {new InputFilter.LengthFilter(16)};
        // setFilters replaces any filters already on the field, so the 16-character limit is the
        // only one left.
        editText.setFilters(filters);
    }


    @OnClick({R.id.forget_psw_btn, R.id.confirm_btn})
    public void onClick(View view) {
        // Both buttons arrive here through the single @OnClick binding and are told apart by view
        // id.
        switch (view.getId()) {
            case R.id.forget_psw_btn://忘记密码
                if (mType == TYPE_LOGIN) {//登录密码忘记，显示登录重置密码页面
                    ForgetActivity.startForLogined(this);
                } else {//支付密码忘记
                    ForgetActivity.startForPayPassword(this);
                }
                break;
            case R.id.confirm_btn://确定修改密码
                // The fields are checked in order, and the first empty one shows its own toast and
                // stops. The text is not trimmed, so a field holding only spaces passes.
                if (TextUtils.isEmpty(mOriginPswEdittext.getText().toString())) {
                    ToastUtil.show(App.get(), "请输入原密码");
                    return;
                }
                if (TextUtils.isEmpty(mNewPswEdittext.getText().toString())) {
                    ToastUtil.show(App.get(), "请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(mConfirmPswEdittext.getText().toString())) {
                    ToastUtil.show(App.get(), "请确认新密码");
                    return;
                }
                String oldPsw = mOriginPswEdittext.getText().toString();
                String newPsw = mNewPswEdittext.getText().toString();
                String confirmPsw = mConfirmPswEdittext.getText().toString();
                // Only the two new entries are compared. For example, "abc" and "abd" stop here
                // with the mismatch toast, and the old password is never compared with the new
                // one.
                if (!newPsw.equals(confirmPsw)) {
                    ToastUtil.show(App.get(), "两次新密码不一致");
                    return;
                }
                // The request is sent only after every check above has passed, and it is routed by
                // mType exactly as in bindEvent.
                if (mType == TYPE_LOGIN) {
                    mPresenter.modifyLoginPassword(oldPsw, newPsw);
                } else {
                    mPresenter.modifyPayPassword(oldPsw, newPsw);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onChangeSuccess() {
        // Closing the screen after a successful change returns the user to whichever screen
        // started it.
        finish();
    }


    @Override
    public void showProgress(String msg) {
        // Maps the contract's progress request onto the base activity's loading display.
        showLoading(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler. It runs after
        // super.onCreate, so the views must already be inflated by then.
        ButterKnife.bind(this);
    }
}
