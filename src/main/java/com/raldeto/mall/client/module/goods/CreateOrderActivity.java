/*
 * An order checkout screen. It builds a cart list either from passed cart items or from a single
 * goods detail with quantity one. It shows that list with an address header and a payment footer,
 * and recomputes goods total plus delivery fee after every quantity change or deletion. mPayType,
 * taken from the first item, controls the price display, whether submit starts enabled, and how
 * payment proceeds. Submitting needs an address; balance types 2 and 3 then go through a password
 * dialog, type 1 goes to PaymentActivity, and a successful payment opens MyOrderActivity and
 * closes this screen.
 */
package com.raldeto.mall.client.module.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldeto.common.util.MoneyUtil;
import com.raldeto.common.util.ToastUtil;
import com.raldeto.mall.client.App;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.event.PaymentEvent;
import com.raldeto.mall.client.module.basic.bean.CardholderUser;
import com.raldeto.mall.client.module.goods.adapter.CreateOrderCartAdapter;
import com.raldeto.mall.client.module.goods.bean.GoodsDetailBean;
import com.raldeto.mall.client.module.goods.bean.OrderPayAppDTO;
import com.raldeto.mall.client.module.goods.bean.ShoppingCartBean;
import com.raldeto.mall.client.module.goods.bean.TranportInfoBean;
import com.raldeto.mall.client.module.goods.contract.CreateOrderContract;
import com.raldeto.mall.client.module.goods.presenter.CreateOrderPresenter;
import com.raldeto.mall.client.module.person.AddressListActivity;
import com.raldeto.mall.client.module.person.MyOrderActivity;
import com.raldeto.mall.client.module.person.bean.AddressBean;
import com.raldeto.mall.client.util.ProfileStrorageUtil;
import com.raldeto.mall.client.widget.DefaultDecoration;
import com.raldeto.mall.client.widget.PasswordInputView;
import com.raldeto.mall.client.widget.dialog.DialogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateOrderActivity extends BaseMvpActivity<CreateOrderPresenter> implements CreateOrderContract.View, CreateOrderCartAdapter.OnCartClickListener {

    public static String tag = CreateOrderActivity.class.getSimpleName();
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.total_price_text)
    TextView totalPriceText;
    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;
    /**
     * Request code matched in onActivityResult when the address list returns a choice.
     */
    public static final int REQUEST_ADDRESS = 1;
    List<ShoppingCartBean> mList;
    /**
     * Stays -1 if the list is empty. Otherwise it is the first item's supportPayType, and items
     * after the first are not consulted.
     */
    private int mPayType = -1;

    CreateOrderHeader mHeader;
    CreateOrderFooter mFooter;
    CreateOrderCartAdapter mAdapter;

    AddressBean mAddress;

    /**
     * Goods subtotal plus delivery fee, as last computed by showTotalPrice.
     */
    private int mTotalPrice = 0;


    public static void startWithShoppingCartItems(Context context, ArrayList<ShoppingCartBean> list) {
        Intent intent = new Intent(context, CreateOrderActivity.class);
        intent.putParcelableArrayListExtra("list", list);
        context.startActivity(intent);
    }

    public static void startWithGoodsDetailBean(Context context, GoodsDetailBean goodsDetailBean) {
        Intent intent = new Intent(context, CreateOrderActivity.class);
        intent.putExtra("bean", goodsDetailBean);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        // The "list" extra takes precedence. Only when it is absent is the "bean" extra converted
        // into a one-item list.
        mList = intent.getParcelableArrayListExtra("list");
        if (mList == null) {
            GoodsDetailBean goodsDetailBean = intent.getParcelableExtra("bean");
            ShoppingCartBean shoppingChartBean = new ShoppingCartBean();
            // Sale attributes are copied as name/value pairs. When the detail has none,
            // cartItemAttrs is left unset.
            if (goodsDetailBean != null && goodsDetailBean.saleAttributes != null) {
                ArrayList<ShoppingCartBean.CartItemAttrsBean> cartList = new ArrayList<>();
                for (GoodsDetailBean.SaleAttributesBean saleBean : goodsDetailBean.saleAttributes) {
                    ShoppingCartBean.CartItemAttrsBean cartItemAttrsBean = new ShoppingCartBean.CartItemAttrsBean();
                    cartItemAttrsBean.attributeName = saleBean.attributeName;
                    cartItemAttrsBean.value = saleBean.value;
                    cartList.add(cartItemAttrsBean);
                }
                shoppingChartBean.cartItemAttrs = cartList;
            }
            // A direct purchase always starts at count 1. The cart's cover images come from the
            // goods' detail images.
            shoppingChartBean.count = 1;
            shoppingChartBean.goodsId = goodsDetailBean.id;
            shoppingChartBean.discountPrice = goodsDetailBean.discountPrice;
            shoppingChartBean.supportPayType = goodsDetailBean.supportPayType;
            shoppingChartBean.goodsName = goodsDetailBean.goodsName;
            shoppingChartBean.appCoverImages = goodsDetailBean.appDetailImages;
            shoppingChartBean.transportList = goodsDetailBean.transportList;
            mList = new ArrayList<>();
            mList.add(shoppingChartBean);
        }

        if (mList.size() > 0) {
            mPayType = mList.get(0).supportPayType;
        }
    }


    @Override
    public int setLayoutId() {
        return R.layout.activity_create_order;
    }

    @NonNull
    @Override
    public CreateOrderPresenter createPresenter() {
        return new CreateOrderPresenter(this);
    }

    @Override
    protected void bindData() {
        // Both results come back through the View callbacks refeshDefaultAddress and
        // setFinanceInfo.
        mPresenter.queryDefaultAddress();
        mPresenter.queryFinanceInfo();
    }

    @Override
    public void refeshDefaultAddress(AddressBean addressBean) {
        // The default address replaces whatever address is currently held, including one picked
        // from the list.
        mAddress = addressBean;
        mHeader.setAddress(mAddress);
    }

    @Override
    protected void bindEvent() {
        getToolBarX().setTitle("订单结算");
        // The header and footer are added to the adapter below, so adapter positions are shifted
        // by one for the header.
        mHeader = new CreateOrderHeader(this);
        mFooter = new CreateOrderFooter(this);

        mAdapter = new CreateOrderCartAdapter();
        mAdapter.setListener(this);
        mAdapter.setNewData(mList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DefaultDecoration(this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));


        //初始化footer
        mFooter.setSupportPayway(mList.get(0).supportPayType);

        //添加headerView和底部
        mAdapter.addHeaderView(mHeader);
        mAdapter.addFooterView(mFooter);

        //进入收货地址列表选择地址
        mHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddressListActivity.startForResult(CreateOrderActivity.this, REQUEST_ADDRESS);
            }
        });

        //设置地址
        mHeader.setAddress(null);

        mFooter.setListener(new CreateOrderFooter.OnFooterClickListener() {
            @Override
            public void onCheck(int type, CheckBox checkBox) {
                // Footer type 3 pairs with pay type 2 and type 7 with pay type 3. Submit is
                // enabled only for a checked box of the matching pair, and any other check or
                // uncheck disables it.
                if (type == 3 && mPayType == 2 && checkBox.isChecked()) {
                    mBtnSubmit.setEnabled(true);
                } else if (type == 7 && mPayType == 3 && checkBox.isChecked()) {
                    mBtnSubmit.setEnabled(true);
                } else {
                    mBtnSubmit.setEnabled(false);
                }
            }
        });
        showTotalPrice();
        // Cash orders (type 1) can be submitted at once. Every other type stays disabled until the
        // footer listener enables it.
        if (mPayType != 1) {
            mBtnSubmit.setEnabled(false);
        }
    }

    @Override
    public void setFinanceInfo(List<CardholderUser> financeInfo) {
        // The footer receives the balance data it shows for the balance payment choices.
        mFooter.setBalanceInfo(financeInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result is ignored, and only REQUEST_ADDRESS is handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADDRESS:
                    // A result without an address keeps the previous selection.
                    AddressBean bean = data.getParcelableExtra("address");
                    if (bean != null) {
                        mAddress = bean;
                        mHeader.setAddress(mAddress);
                    }
                    break;
            }
        }
    }

    @Override
    public void onAdd(int position, ShoppingCartBean bean) {
        // The bean is changed in place, so the adapter row and the total both reflect the new
        // count.
        bean.count++;
        mAdapter.notifyItemChanged(position);
        showTotalPrice();
    }

    @Override
    public void onMinus(int position, ShoppingCartBean bean) {
        // Mirrors onAdd with a decrement; the row and the total are refreshed the same way.
        bean.count--;
        mAdapter.notifyItemChanged(position);
        showTotalPrice();
    }

    @Override
    public void onDelete(int position, ShoppingCartBean bean) {
        // position 含头部，减去头部所占的一项
        mAdapter.getData().remove(position - 1);
        // A full refresh is used because every row after the removed one shifts up.
        mAdapter.notifyDataSetChanged();
        showTotalPrice();
    }

    /**
     * Sums price times count over the adapter's list and adds the delivery fee. For example, items
     * at 1500 x2 and 800 x1 give 3800, and a fee of 100 makes mTotalPrice 3900.
     */
    public void showTotalPrice() {
        int totalPrice = 0;
        for (ShoppingCartBean bean : mAdapter.getData()) {
            totalPrice += bean.discountPrice * bean.count;
        }

        // The fee is computed from mList rather than from the adapter data read above.
        int deliveryFee = getDeliveryFee();
        mFooter.setPriceInfo(deliveryFee, totalPrice);
        mTotalPrice = totalPrice + deliveryFee;
        // A pay type outside 1 to 3 updates mTotalPrice but leaves the displayed text unchanged.
        switch (mPayType) {
            case 1://现金
                setPrice(MoneyUtil.getMoneyYuan(mTotalPrice));

                break;
            case 2://卓福币
                totalPriceText.setText(MoneyUtil.getMoneyYuan(mTotalPrice));
                // The balance types show the amount with an icon to its left instead of the
                // currency string used for cash.
                totalPriceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pay_coupon, 0, 0, 0);

                break;
            case 3://卓豆支付
                totalPriceText.setText(MoneyUtil.getMoneyYuan(mTotalPrice));
                totalPriceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_courtesy_pea, 0, 0, 0);

                break;
        }
    }

    /**
     * Groups lines by goodsId, sums each group's subtotal, and charges each group its transport
     * price unless the subtotal has reached fullFree. For example, goods A with lines of 1000 and
     * 300 totals 1300; with fullFree 2000 and price 100 it adds 100, while at 2000 or more it adds
     * nothing.
     */
    private int getDeliveryFee() {
        //计算运费
        HashMap<String, Integer> map = new HashMap<>();
        HashMap<String, TranportInfoBean> transportMap = new HashMap<>();
        for (ShoppingCartBean cartBean : mList) {
            int price = 0;
            if (map.containsKey(cartBean.goodsId)) {
                price = map.get(cartBean.goodsId);
            }
            price += MoneyUtil.getMultiplyResult("" + cartBean.discountPrice, "" + cartBean.count);
            map.put(cartBean.goodsId, price);
            if (cartBean.transportList != null && cartBean.transportList.size() > 0) {
                // A later line of the same goods with a non-empty transport list replaces the
                // earlier entry, and only the first entry of that list is used.
                transportMap.put(cartBean.goodsId, cartBean.transportList.get(0));
            }
        }
        //处理运送信息
        int deliveryFee = 0;
        for (String goodsId : map.keySet()) {
            int summry = map.get(goodsId);
            TranportInfoBean tranportInfo = transportMap.get(goodsId);
            // The fee applies only while fullFree is strictly above the subtotal. Goods with no
            // transport entry add nothing.
            if (tranportInfo != null && tranportInfo.fullFree > summry) {
                deliveryFee += tranportInfo.price;
            }
        }

        return deliveryFee;
    }

    private void setPrice(String price) {
        // Formats the amount into the price string resource, then shrinks its first character to
        // the sp_11 size.
        String string = App.get().getString(R.string.price, price);
        SpannableString spannableString = new SpannableString(string);
        spannableString.setSpan(new AbsoluteSizeSpan(App.get().getResources().getDimensionPixelSize(R.dimen.sp_11)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        totalPriceText.setText(spannableString);
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        // Without a chosen address nothing is sent. Otherwise the loading indicator stays up until
        // a callback hides it.
        if (mAddress == null) {
            ToastUtil.show(this, "请选择收货地址！");
        } else {
            showLoading("正在发送...");
            mPresenter.createOrder(mAddress, mList);
        }
    }

    @Override
    public void creatOrderCallback(boolean success, String msg) {
        // Progress is hidden whether or not the order succeeded; only a failure shows the message.
        hideProgress();
        if (!success) {
            showToast(msg);
        }
    }

    @Override
    public void payByBalanceCallbak(boolean success, String msg) {
        // On success the user lands on the order list and checkout is closed; on failure the
        // screen stays open with the message.
        hideProgress();
        if (success) {
            showToast("支付成功");
            MyOrderActivity.start(this);
            finish();
        } else {
            showToast(msg);
        }
    }

    @Override
    public void showPay(OrderPayAppDTO data) {
        // Balance payments need a payment password to be set first, or only a toast is shown. Cash
        // goes to PaymentActivity, and a pay type of -1 does nothing.
        if (mPayType == 2 || mPayType == 3) {//卓福币或卓豆支付
            if (ProfileStrorageUtil.hasSetPaymentPassword()) {
                showPswDialog(data);
            } else {
                showToast("请先设置支付密码");
            }
        } else if (mPayType == 1) {//第三方支付
            PaymentActivity.start(this, data);
        }
    }

    public void showPswDialog(final OrderPayAppDTO data) {
        // Once the password is fully entered, the loading indicator is shown and the password is
        // sent with the current pay type and order data. The result arrives in
        // payByBalanceCallbak.
        DialogFactory.ShowVertifyPayPasswordDialog(this, new PasswordInputView.InputCompleteListener() {
            @Override
            public void onComplete(String passWord) {
                showLoading("正在验证...");
                mPresenter.payByBalance(mPayType, passWord, data);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaymentEvent event) {
        // Only a successful payment event leaves this screen; a failed one keeps checkout open.
        if (event.isSuccess) {
            MyOrderActivity.start(this);
            finish();
        }
    }
}
