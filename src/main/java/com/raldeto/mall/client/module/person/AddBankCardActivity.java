/*
 * Collects a bank card's holder name, card number, issuing bank and opening branch, and submits
 * them with HttpRequestManager.addBankCard. The issuing bank is picked in BankCardTypeActivity; it
 * comes back as a serializable BankType under "type" and is kept in mBankType. The add button
 * checks the fields in order and stops at the first problem with a toast. A result the server
 * accepts finishes the screen with RESULT_OK.
 */
package com.raldeto.mall.client.module.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.util.HSON;
import com.raldeto.common.util.ToastUtil;
import com.raldeto.mall.client.App;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.http.SimpleRxCallback;
import com.raldeto.mall.client.module.person.bean.BankType;
import com.raldeto.mall.client.module.person.contract.AddBankCardContract;
import com.raldeto.mall.client.module.person.presenter.AddBankCardPresenter;
import com.raldeto.mall.client.util.HttpRequestManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddBankCardActivity extends BaseMvpActivity<AddBankCardPresenter>
        implements AddBankCardContract.View {
    /**
     * Request code for BankCardTypeActivity, matched in onActivityResult.
     */
    public static final int REQUEST_TYPE = 1;

    public static String tag = AddBankCardActivity.class.getSimpleName();
    @BindView(R.id.toolbar_title_view) TextView mToolbarTitleView;
    @BindView(R.id.name_text) EditText mNameText;
    @BindView(R.id.account_number_text) EditText mAccountNumberText;
    @BindView(R.id.bank_company_text) TextView mBankCompanyText;
    @BindView(R.id.open_account_text) EditText mOpenAccountText;

    /**
     * Null until a bank is picked; the add button refuses to submit while it is null.
     */
    BankType mBankType;

    public static void startForResult(Activity context, int requestCode) {
        Intent starter = new Intent(context, AddBankCardActivity.class);
        context.startActivityForResult(starter, requestCode);
    }

    @Override public int setLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @NonNull @Override public AddBankCardPresenter createPresenter() {
        return new AddBankCardPresenter(this);
    }

    @Override protected void bindData() {

    }

    @Override protected void bindView() {
        super.bindView();
        getToolBarX().setTitle("添加银行卡");
    }

    @Override protected void bindEvent() {

    }

    @OnClick({ R.id.add_btn, R.id.bank_company_text }) public void onClicked(View view) {
        switch (view.getId()) {
        case R.id.add_btn:
            // 校验数据
            if (TextUtils.isEmpty(mNameText.getText())) {
                ToastUtil.show(App.get(), "姓名不能为空！");
            } else if (TextUtils.isEmpty(mAccountNumberText.getText())) {
                ToastUtil.show(App.get(), "卡号不能为空！");
            } else if (mAccountNumberText.getText().length() < 16) {
                ToastUtil.show(App.get(), "请输入正确的银行卡号！");
            } else if (mBankType == null) {
                ToastUtil.show(App.get(), "请选择发卡银行！");
            } else if (TextUtils.isEmpty(mOpenAccountText.getText())) {
                ToastUtil.show(App.get(), "开户行不能为空！");
            } else {
                // The bank goes to the server as mBankType.type; its name is only shown in
                // mBankCompanyText. No progress indicator is shown while the request runs.
                HttpRequestManager.addBankCard(mAccountNumberText.getText().toString(),
                        mNameText.getText().toString(), mBankType.type,
                        mOpenAccountText.getText().toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleRxCallback<String>() {
                            @Override public void onSuccess(String response) {
                                // Only the status and msg of the reply are used; its data is
                                // ignored.
                                Result<Object> result = HSON.parse(response,
                                        new TypeToken<Result<Object>>() {
                                        });
                                if (result.isOk()) {
                                    ToastUtil.show(App.get(), "添加成功！");
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    // A rejected card keeps the screen open with the entered
                                    // values, showing the server's message.
                                    ToastUtil.show(App.get(), result.msg);
                                }
                            }

                            @Override public void onFailed(Throwable e) {
                                // A failed request leaves all entered values in place, so the user
                                // can tap add again.
                                ToastUtil.show(App.get(), "添加失败，请稍后重试");
                            }
                        });
            }
            break;
        case R.id.bank_company_text:
            BankCardTypeActivity.startForResult(this, REQUEST_TYPE);
            break;
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TYPE && resultCode == RESULT_OK) {
            // A cancelled picker skips this block and keeps any bank chosen earlier.
            mBankType = (BankType) data.getSerializableExtra("type");
            mBankCompanyText.setText(mBankType.name);
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views.
        ButterKnife.bind(this);
    }
}
