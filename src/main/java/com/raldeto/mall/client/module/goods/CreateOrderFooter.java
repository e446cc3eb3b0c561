/*
 * Footer view for the order-creation screen that shows the goods total, the delivery fee, balances
 * of two account types and a checkbox for paying with each. setBalanceInfo stores balances from
 * CardholderUser entries and writes them into text views, and setSupportPayway shows or hides the
 * two pay rows. Tapping a row toggles its checkbox and reports account type 7 or 3 with that
 * checkbox to the listener. Callers read balances and checkbox states back through the getters.
 * Every setter uses views bound in the constructor.
 */
package com.raldeto.mall.client.module.goods;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldeto.common.util.MoneyUtil;
import com.raldeto.mall.client.App;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.basic.bean.CardholderUser;

import java.util.List;

public class CreateOrderFooter extends LinearLayout {
    @BindView(R.id.delivery_price_text)
    TextView mDeliveryPriceText;
    @BindView(R.id.total_price_text)
    TextView mTotalPriceText;
    @BindView(R.id.pay_bean_textview)
    TextView mPayBeanTextview;
    @BindView(R.id.pay_bean_checkbox)
    CheckBox mPayBeanCheckbox;
    @BindView(R.id.pay_bean_layout)
    LinearLayout mPayBeanLayout;
    @BindView(R.id.pay_coupon_textview)
    TextView mPayCouponTextview;
    @BindView(R.id.pay_coupon_checkbox)
    CheckBox mPayCouponCheckbox;
    @BindView(R.id.pay_coupon_layout)
    LinearLayout mPayCouponLayout;

    /**
     * Both stay 0 until setBalanceInfo meets a matching account; a list with neither type 7 nor 3
     * leaves them 0 and the text views untouched.
     */
    private int mPeaBalance = 0;
    private int mCouponBalance = 0;


    public CreateOrderFooter(Context context) {
        super(context);
        inflate(context, R.layout.layout_create_order_footer, this);
        ButterKnife.bind(this);
    }


    /**
     * 设置购物金余额信息
     */
    public void setBalanceInfo(List<CardholderUser> accountVos) {
        // Walks every account, so if two share a type the later one sets both the stored balance
        // and the text. A null list throws NullPointerException.
        for (CardholderUser account : accountVos) {
            // 7: 购物豆账户, 3: 优待金账户
            if (account.accountType == 7) {
                mPeaBalance = account.balance;
                mPayBeanTextview.setText(App.get().getString(R.string.balance_text, "购物豆" + MoneyUtil.getMoneyYuan(mPeaBalance)));

            } else if (account.accountType == 3) {
                mCouponBalance = account.balance;
                mPayCouponTextview.setText(App.get().getString(R.string.balance_text, "优待金" + MoneyUtil.getMoneyYuan(mCouponBalance)));
            }
        }
    }


    /**
     * 设置商品总金额和运费
     */
    public void setPriceInfo(int deliveryFee, int goodsFee) {
        // Amounts go through the same MoneyUtil.getMoneyYuan conversion as the balances, so all
        // figures here share one integer unit.
        mTotalPriceText.setText(MoneyUtil.getMoneyYuan(goodsFee));
        mDeliveryPriceText.setText(MoneyUtil.getMoneyYuan(deliveryFee));
    }


    /**
     * 设置可用的支持积分
     */
    public void setSupportPayway(int type) {
        // Only values 1 to 4 change anything: 4 shows both rows, 3 only the bean row, 2 only the
        // coupon row, and 1 neither. Any other value leaves visibility as it was.
        switch (type) {
            case 4:
                mPayCouponLayout.setVisibility(View.VISIBLE);
                mPayBeanLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                mPayCouponLayout.setVisibility(View.GONE);
                mPayBeanLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                mPayCouponLayout.setVisibility(View.VISIBLE);
                mPayBeanLayout.setVisibility(View.GONE);
                break;
            case 1:
                mPayCouponLayout.setVisibility(View.GONE);
                mPayBeanLayout.setVisibility(View.GONE);
                break;
        }
    }

    public int getPeaBalance() {
        return mPeaBalance;
    }

    public int getCouponBalance() {
        return mCouponBalance;
    }


    /**
     * Reads the checkbox directly, whether or not setSupportPayway has hidden its row.
     */
    public boolean isUsePayCoupon() {
        return mPayCouponCheckbox.isChecked();
    }

    public boolean isUsePayPea() {
        return mPayBeanCheckbox.isChecked();
    }

    /**
     * The checkbox is flipped before the listener is called, so the listener sees the new checked
     * state; the codes 7 and 3 match the accountType values read in setBalanceInfo.
     */
    @OnClick({R.id.pay_bean_layout, R.id.pay_coupon_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_bean_layout:
                mPayBeanCheckbox.setChecked(!mPayBeanCheckbox.isChecked());
                if (mListener != null)
                    mListener.onCheck(7, mPayBeanCheckbox);
                break;
            case R.id.pay_coupon_layout:
                mPayCouponCheckbox.setChecked(!mPayCouponCheckbox.isChecked());
                if (mListener != null)
                    mListener.onCheck(3, mPayCouponCheckbox);
                break;
        }
    }

    /**
     * May stay null; taps then still toggle the checkboxes but nobody is notified.
     */
    private OnFooterClickListener mListener = null;


    public void setListener(OnFooterClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface OnFooterClickListener {
        void onCheck(int accountType, CheckBox checkBox);
    }
}
