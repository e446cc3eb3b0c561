/*
 * Shows the user's shopping cart as a paged, refreshable list, keeps a running total for the
 * ticked items and sends the ticked items on to order creation. The base refresh fragment asks
 * getRequestBuild for each page request and hands the raw reply to handleListDataResult, which
 * stores the server's cursor in mCursor for the next page. ShoppingCartAdapter owns the selection
 * list and calls back here through OnCartClickListener when a quantity, deletion or tick changes.
 * Quantity changes and deletions go to the server first, and local state and the total only change
 * after a reply marked ok.
 */
package com.raldeto.mall.client.module.goods;

import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.http.builder.RequestBuilder;
import com.raldeto.common.util.HSON;
import com.raldeto.common.util.MoneyUtil;
import com.raldeto.common.util.ToastUtil;
import com.raldeto.mall.client.App;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseRefreshFragment;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.http.SimpleRxCallback;
import com.raldeto.mall.client.module.goods.adapter.ShoppingCartAdapter;
import com.raldeto.mall.client.module.goods.bean.ShoppingCartBean;
import com.raldeto.mall.client.module.goods.bean.ShoppingChartResult;
import com.raldeto.mall.client.module.goods.contract.ShoppingCartContract;
import com.raldeto.mall.client.util.HttpRequestManager;
import com.raldeto.mall.client.widget.dialog.DialogFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartFragment extends BaseRefreshFragment<ShoppingCartBean, ShoppingCartAdapter, ShoppingCartContract.Presenter> implements ShoppingCartContract.View,
        ShoppingCartAdapter.OnCartClickListener {

    public static String tag = ShoppingCartActivity.class.getSimpleName();
    /**
     * The same instance that createAdapter returns to the base class, kept so the listener can be
     * attached to it.
     */
    ShoppingCartAdapter mAdapter;
    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;
    @BindView(R.id.total_price_text)
    TextView mTotalPriceText;
    /**
     * Paging cursor sent with each cart request; "0" is what a refresh restarts from, and later
     * values come from the server's reply.
     */
    String mCursor = "0";

    public static ShoppingCartFragment newInstance() {
        return new ShoppingCartFragment();
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_shopping_chart;

    }

    @Override
    public void setPresenter(@NonNull ShoppingCartContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    protected void bindView(View mView) {
        super.bindView(mView);
    }

    @Override
    protected void bindData() {
        super.bindData();
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // Shows a zero total before any data arrives, in the pay-type-1 style that showTotalPrice
        // also uses.
        setPrice("0");
    }


    @Override
    protected ShoppingCartAdapter createAdapter() {
        mAdapter = new ShoppingCartAdapter();
        // Registering this fragment routes the adapter's quantity, delete, long-press and tick
        // callbacks to the methods below.
        mAdapter.setListener(this);
        return mAdapter;
    }

    @Override
    public RequestBuilder getRequestBuild(boolean refresh) {
        // A refresh restarts from the first page and drops the selection, whose beans it replaces;
        // a load-more keeps the cursor stored by the last handleListDataResult.
        if (refresh) {
            mCursor = "0";
            getAdapter().getSelectCartitems().clear();
            // With the selection just emptied, showTotalPrice falls to its default type 1 and
            // shows a zero total with no icon.
            showTotalPrice();
        }
        return HttpRequestManager.requestShopCart(mCursor);
    }

    @Override
    public void onAdd(int position, ShoppingCartBean shoppingChartBean) {
        // Both onAdd and onMinus only compute the wanted count; the bean itself keeps its old
        // count until the server accepts it in modifyNum.
        int num = shoppingChartBean.count + 1;
        modifyNum(position, shoppingChartBean, num);

    }

    @Override
    public void onMinus(int position, ShoppingCartBean shoppingChartBean) {
        int num = shoppingChartBean.count - 1;
        // No bound is applied here, so a count of 1 is sent as 0.
        modifyNum(position, shoppingChartBean, num);
    }

    /**
     * Sends the new count on an IO thread and handles the reply on the main thread, with a
     * progress indicator covering the call. The bean's count, the row and the total change only
     * when the parsed Result is ok; otherwise the server's msg is toasted. position is the adapter
     * position taken when the user tapped.
     */
    private void modifyNum(final int position, final ShoppingCartBean bean, final int num) {
        showProgress();
        HttpRequestManager.modifyShoppingCartItemNum(bean, num).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleRxCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        hideProgress();
                        Result<Object> result = HSON.parse(s, new TypeToken<Result<Object>>() {
                        });
                        if (result.isOk()) {
                            bean.count = num;
                            getAdapter().notifyItemChanged(position);
                            showTotalPrice();
                        } else {
                            ToastUtil.show(App.get(), result.msg);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        hideProgress();
                        ToastUtil.show(App.get(), "\u00a0修改失败，请稍后重试！");
                    }
                });
    }


    @Override
    public void onDelete(int position, final ShoppingCartBean bean) {
        // Only the dialog's confirm listener calls delete; position is not used, because the row
        // is found again by reloading.
        DialogFactory.getOkCancelDialog(getContext(), "确定要删除吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete(bean.id);
            }
        });


    }

    @Override
    public void onSelectChange() {
        showTotalPrice();
    }

    /**
     * Sums discountPrice times count over the selected beans as an int; for example 500×2 plus
     * 300×1 gives 1300, which MoneyUtil.getMoneyYuan then formats. type is read from the last
     * selected bean. The adapter only adds a bean whose supportPayType matches the first selected
     * one, so every selected bean gives the same value. An empty selection keeps the default 1. A
     * type other than 1, 2 or 3 leaves the text and icon as they were.
     */
    private void showTotalPrice() {
        int totalPrice = 0;
        int type = 1;
        for (ShoppingCartBean bean : getAdapter().getSelectCartitems()) {
            totalPrice += bean.discountPrice * bean.count;
            type = bean.supportPayType;
        }
        switch (type) {
            case 1:
                // Only type 1 goes through setPrice and its sized first character; types 2 and 3
                // show plain text with a leading drawable.
                setPrice(MoneyUtil.getMoneyYuan(totalPrice));
                mTotalPriceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
            case 2:
                mTotalPriceText.setText(MoneyUtil.getMoneyYuan(totalPrice));
                mTotalPriceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pay_coupon, 0, 0, 0);
                break;
            case 3:
                mTotalPriceText.setText(MoneyUtil.getMoneyYuan(totalPrice));
                mTotalPriceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_courtesy_pea, 0, 0, 0);
                break;
        }
    }

    private void setPrice(String price) {
        // Formats the price into the R.string.price resource, then gives the first character of
        // the result the sp_11 text size; the rest keeps the view's own size.
        String string = App.get().getString(R.string.price, price);
        SpannableString spannableString = new SpannableString(string);
        AbsoluteSizeSpan units = new AbsoluteSizeSpan(
                App.get().getResources().getDimensionPixelSize(R.dimen.sp_11)); // 设置字体大小
        spannableString.setSpan(units, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTotalPriceText.setText(spannableString);
    }

    private void delete(String id) {
        showProgress();
        HttpRequestManager.deleteShoppingCartItem(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleRxCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        hideProgress();
                        Result<Object> result = HSON.parse(s, new TypeToken<Result<Object>>() {
                        });
                        if (result.isOk()) {
                            ToastUtil.show(App.get(), "删除成功");
                            // forceRefresh is called first, and the total is then recomputed from
                            // whatever the selection holds at that point.
                            forceRefresh();
                            showTotalPrice();
                        } else {
                            ToastUtil.show(App.get(), result.msg);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        hideProgress();
                        ToastUtil.show(App.get(), "删除失败，请重试");
                    }
                });
    }

    @Override
    protected Result<List<ShoppingCartBean>> handleListDataResult(String data) {
        // The server wraps the list and the cursor in ShoppingChartResult. Only the list and the
        // reply's status go to the base class; the cursor is kept for the next page.
        Result<ShoppingChartResult> result = HSON.parse(data, new TypeToken<Result<ShoppingChartResult>>() {
        });
        Result<List<ShoppingCartBean>> listResult = new Result<>();
        listResult.success = result.success;
        listResult.msg = result.msg;
        // When the reply has no data, the list stays null and mCursor keeps its previous value.
        if (result.data != null) {
            listResult.data = result.data.data;
            mCursor = result.data.cursor;
        }
        return listResult;
    }


    @OnClick(R.id.btn_submit)
    public void onClick() {
        // Copying into a fresh ArrayList gives CreateOrderActivity its own list object, apart from
        // the adapter's live selection; the beans inside are the same objects.
        ArrayList<ShoppingCartBean> list = new ArrayList<>();
        list.addAll(getAdapter().getSelectCartitems());
        if (list == null || list.size() == 0) {
            // With nothing ticked, a toast is shown and no order screen opens.
            ToastUtil.show(App.get(), "请勾选商品");
            return;
        }
        CreateOrderActivity.startWithShoppingCartItems(getActivity(), list);
    }
}
