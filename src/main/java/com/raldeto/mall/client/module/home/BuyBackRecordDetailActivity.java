/*
 * Shows the details of one buy-back record that is passed in as a serializable intent extra.
 * start() puts the record under the "withdraw" key, and handleIntent reads it back from that key,
 * finishing the screen if it is missing. bindData then fills the bound text views. It maps the
 * status through Constant, uses a fallback name when the account name is empty, formats the
 * creation time, masks the bank account with mappingBankAccount, and formats the amounts with
 * MoneyUtil. The presenter is created but is not called from this class.
 */
package com.raldeto.mall.client.module.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeto.common.util.DateUtil;
import com.raldeto.common.util.MoneyUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.module.home.bean.BuyBackRecord;
import com.raldeto.mall.client.module.home.contract.BuyBackRecordDetailContract;
import com.raldeto.mall.client.module.home.presenter.BuyBackRecordDetailPresenter;
import com.raldeto.mall.client.util.Constant;

/**
 * 回购明细
 */
public class BuyBackRecordDetailActivity extends BaseMvpActivity<BuyBackRecordDetailPresenter> implements BuyBackRecordDetailContract.View {

    public static String tag = BuyBackRecordDetailActivity.class.getSimpleName();

    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_blank_name)
    TextView mTvBlankName;
    @BindView(R.id.tv_blank_account)
    TextView mTvBlankAccount;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_poundage)
    TextView mTvPoundage;
    @BindView(R.id.tv_shopping_pea)
    TextView mTvShoppingPea;
    @BindView(R.id.tv_tax)
    TextView mTvTax;
    @BindView(R.id.tv_real_amount)
    TextView mTvRealAmount;

    /**
     * Set once in handleIntent and read by bindData, which expects it to be non-null.
     */
    private BuyBackRecord mBuyBackRecord;

    @Override
    public int setLayoutId() {
        return R.layout.activity_buy_back_record_detail;
    }

    @NonNull
    @Override
    public BuyBackRecordDetailPresenter createPresenter() {
        return new BuyBackRecordDetailPresenter(this);
    }

    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        // The key must match the one used in start(), or the record comes back null and the screen
        // closes.
        mBuyBackRecord = (BuyBackRecord) intent.getSerializableExtra("withdraw");
        if (mBuyBackRecord == null) {
            showToast("信息获取失败");
            finish();
        }
    }

    @Override
    protected void bindView() {
        super.bindView();
        getToolBarX().setTitle("回购详情");
    }

    @Override
    protected void bindData() {
        mTvState.setText(Constant.mappingWithdraw(mBuyBackRecord.withdrawStatus));
        // When thirdpartyAccount is null, the name, bank and account views keep whatever text the
        // layout gives them.
        if (mBuyBackRecord.thirdpartyAccount != null) {
            // An empty or null accountName shows the fixed label "军人家属" instead.
            mTvUserName.setText(TextUtils.isEmpty(mBuyBackRecord.thirdpartyAccount.accountName) ? "军人家属" : mBuyBackRecord.thirdpartyAccount.accountName);
        }
        mTvTime.setText(DateUtil.format(mBuyBackRecord.createdAt,"yyyy-MM-dd HH:mm:ss"));
        if (mBuyBackRecord.thirdpartyAccount != null) {
            mTvBlankName.setText(mBuyBackRecord.thirdpartyAccount.bankName);
            mTvBlankAccount.setText(mappingBankAccount(mBuyBackRecord.thirdpartyAccount.account));
        }
        try {
            // The gross amount is the sum of the three parts, while the real-amount view shows
            // amount alone. For example, amount 9000, otherAmount 500 and poundage 500 give 10000
            // here and 9000 below. If MoneyUtil throws NumberFormatException, only this view is
            // left unset.
            long real = mBuyBackRecord.amount + mBuyBackRecord.otherAmount + mBuyBackRecord.poundage;
            mTvAmount.setText(MoneyUtil.getMoneyYuan(real));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        mTvPoundage.setText(MoneyUtil.getMoneyYuan(mBuyBackRecord.poundage));
        mTvShoppingPea.setText(MoneyUtil.getMoneyYuan(mBuyBackRecord.otherAmount));
        // The tax row is always hidden, whatever the record holds.
        mTvTax.setVisibility(View.GONE);
        mTvRealAmount.setText(MoneyUtil.getMoneyYuan(mBuyBackRecord.amount));
    }

    @Override
    protected void bindEvent() {

    }

    /**
     * Entry point for callers. It sends the record under "withdraw", the key that handleIntent
     * reads.
     */
    public static void start(Context context,BuyBackRecord dto) {
        Intent starter = new Intent(context, BuyBackRecordDetailActivity.class);
        starter.putExtra("withdraw",dto);
        context.startActivity(starter);
    }

    /**
     * Masks only non-empty, all-digit strings longer than 8 characters. It keeps the first 4 and
     * last 4 digits and puts one '*' in place of each digit between them. For example,
     * "1234567890123456" becomes "1234********3456". Null, empty, non-digit or short input is
     * returned unchanged.
     */
    public String mappingBankAccount(String account) {
        if (!TextUtils.isEmpty(account) && TextUtils.isDigitsOnly(account)) {
            // 银行卡号长度>8位时进行格式化
            if (account.length() > 8) {
                String pre = account.substring(0, 4);
                int end = account.length() - 4;
                String suffix = account.substring(end, account.length());
                // Length minus the two kept groups of 4. Because length is over 8, this is always
                // at least 1.
                int starCount = account.length() - 4 - 4;
                StringBuilder builder = new StringBuilder(pre);
                for (int i = 0; i < starCount; i++) {
                    builder.append("*");
                }
                builder.append(suffix);
                account = builder.toString();
            }
        }

        return account;
    }
}
