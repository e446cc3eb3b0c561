/*
 * Lists the user's bound bank cards, adds new ones through AddBankCardActivity and unbinds cards
 * after a confirmation. The network calls go straight to HttpRequestManager rather than through
 * the presenter. Each request runs on the IO scheduler, and its JSON body is parsed with HSON into
 * a Result. The outcome is applied to the adapter on the main thread. The "choose" extra sets the
 * title and lets a tapped card go back to the caller. A RESULT_OK from the add screen reloads the
 * list.
 */
package com.raldeto.mall.client.module.person;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.util.HSON;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.http.PageResult;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.http.SimpleRxCallback;
import com.raldeto.mall.client.module.person.adapter.BankCardAdapter;
import com.raldeto.mall.client.module.person.bean.BankCardBean;
import com.raldeto.mall.client.module.person.contract.BankCardContract;
import com.raldeto.mall.client.module.person.presenter.BankCardPresenter;
import com.raldeto.mall.client.util.HttpRequestManager;
import com.raldeto.mall.client.widget.DefaultDecoration;
import com.raldeto.mall.client.widget.dialog.DialogFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Bound bank cards: add and unbind. Started for choosing, a tapped card is returned as the
 * Parcelable extra "bank_card".
 */
public class BankCardActivity extends BaseMvpActivity<BankCardPresenter> implements BankCardContract.View, BankCardAdapter.BankCardListener {
    public static String tag = BankCardActivity.class.getSimpleName();
    /**
     * The only request code that onActivityResult checks.
     */
    public static final int REQUEST_ADD = 1;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    BankCardAdapter mAdapter;
    /**
     * Set from the "choose" extra, which only startForChoose puts in.
     */
    private boolean mIsChoose;

    public static void start(Context context) {
        Intent starter = new Intent(context, BankCardActivity.class);
        context.startActivity(starter);
    }

    /**
     * The caller gets RESULT_OK with the tapped card under "bank_card". requestCode is only passed
     * through.
     */
    public static void startForChoose(Activity context, int requestCode) {
        Intent starter = new Intent(context, BankCardActivity.class);
        starter.putExtra("choose", true);
        context.startActivityForResult(starter, requestCode);
    }

    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        // A missing extra reads as false, so start opens the plain management list.
        mIsChoose = intent.getBooleanExtra("choose", false);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_bank_card;
    }

    @NonNull
    @Override
    public BankCardPresenter createPresenter() {
        return new BankCardPresenter(this);
    }

    @Override
    protected void bindView() {
        super.bindView();
        getToolBarX().setTitle(mIsChoose ? "选择银行卡" : "我的银行卡");
        mAdapter = new BankCardAdapter();
        mAdapter.setListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DefaultDecoration(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void bindData() {
        // First load when the screen opens. The same method runs again after a card is added.
        requestBankCards();
    }

    @Override
    protected void bindEvent() {

    }

    /**
     * The first page of 20 cards.
     */
    private void requestBankCards() {
        // Asks for page 1 only. subscribeOn keeps the call off the UI thread, and observeOn brings
        // both callbacks back to it, because both callbacks touch the adapter or show toasts.
        HttpRequestManager.requestBankCardList(1).rxRequest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleRxCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The anonymous TypeToken keeps the nested generic types, so Gson can
                        // build Result<PageResult<List<BankCardBean>>>. result.data.data is the
                        // card list inside the page wrapper.
                        Result<PageResult<List<BankCardBean>>> result = HSON.parse(s, new TypeToken<Result<PageResult<List<BankCardBean>>>>() {
                        });
                        // A reply that parses but is not ok shows the server's msg and leaves the
                        // current list unchanged.
                        if (result.isOk()) {
                            // setNewData replaces the list, so reloading never adds duplicate
                            // rows.
                            mAdapter.setNewData(result.data.data);
                        } else {
                            showToast(result.msg);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // On failure the list shown before the request stays as it was.
                        showToast("获取银行卡失败，请稍后重试！");
                    }
                });
    }

    private void deleteBankCard(final BankCardBean bean) {
        // Deletes by the card's id. bean is final so the callback can later remove that same
        // object.
        HttpRequestManager.deleteBankCardNew(bean.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleRxCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        Result<Object> result = HSON.parse(s, new TypeToken<Result<Object>>() {
                        });
                        if (result.isOk()) {
                            showToast("解绑成功");
                            // Removes by object, not by position, so the right row goes even if
                            // positions shifted while the request was in flight.
                            // List.remove(Object) matches with equals.
                            mAdapter.getData().remove(bean);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            showToast(result.msg);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        showToast("解绑失败，请重试");
                    }
                });
    }

    @OnClick(R.id.add_btn)
    public void onClick() {
        // The add screen returns RESULT_OK on success, and that triggers requestBankCards in
        // onActivityResult.
        AddBankCardActivity.startForResult(this, REQUEST_ADD);
    }

    @Override
    public void onCardDeleteClick(int position, final BankCardBean accountBean) {
        // position is not used here, because deletion goes by the bean.
        DialogFactory.getOkCancelDialog(this, "确定要解绑该银行卡吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteBankCard(accountBean);
            }
        });
    }

    @Override
    public void OnCardClick(int position, BankCardBean accountBean) {
        // Outside choose mode a card tap does nothing.
        if (mIsChoose) {
            Intent data = new Intent();
            data.putExtra("bank_card", accountBean);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the add screen reloads. A cancelled add leaves the list as is.
        if (requestCode == REQUEST_ADD && resultCode == RESULT_OK) {
            requestBankCards();
        }
    }
}
