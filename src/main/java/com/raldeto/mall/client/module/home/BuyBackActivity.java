/*
 * Buy-back form: the user picks a bank card, enters a whole-yuan amount in multiples of 500 and a
 * password, and submits a withdrawal through BuyBackPresenter. The available balance comes from
 * the CardholderUser extra passed to start. The chosen card comes back through onActivityResult,
 * and the presenter's answer arrives in onWithdrawCallback, which closes the screen on success.
 */
package com.raldeto.mall.client.module.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldeto.common.util.MoneyUtil;
import com.raldeto.common.util.ToastUtil;
import com.raldeto.mall.client.App;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.module.basic.bean.CardholderUser;
import com.raldeto.mall.client.module.home.bean.WithdrawDTO;
import com.raldeto.mall.client.module.home.contract.BuyBackContract;
import com.raldeto.mall.client.module.home.presenter.BuyBackPresenter;
import com.raldeto.mall.client.module.person.BankCardActivity;
import com.raldeto.mall.client.module.person.bean.BankCardBean;
import com.raldeto.mall.client.module.person.bean.BankType;
import com.raldeto.mall.client.util.EditTextHelper;
import com.raldeto.mall.client.util.ProfileStrorageUtil;
import com.raldeto.mall.client.widget.TextWatcherAdapter;

/**
 * 回购详情
 */

public class BuyBackActivity extends BaseMvpActivity<BuyBackPresenter> implements BuyBackContract.View {
    /**
     * Request code used by both card-choosing clicks and matched again in onActivityResult.
     */
    private static final int REQUEST_SELECTOR_BLANK = 1;

    public static String tag = BuyBackActivity.class.getSimpleName();
    @BindView(R.id.tv_add_blank)
    TextView mTvAddBlank;
    @BindView(R.id.iv_blank_image)
    ImageView mIvBlankImage;
    @BindView(R.id.tv_blank_name)
    TextView mTvBlankName;
    @BindView(R.id.tv_blank_account)
    TextView mTvBlankAccount;
    @BindView(R.id.ll_blank)
    LinearLayout mLlBlank;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_useful_balance)
    TextView mTvUsefulBalance;
    @BindView(R.id.et_amount)
    EditText mEtAmount;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.btn_submit)
    Button mSubmitBtn;
    private CardholderUser mCardholderUser;
    /**
     * BankType values kept once, searched in onActivityResult for the icon and name of a card's
     * account type.
     */
    BankType[] mTypes = BankType.values();
    private EditTextHelper mEditHelper;
    /**
     * Card returned by the chooser; its id is sent with the withdrawal. It is set only in
     * onActivityResult, in the same step that makes mLlBlank visible.
     */
    private BankCardBean mCardBean;

    @Override
    public int setLayoutId() {
        return R.layout.activity_buy_back;
    }

    @NonNull
    @Override
    public BuyBackPresenter createPresenter() {
        return new BuyBackPresenter(this);
    }

    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        if (intent != null) {
            // The extra is the one put by start. A missing extra leaves mCardholderUser null,
            // which bindData reports with a toast and then finishes the screen.
            mCardholderUser = (CardholderUser) intent.getSerializableExtra("cardholderUser");
        }
    }

    @Override
    protected void bindView() {
        super.bindView();
        getToolBarX().setTitle("回购");
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        mEditHelper = new EditTextHelper();
        // The amount needs at least 1 character and the password at least 6. bindEvent enables the
        // submit button only when the helper reports both met.
        mEditHelper.addEditTextWithMinLength(new EditTextHelper.EditEnableText(mEtAmount, 1), new EditTextHelper
                .EditEnableText(mEtPassword, 6));
    }

    @Override
    protected void buildStatusBar() {

    }

    /**
     * Balance minus the frozen amount in fen, set in bindData. checkInput rejects amounts above it.
     */
    private int useful;

    @Override
    protected void bindData() {
        if (mCardholderUser == null) {
            showToast("信息获取失败");
            finish();
        } else {
            // Example: balance 80000 and freezeAmount 20000 give useful 60000. Both the full
            // balance and the available amount are shown through MoneyUtil.getMoneyYuan.
            int balance = mCardholderUser.balance;
            int freeze = mCardholderUser.freezeAmount;
            useful = balance - freeze;
            mTvBalance.setText(MoneyUtil.getMoneyYuan(balance));
            mTvUsefulBalance.setText(MoneyUtil.getMoneyYuan(balance - freeze));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_simple_layout, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu item shows the text title in place of an icon.
        menu.findItem(R.id.menu_more)
                .setIcon(0)
                .setTitle("回购记录");
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item selection opens the buy-back record screen with total 0 and consumes the
        // event.
        BuyBackRecordActivity.start(this, 0);
        return true;
    }

    @Override
    protected void bindEvent() {
        mEditHelper.setOnTextChangeListener(new EditTextHelper.OnTextChangeListener() {
            @Override
            public void onAllMeet(boolean isAllMeet) {
                mSubmitBtn.setEnabled(isAllMeet);
            }
        });

        mEtAmount.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Inputs shorter than three characters are not checked. Longer ones are warned
                // about but never blocked: 1200 warns because 1200 % 500 is 200, while 1500
                // passes, and any non-digit character gives the whole-number warning.
                if (s != null && s.length() >= 3) {
                    boolean onlyDigits = TextUtils.isDigitsOnly(s);
                    if (onlyDigits) {
                        String text = s.toString();
                        long amount = Long.parseLong(text);
                        if (amount % 500 != 0) {
                            ToastUtil.show(App.get(), "请输入500的倍数");
                        }
                    } else {
                        ToastUtil.show(App.get(), "请输入整数");
                    }
                }
            }
        });
    }

    public static void start(Context context, CardholderUser cardholderUser) {
        Intent starter = new Intent(context, BuyBackActivity.class);
        starter.putExtra("cardholderUser", cardholderUser);
        context.startActivity(starter);
    }

    @OnClick({R.id.tv_add_blank, R.id.ll_blank, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both the add-card text and the existing card row open the card chooser for a result.
            case R.id.tv_add_blank:
                BankCardActivity.startForChoose(this, REQUEST_SELECTOR_BLANK);
                break;
            case R.id.ll_blank:
                BankCardActivity.startForChoose(this, REQUEST_SELECTOR_BLANK);
                break;
            case R.id.btn_submit:
                if (checkInput()) {
                    try {
                        showLoading("正在处理...");
                        String amount = mEtAmount.getText().toString();
                        // 元转换为分
                        amount = String.valueOf((int) (Float.parseFloat(amount) * 100));
                        // checkInput requires mLlBlank to be visible, and the shown code makes it
                        // visible only after setting mCardBean, so mCardBean.id is available here.
                        mPresenter.doWithdraw(ProfileStrorageUtil.getAccountId(), mEtPassword.getText()
                                .toString(), amount, mCardBean.id);
                    } catch (Exception e) {
                        // If parsing or the call throws, the loading dialog is hidden here;
                        // otherwise onWithdrawCallback hides it.
                        e.printStackTrace();
                        hideLoading();
                    }
                }
                break;
        }
    }

    private boolean checkInput() {
        // The amount must be non-empty, at most useful once converted to fen, and a multiple of
        // 500. With useful 60000, an input of 1000 fails (100000 > 60000), while 500 passes both
        // checks.
        if (TextUtils.isEmpty(mEtAmount.getText()) || Float.parseFloat(mEtAmount.getText().toString()) * 100 > useful) {
            showToast("请输入正确的回购金额");
            return false;
        } else {
            if (Float.parseFloat(mEtAmount.getText().toString()) % 500 != 0) {
                showToast("回购金额必须是500的倍数");
                return false;
            }
        }
        // The password and card are checked only after the amount passes. Each failure shows its
        // own toast and falls through to return false.
        if (TextUtils.isEmpty(mEtPassword.getText()) || mEtPassword.getText().length() < 6) {
            showToast("请输入正确的密码");
        } else if (mLlBlank.getVisibility() == View.GONE) {
            showToast("请添加银行卡");
        } else {
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is read only for this request code with RESULT_OK. A null card leaves the
        // previous selection untouched.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECTOR_BLANK) {
            BankCardBean cardBean = data.getParcelableExtra("bank_card");
            if (cardBean == null) return;
            BankType type = null;
            // Takes the first BankType whose type equals the card's accountType. With no match,
            // the icon and name keep their old values, but the card is still taken.
            for (BankType item : mTypes) {
                if (item.type == cardBean.accountType) {
                    type = item;
                    break;
                }
            }
            if (type != null) {
                mIvBlankImage.setImageResource(type.icon);
                mTvBlankName.setText(type.name);
            }
            mCardBean = cardBean;
            mTvBlankAccount.setText(cardBean.account);
            mTvAddBlank.setVisibility(View.GONE);
            mLlBlank.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onWithdrawCallback(WithdrawDTO dto, String message) {
        hideLoading();
        // A non-null dto means success and closes the screen. Otherwise the presenter's message is
        // shown and the form stays open for another try.
        if (dto != null) {
            showToast("提现成功");
            finish();
        } else {
            showToast(message);
        }
    }
}
