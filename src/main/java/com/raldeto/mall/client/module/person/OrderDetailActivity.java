/*
 * Shows one order passed in through the start intent and offers the action that fits its state.
 * handleIntent reads the order before bindData, and initByOrder fills the receiver, price, time
 * and goods views from it. The bottom bar's main button pays for an unpaid order or confirms
 * receipt of one awaiting receipt. Payment goes either through the password dialog and the
 * presenter, or through the payment page, whose result arrives as a PaymentEvent. Callbacks change
 * mOrderDetail in place and refresh only the state text instead of reloading the order.
 */
package com.raldeto.mall.client.module.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldeto.common.util.DateUtil;
import com.raldeto.common.util.MoneyUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.event.PaymentEvent;
import com.raldeto.mall.client.module.goods.PaymentActivity;
import com.raldeto.mall.client.module.person.adapter.OrderDetailAdapter;
import com.raldeto.mall.client.module.person.bean.MyOrderTab;
import com.raldeto.mall.client.module.person.bean.Orderbean;
import com.raldeto.mall.client.module.person.contract.OrderDetailContract;
import com.raldeto.mall.client.module.person.presenter.OrderDetailPresenter;
import com.raldeto.mall.client.util.ProfileStrorageUtil;
import com.raldeto.mall.client.widget.PasswordInputView;
import com.raldeto.mall.client.widget.dialog.DialogFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailActivity extends BaseMvpActivity<OrderDetailPresenter> implements OrderDetailContract.View {

    @BindView(R.id.name_text)
    TextView mNameText;
    @BindView(R.id.address_text)
    TextView mAddressText;
    @BindView(R.id.order_state_text)
    TextView mOrderStateText;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.goods_price_text)
    TextView mGoodsPriceText;
    @BindView(R.id.deliver_price_text)
    TextView mDeliverPriceText;
    @BindView(R.id.total_price_text)
    TextView mTotalPriceText;
    @BindView(R.id.real_pay_text)
    TextView mRealPayText;
    @BindView(R.id.confirm_receive_btn)
    TextView mConfirmReceiveBtn;
    @BindView(R.id.deliver_router_btn)
    TextView mDeliverRouterBtn;
    @BindView(R.id.bottom_layout)
    RelativeLayout mBottomLayout;
    @BindView(R.id.toolbar_title_view)
    TextView mToolbarTitleView;
    @BindView(R.id.time_text)
    TextView mTimeText;
    @BindView(R.id.activity_order_detail)
    LinearLayout mActivityOrderDetail;
    @BindView(R.id.order_num_text)
    TextView mOrderNumText;

    /**
     * The order is read back with getParcelableExtra under the same key, so it travels as a
     * Parcelable.
     */
    public static void start(Context context, Orderbean orderBean) {
        Intent starter = new Intent(context, OrderDetailActivity.class);
        starter.putExtra("orderBean", orderBean);
        context.startActivity(starter);
    }

    OrderDetailAdapter mAdapter;
    Orderbean          mOrderDetail;

    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        // Null when the activity is started without the extra, in which case initByOrder fills
        // nothing.
        mOrderDetail = intent.getParcelableExtra("orderBean");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_order_detail;
    }

    @NonNull
    @Override
    public OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    protected void bindData() {
        getToolBarX().setTitle("订单详情");
        initByOrder();
    }

    private void initByOrder() {
        if (mOrderDetail != null) {
            if (mOrderDetail.addressDTO != null) {
                // Receiver name and phone number, shown only when the order carries an address.
                mNameText.setText("收货人：" + mOrderDetail.addressDTO.receiver + ' ' + mOrderDetail.addressDTO.mobile);
                mAddressText.setText("收货地址：" + mOrderDetail.addressDTO.location);
            }

            // Made visible whether or not an address was filled in.
            mAddressText.setVisibility(View.VISIBLE);
            mOrderStateText.setText(mOrderDetail.getOrderStateDesc());
            mAdapter = new OrderDetailAdapter();
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            mAdapter.setNewData(mOrderDetail.goodsItemDTOs);
            // Total and actual payment both show totalCost, delivery is shown as zero, and the
            // goods price is totalCost plus that zero fee, so all three amounts match.
            mTotalPriceText.setText(getString(R.string.price, MoneyUtil.getMoneyYuan(mOrderDetail.totalCost)));
            mRealPayText.setText(getString(R.string.price, MoneyUtil.getMoneyYuan(mOrderDetail.totalCost)));
            mDeliverPriceText.setText(getString(R.string.price, MoneyUtil.getMoneyYuan(0)));
            mGoodsPriceText.setText(getString(R.string.price, MoneyUtil.getMoneyYuan(mOrderDetail.totalCost + 0)));
            mTimeText.setText(DateUtil.format(mOrderDetail.createdAt, "yyyy-MM-dd HH:mm:ss"));

            // The pay type is taken from the first goods item only; with no items it stays -1 and
            // pay() does nothing.
            if (mOrderDetail.goodsItemDTOs != null && mOrderDetail.goodsItemDTOs.size() > 0) {
                mPayType = mOrderDetail.goodsItemDTOs.get(0).supportPayType;
            }

            // For an order awaiting receipt, the bar appears only when there is a tracking number
            // for the route button to use.
            if (mOrderDetail.orderState == MyOrderTab.RECIVIE.status) {
                if (!TextUtils.isEmpty(mOrderDetail.trackingNumber)) {
                    mBottomLayout.setVisibility(View.VISIBLE);
                }
            }
            // For an unpaid order the bar always appears, the route button is hidden and the main
            // button is relabelled for paying.
            if (mOrderDetail.orderState == MyOrderTab.PAY.status) {
                mBottomLayout.setVisibility(View.VISIBLE);
                mDeliverRouterBtn.setVisibility(View.GONE);
                mConfirmReceiveBtn.setText("支付");
            }

            mOrderNumText.setText("订单号：" + mOrderDetail.id);
        }
    }

    private void initByOrderDetail() {

    }

    @Override
    protected void bindEvent() {

    }

    @OnClick({R.id.confirm_receive_btn, R.id.deliver_router_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_receive_btn:
                // The same button pays or confirms receipt, depending on the current state; in any
                // other state a click does nothing.
                if (mOrderDetail.orderState == MyOrderTab.PAY.status) {
                    pay();
                } else if (mOrderDetail.orderState == MyOrderTab.RECIVIE.status) {
                    // The progress shown here is hidden again in onConfirmCallback.
                    showProgress();
                    mPresenter.confirmOrder(mOrderDetail.id);
                }
                break;
            case R.id.deliver_router_btn:
                // Opens the delivery route for the order's tracking number.
                DeliveryPathActivity.start(this, mOrderDetail.trackingNumber);
                break;
        }
    }

    private int mPayType = -1;

    // Pay types 2 and 3 are paid from the balance after the payment password; type 1 opens the payment page
    private void pay() {
        // Any other value, including the initial -1, makes this a no-op.
        if (mPayType == 2 || mPayType == 3) {
            // Without a stored payment password the user is only told to set one, and no dialog
            // opens.
            if (ProfileStrorageUtil.hasSetPaymentPassword()) {
                showPswDialog();
            } else {
                showToast("请先设置支付密码");
            }
        } else if (mPayType == 1) {
            PaymentActivity.start(this, mOrderDetail.payNo, mOrderDetail.totalCost);
        }
    }

    public void showPswDialog() {
        DialogFactory.ShowVertifyPayPasswordDialog(this, new PasswordInputView.InputCompleteListener() {
            @Override
            public void onComplete(String password) {
                showLoading("正在验证...");
                // The password and the order's payNo go to the presenter, which answers through
                // payByBalanceCallbak.
                mPresenter.payByBalance(mPayType, password, mOrderDetail.payNo);
            }
        });
    }

    @Override
    public void onConfirmCallback(boolean success, String msg) {
        hideProgress();
        if (success) {
            showToast(msg);
            // Updates the state locally to FINISHED so the description changes without reloading
            // the order.
            mOrderDetail.orderState = MyOrderTab.FINISHED.status;
            mOrderStateText.setText(mOrderDetail.getOrderStateDesc());
        } else {
            showToast(msg);
        }
    }

    @Override
    public void onQueryOrderDetailCallback(boolean success) {

    }

    @Override
    public void payByBalanceCallbak(boolean success, String msg) {
        hideProgress();
        if (success) {
            showToast("支付成功");
            // A successful balance payment closes the screen instead of updating the state in
            // place.
            finish();
        } else {
            showToast(msg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaymentEvent event) {
        if (event.isSuccess) {
            // A successful payment from the payment page sets the state to DELIVERY and removes the
            // pay button bar.
            mOrderDetail.orderState = MyOrderTab.DELIVERY.status;
            mOrderStateText.setText(mOrderDetail.getOrderStateDesc());
            mBottomLayout.setVisibility(View.GONE);
        }
    }


    public static String tag = OrderDetailActivity.class.getSimpleName();
}
