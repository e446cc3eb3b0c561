/*
 * Summary screen of a cardholder's money records, with one row per record type showing its amount,
 * plus a remaining balance. start() passes the CardholderUser as an extra, and handleIntent reads
 * it back. bindData asks the presenter for the trade totals of the current account. The presenter
 * answers through onQueryTradeAmountCallback, which fills the rows and keeps the DTO. Tapping a
 * row opens its detail screen, passing an amount from the last DTO where that screen takes one.
 */
package com.raldeto.mall.client.module.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldeto.common.util.MoneyUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.module.basic.bean.CardholderUser;
import com.raldeto.mall.client.module.home.bean.TradeAmountDTO;
import com.raldeto.mall.client.module.home.contract.StressMoneyContract;
import com.raldeto.mall.client.module.home.presenter.StressMoneyPresenter;
import com.raldeto.mall.client.util.ProfileStrorageUtil;

public class StressMoneyActivity extends BaseMvpActivity<StressMoneyPresenter> implements StressMoneyContract.View {

    public static String tag = StressMoneyActivity.class.getSimpleName();

    @BindView(R.id.tv_stress_remaining)
    TextView mStressRemaining;
    @BindView(R.id.ll_stimulate_total)
    LinearLayout mLlStimulateTotal;
    @BindView(R.id.ll_recommend_record)
    LinearLayout mLlRecommendRecord;
    @BindView(R.id.ll_shopping_consumed)
    LinearLayout mLlShoppingConsumed;
    @BindView(R.id.ll_recommend_consumed_total)
    LinearLayout mLlRecommendConsumedTotal;
    @BindView(R.id.ll_direct_donation_record)
    LinearLayout mLlDirectDonationRecord;
    @BindView(R.id.ll_buy_back_record)
    LinearLayout mLlBuyBackRecord;
    @BindView(R.id.ll_deliver_donate_record)
    LinearLayout mLlDeliverDonateRecord;
    @BindView(R.id.ll_acquire_donate)
    LinearLayout mLlAcquireDonate;
    private CardholderUser mStressCardholderUser;
    /**
     * Incentive total from the last successful callback. It stays 0 until the presenter answers,
     * so a tap before that opens the detail screen with 0.
     */
    private long total;
    /**
     * Null until the first successful callback; until then onClick falls back to 0 for every
     * amount it forwards.
     */
    private TradeAmountDTO mTradeAmountDTO;

    @Override
    public int setLayoutId() {
        return R.layout.activity_stress_money;
    }

    @NonNull
    @Override
    public StressMoneyPresenter createPresenter() {
        return new StressMoneyPresenter(this);
    }

    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        // The key must match the one start() uses; the value is null when the intent has no such
        // extra.
        mStressCardholderUser = (CardholderUser) intent.getSerializableExtra("mStressCardholderUser");
    }

    @Override
    protected void bindView() {
        super.bindView();
        getToolBarX().setTitle("我的优待金");
    }

    @Override
    protected void bindData() {
        // The account id comes from stored profile data, not from the cardholder extra, and the
        // result arrives later through onQueryTradeAmountCallback.
        mPresenter.queryFinanceTradeStat(ProfileStrorageUtil.getAccountId(), 3);
    }

    @Override
    protected void bindEvent() {

    }

    public static void start(Context context, CardholderUser stressCardholderUser) {
        Intent starter = new Intent(context, StressMoneyActivity.class);
        // The CardholderUser is sent as a Serializable extra and cast back in handleIntent.
        starter.putExtra("mStressCardholderUser", stressCardholderUser);
        context.startActivity(starter);
    }

    /**
     * One handler for all eight rows, switching on the clicked view's id. Four targets take an
     * amount from mTradeAmountDTO and one takes total. RecommendRecordActivity,
     * DeliverDonateRecordActivity and AcquireDonateRecordActivity take no amount.
     */
    @OnClick({R.id.ll_stimulate_total, R.id.ll_recommend_record, R.id.ll_shopping_consumed, R.id.ll_recommend_consumed_total,
            R.id.ll_direct_donation_record, R.id.ll_buy_back_record, R.id.ll_deliver_donate_record, R.id.ll_acquire_donate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_stimulate_total:
                // Passes total, which is the incentive amount from the last callback, not the
                // cardholder balance.
                StimulateStressCashActivity.start(this, total);
                break;
            case R.id.ll_recommend_record:
                RecommendRecordActivity.start(this);
                break;
            case R.id.ll_shopping_consumed:
                ShoppingConsumedActivity.start(this, mTradeAmountDTO != null ? mTradeAmountDTO.shopAmount : 0);
                break;
            case R.id.ll_recommend_consumed_total:
                RecommendConsumedStressCashActivity.start(this, mTradeAmountDTO != null ? mTradeAmountDTO.recommendedAmount : 0);
                break;
            case R.id.ll_direct_donation_record:
                DirectDonationRecordActivity.start(this, mTradeAmountDTO != null ? mTradeAmountDTO.donationAmount : 0);
                break;
            case R.id.ll_buy_back_record:
                BuyBackRecordActivity.start(this, mTradeAmountDTO != null ? mTradeAmountDTO.repoAmount : 0);
                break;
            case R.id.ll_deliver_donate_record:
                DeliverDonateRecordActivity.start(this);
                break;
            case R.id.ll_acquire_donate:
                AcquireDonateRecordActivity.start(this);
                break;
        }
    }

    @Override
    public void onQueryTradeAmountCallback(TradeAmountDTO tradeAmountDTO, String msg) {
        // A null DTO means the query gave no data. Only the message is shown as a toast, and the
        // rows, total and mTradeAmountDTO keep their earlier values.
        if (tradeAmountDTO == null) {
            showToast(msg);
        } else {
            // Each row's child at index 1 must be a TextView. Amounts are cast to int before
            // formatting. The remaining balance is balance minus freezeAmount, for example 5000 -
            // 1200 = 3800 before getMoneyYuan; without the cardholder extra from start() it stays empty.
            this.mTradeAmountDTO = tradeAmountDTO;

            //优待金记录
            ((TextView) mLlStimulateTotal.getChildAt(1)).setText(MoneyUtil.getMoneyYuan((int) tradeAmountDTO.incentiveAmount));

            //推荐注册结算记录
            ((TextView) mLlRecommendRecord.getChildAt(1)).setText(MoneyUtil.getMoneyYuan((int) tradeAmountDTO.registeredAmount));

            //购物消费记录
            ((TextView) mLlShoppingConsumed.getChildAt(1)).setText(MoneyUtil.getMoneyYuan((int) tradeAmountDTO.shopAmount));

            //查询推荐消费结算记录
            ((TextView) mLlRecommendConsumedTotal.getChildAt(1)).setText(MoneyUtil.getMoneyYuan((int) tradeAmountDTO.recommendedAmount));

            //捐助记录
            ((TextView) mLlDirectDonationRecord.getChildAt(1)).setText(MoneyUtil.getMoneyYuan((int) tradeAmountDTO.donationAmount));

            //回购记录
            ((TextView) mLlBuyBackRecord.getChildAt(1)).setText(MoneyUtil.getMoneyYuan((int) tradeAmountDTO.repoAmount));

            //优待金总和
            total = tradeAmountDTO.incentiveAmount;

            //优待金余额
            if (mStressCardholderUser != null)
                mStressRemaining.setText(MoneyUtil.getMoneyYuan(mStressCardholderUser.balance - mStressCardholderUser.freezeAmount));
        }
    }
}
