/*
 * Runs the screen where the user sets a payment password by typing it twice. A tap on the confirm
 * button goes through onClick, which checks both fields and either shows a toast or passes the
 * password to the presenter. The presenter reports success through onSetSuccess, which closes the
 * screen with RESULT_OK. The two input fields are filled by the generated
 * SetPayPasswordActivity_ViewBinding, so they are only usable after binding has run.
 */
package com.raldeto.mall.client.module.person;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldeto.common.util.ToastUtil;
import com.raldeto.mall.client.App;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.module.person.contract.SetPayPasswordContract;
import com.raldeto.mall.client.module.person.presenter.SetPayPasswordPresenter;

public class SetPayPasswordActivity extends BaseMvpActivity<SetPayPasswordPresenter> implements SetPayPasswordContract.View {
    public static String tag = SetPayPasswordActivity.class.getSimpleName();


    public static void start(Context context) {
        Intent starter = new Intent(context, SetPayPasswordActivity.class);
        context.startActivity(starter);
    }

    /**
     * Use this when the caller needs the outcome: onSetSuccess sets RESULT_OK, and leaving any
     * other way keeps the activity's default result, so the caller can tell the two apart by
     * requestCode.
     */
    public static void startForResult(Activity context,int requestCode) {
        Intent starter = new Intent(context, SetPayPasswordActivity.class);
        context.startActivityForResult(starter,requestCode);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_set_pay_password;
    }

    @NonNull
    @Override
    public SetPayPasswordPresenter createPresenter() {
        return new SetPayPasswordPresenter(this);
    }

    @Override
    protected void bindData() {
        getToolBarX().setTitle("设置支付密码");
    }




    @Override
    protected void bindEvent() {

    }



    /**
     * This is the only place a result is set, so the caller gets RESULT_OK only after the
     * presenter reports that the password was set.
     */
    @Override
    public void onSetSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * These fields are package-private so the generated binding class in the same package can
     * assign them and clear them on unbind.
     */
    @BindView(R.id.new_psw_edittext)
    EditText mNewPswEdittext;
    @BindView(R.id.confirm_psw_edittext)
    EditText mConfirmPswEdittext;

    @OnClick(R.id.confirm_btn)
    public void onClick() {
        // The checks run in a fixed order: empty new password, then empty confirmation, then a
        // mismatch. Only the first failing check shows its toast. For example, "123456" and
        // "123465" are both non-empty and reach the mismatch toast.
        if (TextUtils.isEmpty(mNewPswEdittext.getText().toString())){
            ToastUtil.show(App.get(),"请输入密码");
        }else if (TextUtils.isEmpty(mConfirmPswEdittext.getText().toString())){
            ToastUtil.show(App.get(),"请确认密码");
        }else {
            String newPsw = mNewPswEdittext.getText().toString();
            String confirmPsw = mConfirmPswEdittext.getText().toString();
            if (!newPsw.equals(confirmPsw)){
                ToastUtil.show(App.get(),"两次密码输入不一致");
            }else {
                // By this point both strings are equal, so sending the confirmation is the same as
                // sending the new password.
                mPresenter.setPayPassword(confirmPsw);
            }
        }
    }

    @Override
    protected void bindMVP() {
        super.bindMVP();
    }

}
