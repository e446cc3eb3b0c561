/*
 * Lets a cardholder donate part of their available balance. The CardholderUser arrives through the
 * intent that start builds, and bindData derives the spendable balance from it. The OK button is
 * enabled by EditTextHelper once both fields are long enough, and on click checkInput validates
 * the input before DirectDonationPresenter is asked to pay. The presenter answers through
 * onDirectDonationCallback, which lowers the shown and checked balance, and through
 * onQueryTradeAmountCallback, which stores the running total that the menu hands to
 * DirectDonationRecordActivity. mEditTextHelper is created in bindView and used in bindEvent, so
 * bindView has to run first.
 */
package com.raldeto.mall.client.module.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeto.common.util.MoneyUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.module.basic.bean.CardholderUser;
import com.raldeto.mall.client.module.home.bean.TradeAmountDTO;
import com.raldeto.mall.client.module.home.bean.TradeDTO;
import com.raldeto.mall.client.module.home.contract.DirectDonationContract;
import com.raldeto.mall.client.module.home.presenter.DirectDonationPresenter;
import com.raldeto.mall.client.util.EditTextHelper;
import com.raldeto.mall.client.util.ProfileStrorageUtil;

public class DirectDonationActivity extends BaseMvpActivity<DirectDonationPresenter> implements DirectDonationContract.View {

    public static String tag = DirectDonationActivity.class.getSimpleName();

    @BindView(R.id.tv_blank_name)
    TextView mTvBlankName;
    @BindView(R.id.tv_blank_account)
    TextView mTvBlankAccount;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.et_donate_num)
    EditText mEtDonateNum;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    private EditTextHelper mEditTextHelper;
    private CardholderUser mCardholderUser;
    /**
     * Available balance, in the same hundredth units as the amount sent to the presenter; set in
     * bindData, checked by checkInput and reduced after each successful donation.
     */
    private int balance;
    private long total; //累计捐赠额

    @Override
    public int setLayoutId() {
        return R.layout.activity_direct_donation;
    }

    @Override
    @NonNull
    public DirectDonationPresenter createPresenter() {
        return new DirectDonationPresenter(this);
    }

    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        if (intent != null) {
            // The key must match the one start writes. A missing extra leaves mCardholderUser
            // null, which bindData turns into a toast and finish.
            mCardholderUser = (CardholderUser) intent.getSerializableExtra("mCardholderUser");
        }
    }

    @Override
    protected void bindView() {
        super.bindView();
        getToolBarX().setTitle("捐赠");
        mEditTextHelper = new EditTextHelper();
        // The amount field needs at least 1 character and the password at least 6 before the
        // helper reports all fields met.
        mEditTextHelper.addEditTextWithMinLength(new EditTextHelper.EditEnableText(mEtDonateNum, 1),
                new EditTextHelper.EditEnableText(mEtPassword, 6));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_simple_layout, menu);
        // Reuses the shared simple menu, retitling its menu_more item and removing its icon.
        menu.findItem(R.id.menu_more).setTitle("直捐记录").setIcon(null);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // total stays 0 until onQueryTradeAmountCallback delivers a non-null result, so the record
        // screen can open showing 0.
        DirectDonationRecordActivity.start(DirectDonationActivity.this, total);
        return super.onOptionsItemSelected(item);
    }

    /**
     * Empty override, so the base class's status-bar setup is not run for this screen.
     */
    @Override
    protected void buildStatusBar() {

    }

    @Override
    protected void bindData() {
        if (mCardholderUser == null) {
            showToast("数据获取失败");
            // The early return keeps the balance computation below from dereferencing the null
            // user.
            this.finish();
            return;
        }

        // Frozen funds are not spendable: a balance of 10000 with freezeAmount 2500 leaves 7500.
        balance = mCardholderUser.balance - mCardholderUser.freezeAmount;
        mTvBalance.setText(MoneyUtil.getMoneyYuan(balance));
    }

    @Override
    protected void bindEvent() {
        findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInput()) {
                    // The loading state is cleared in onDirectDonationCallback, on success and on
                    // failure alike.
                    showLoading("正在处理...");
                    // Whole yuan are converted to hundredths before sending, so an input of "25"
                    // is sent as "2500".
                    mPresenter.payDonate(ProfileStrorageUtil.getAccountId(), String.valueOf(Long.parseLong(mEtDonateNum.getText().toString()) * 100), mEtPassword.getText().toString());
                }
            }
        });
        mEditTextHelper.setOnTextChangeListener(new EditTextHelper.OnTextChangeListener() {
            @Override
            public void onAllMeet(boolean meet) {
                // The button stays disabled until both length minimums from bindView are met;
                // checkInput still applies the stricter rules on click.
                findViewById(R.id.ok_btn).setEnabled(meet);
            }
        });
    }

    /**
     * Returns false and shows a toast at the first rule that fails, so each click shows at most
     * one message.
     */
    private boolean checkInput() {
        boolean bRightInput = true;
        String num = mEtDonateNum.getText().toString();
        // TextUtils.isDigitsOnly returns true for an empty string, so an empty field is caught by
        // the next check instead.
        if (!TextUtils.isDigitsOnly(num)) {
            showToast("请输入正确的捐赠数量");
            bRightInput = false;
            return bRightInput;
        }
        // The amount (yuan) may equal the available balance (fen) but not exceed it. With balance
        // 50000, "500" passes and "600" is rejected.
        if (TextUtils.isEmpty(mEtDonateNum.getText()) || (balance < Float.parseFloat(mEtDonateNum.getText().toString()) * 100)) {
            bRightInput = false;
            showToast("请输入正确的捐赠数量");
        } else if (TextUtils.isEmpty(mEtPassword.getText()) || mEtPassword.getText().length() < 6 || mEtPassword.getText().length() > 16) {
            bRightInput = false;
            showToast("请输入正确的二级密码");
        }
        return bRightInput;
    }

    /**
     * The user object travels as a Serializable extra under the key that handleIntent reads.
     */
    public static void start(Context context, CardholderUser mCardholderUser) {
        Intent starter = new Intent(context, DirectDonationActivity.class);
        starter.putExtra("mCardholderUser", mCardholderUser);
        context.startActivity(starter);
    }

    @Override
    public void onDirectDonationCallback(TradeDTO tradeDTO, String msg) {
        hideLoading();
        if (tradeDTO != null) {
            showToast("捐赠成功");
            // The label and the balance field used by checkInput both drop by the amount. The
            // result is floored at 0, so balance 500 minus amount 800 shows 0.
            int bal = (int) (balance - tradeDTO.amount);
            if (bal < 0)
                bal = 0;
            balance = bal;
            mTvBalance.setText(MoneyUtil.getMoneyYuan(bal));
        } else {
            // On failure the presenter's message is shown as is and the balance is left unchanged.
            showToast(msg);
        }
    }

    @Override
    public void onQueryTradeAmountCallback(TradeAmountDTO tradeAmount, String msg) {
        if (tradeAmount != null) {
            // A null result keeps the previous total.
            total = tradeAmount.donationAmount;
        }
    }
}
