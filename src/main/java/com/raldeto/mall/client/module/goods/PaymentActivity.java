/*
 * Dialog-sized screen that takes an order's pay number and total and lets the user pick Alipay or
 * WeChat through two checkboxes, at most one of which is checked at a time. It then asks the
 * presenter for third-party payment data. The presenter answers through onPayCallback with a JSON
 * body and the pay type. The body is parsed and either handed to the Alipay SDK in a background
 * task or sent to WeChat as a PayReq. Alipay outcomes are toasted and posted as PaymentEvent, and
 * any successful PaymentEvent received on the main thread closes the screen. Confirm stays
 * disabled while a request is in flight and is enabled again on failure or on resume.
 */
package com.raldeto.mall.client.module.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.reflect.TypeToken;
import com.raldeto.common.thread.ReturnThread;
import com.raldeto.common.util.HSON;
import com.raldeto.common.util.MoneyUtil;
import com.raldeto.common.util.ToastUtil;
import com.raldeto.common.util.UIUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.event.PaymentEvent;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.module.goods.bean.AlipayPayInfo;
import com.raldeto.mall.client.module.goods.bean.OrderPayAppDTO;
import com.raldeto.mall.client.module.goods.bean.PayResult;
import com.raldeto.mall.client.module.goods.bean.WechatPayInfo;
import com.raldeto.mall.client.module.goods.contract.PaymentContract;
import com.raldeto.mall.client.module.goods.presenter.PaymentPresenter;
import com.raldeto.mall.client.util.AppUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentActivity extends BaseMvpActivity<PaymentPresenter> implements PaymentContract.View {
    public static String tag = PaymentActivity.class.getSimpleName();
    @BindView(R.id.priceText)
    TextView mPriceText;
    @BindView(R.id.checkbox_alipay)
    CheckBox mCheckboxAlipay;
    @BindView(R.id.checkbox_wechat)
    CheckBox mCheckboxWechat;
    @BindView(R.id.confirm_btn)
    TextView mConfirmBtn;
    private int mPayType = -1;//1:alipay; 2:wechat
    private OrderPayAppDTO mOrderData;

    public static void start(Context context, OrderPayAppDTO orderData) {
        Intent starter = new Intent(context, PaymentActivity.class);
        starter.putExtra("order", orderData);
        context.startActivity(starter);
    }

    /**
     * The int total is stored as a string, e.g. 1999 becomes "1999", matching the field type read
     * by bindData.
     */
    public static void start(Context context, String payNo, int totalCost) {
        OrderPayAppDTO orderData = new OrderPayAppDTO();
        orderData.payNo = payNo;
        orderData.totalCost = totalCost + "";
        Intent starter = new Intent(context, PaymentActivity.class);
        starter.putExtra("order", orderData);
        context.startActivity(starter);
    }

    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        // Both start methods put the order under the "order" key. Opened without it, mOrderData is
        // null.
        mOrderData = intent.getParcelableExtra("order");
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_payment;
    }

    @NonNull
    @Override
    public PaymentPresenter createPresenter() {
        return new PaymentPresenter(this);
    }

    @Override
    protected void bindData() {
        mPriceText.setText(MoneyUtil.getMoneyYuan(mOrderData.totalCost));
    }

    @Override
    protected void bindView() {
        super.bindView();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Sizes the window to 85% of the screen width and 70% of its height, e.g. 918x1344 on a
        // 1080x1920 display. A touch outside the window closes it.
        layoutParams.width = (int) (outMetrics.widthPixels * .85);
        layoutParams.height = (int) (outMetrics.heightPixels * .7);
        getWindow().setAttributes(layoutParams);
        setFinishOnTouchOutside(true);
    }

    @Override
    protected void bindEvent() {
    }

    @OnClick({R.id.close_btn, R.id.confirm_btn, R.id.wechat_layout, R.id.alipay_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_btn:
                finish();
                break;
            case R.id.confirm_btn:
                // The checks run in order: no method chosen, then WeChat chosen without the WeChat
                // client installed, then the request itself. The type passed is 1 if Alipay is
                // checked, otherwise 2.
                if (!mCheckboxAlipay.isChecked() && !mCheckboxWechat.isChecked()) {
                    showToast("请选择支付方式");
                } else if (mCheckboxWechat.isChecked() && !AppUtil.isWeixinAvilible(this)) {
                    showToast("请先安装微信客户端");
                } else {
                    // Disabling the button blocks duplicate pay requests until a failure path or
                    // onResume enables it again.
                    mConfirmBtn.setEnabled(false);
                    showProgress();
                    mPresenter.payByThird(mOrderData, mCheckboxAlipay.isChecked() ? 1 : 2);
                }
                break;
            case R.id.alipay_layout:
                // Tapping a checked row unchecks it. Tapping an unchecked row checks it and
                // unchecks the other, so at most one method is ever selected.
                if (mCheckboxAlipay.isChecked()) {
                    mCheckboxAlipay.setChecked(false);
                } else {
                    mPayType = 1;
                    mCheckboxWechat.setChecked(false);
                    mCheckboxAlipay.setChecked(true);
                }
                break;
            case R.id.wechat_layout:
                if (mCheckboxWechat.isChecked()) {
                    mCheckboxWechat.setChecked(false);
                } else {
                    mPayType = 2;
                    mCheckboxWechat.setChecked(true);
                    mCheckboxAlipay.setChecked(false);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the button and progress each time the screen returns to the foreground, so the
        // user can retry after leaving it.
        mConfirmBtn.setEnabled(true);
        hideProgress();
    }

    @Override
    public void onPayCallback(String thirdPayDTO, int type, String msg) {
        hideProgress();
        // A null body means the request failed, and msg is shown instead. Type 1 goes to Alipay
        // and any other value to WeChat.
        if (thirdPayDTO != null) {
            if (type == 1) {
                dealWithAlipay(thirdPayDTO);
            } else {
                dealWithWechat(thirdPayDTO);
            }
        } else {
            showToast(msg);
            mConfirmBtn.setEnabled(true);
        }
    }

    /**
     * 处理支付宝返回的数据
     */
    private void dealWithAlipay(String body) {
        Result<AlipayPayInfo> result = HSON.parse(body, new TypeToken<Result<AlipayPayInfo>>() {
        });
        // A body that cannot be parsed and a refusal from the server both allow a retry. On
        // success the button stays disabled while the SDK runs.
        if (result == null) {
            ToastUtil.show(this, "订单创建失败，请重试");
            mConfirmBtn.setEnabled(true);
        } else if (result.isOk()) {
            startAlipay(result.data);
        } else {
            ToastUtil.show(this, result.msg);
            mConfirmBtn.setEnabled(true);
        }
    }

    /**
     * 开始支付宝支付
     */
    private void startAlipay(AlipayPayInfo payInfo) {
        // The order info is read before the task starts. PayTask.pay waits for the Alipay flow to
        // finish, so it runs in doInBackground, and the returned status string is handled in
        // onPostExecute.
        String orderInfo = payInfo.credentia.order_info;
        new ReturnThread<String>() {
            @Override
            public String doInBackground() {
                PayTask alipay = new PayTask(PaymentActivity.this);
                return alipay.pay(orderInfo);
            }

            @Override
            public void onPostExecute(String result) {
                if (!TextUtils.isEmpty(result)) {
                    PayResult payResult = new PayResult(result);
                    if (payResult != null) {
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            showToast("支付成功");
                            // PAY_WAY_ALIPAY marks Alipay. Only a true flag makes onEvent
                            // finish this activity.
                            EventBus.getDefault().post(new PaymentEvent(PaymentEvent.PAY_WAY_ALIPAY, true));
                            UIUtil.hideSoftInput(PaymentActivity.this);
                        } else if (TextUtils.equals(resultStatus, "8000")) {
                            showToast("支付结果确认中");
                            EventBus.getDefault().post(new PaymentEvent(PaymentEvent.PAY_WAY_ALIPAY, false));
                        } else {
                            showToast("支付失败");
                            EventBus.getDefault().post(new PaymentEvent(PaymentEvent.PAY_WAY_ALIPAY, false));
                        }
                    } else {
                        showToast("支付失败");
                        EventBus.getDefault().post(new PaymentEvent(PaymentEvent.PAY_WAY_ALIPAY, false));
                    }
                } else {
                    // An empty SDK result counts as a failure.
                    showToast("支付失败");
                    EventBus.getDefault().post(new PaymentEvent(PaymentEvent.PAY_WAY_ALIPAY, false));
                }
            }
        }.start();
    }

    /**
     * 处理微信支付返回的结果
     */
    private void dealWithWechat(String body) {
        // Uses the same three-way handling as dealWithAlipay, but with the WeChat payload type.
        Result<WechatPayInfo> result = HSON.parse(body, new TypeToken<Result<WechatPayInfo>>() {
        });
        if (result == null) {
            ToastUtil.show(this, "订单创建失败，请重试");
            mConfirmBtn.setEnabled(true);
        } else if (result.isOk()) {
            startWechat(result.data);
        } else {
            ToastUtil.show(this, result.msg);
            mConfirmBtn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Turns off the transition animation for this screen's exit.
        overridePendingTransition(0, 0);
    }

    /**
     * 调起微信支付
     */
    private void startWechat(WechatPayInfo payInfo) {
        // The server-supplied appid is registered before the request is sent. Every PayReq field
        // is copied from the server's credentia. This method posts no PaymentEvent itself.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp(payInfo.credentia.appid);
        PayReq request = new PayReq();
        request.appId = payInfo.credentia.appid;
        request.partnerId = payInfo.credentia.partnerid;
        request.prepayId = payInfo.credentia.prepayid;
        request.packageValue = payInfo.credentia.package_value;
        request.nonceStr = payInfo.credentia.noncestr;
        request.timeStamp = payInfo.credentia.timestamp;
        request.sign = payInfo.credentia.sign;
        msgApi.sendReq(request);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final PaymentEvent event) {
        // Any successful event closes the screen, whatever its pay way.
        if (event.isSuccess) finish();
    }

}
