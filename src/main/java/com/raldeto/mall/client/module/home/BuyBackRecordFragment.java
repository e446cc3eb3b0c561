/*
 * Shows a paged, filterable list of buy-back records together with a total handed in at creation.
 * newInstance stores the total in the arguments, onCreate reads it back, and bindView shows it and
 * builds a one-column picker of status filters. Picking an option sets condition and calls
 * forceRefresh. The next getRequestBuild passes condition, page and page size to the presenter.
 * handleListPageDataResult parses each response and advances page, so those two methods share the
 * page counter, and a refresh resets it to 1. Tapping a row opens BuyBackRecordDetailActivity for
 * that record.
 */
package com.raldeto.mall.client.module.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.raldeto.common.http.builder.RequestBuilder;
import com.raldeto.common.util.HSON;
import com.raldeto.common.util.MoneyUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseRefreshFragment;
import com.raldeto.mall.client.http.PageResult;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.module.basic.bean.SimpleOption;
import com.raldeto.mall.client.module.home.adapter.BuyBackRecordAdapter;
import com.raldeto.mall.client.module.home.bean.BuyBackRecord;
import com.raldeto.mall.client.module.home.contract.BuyBackRecordContract;
import com.raldeto.mall.client.widget.DefaultDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 回购记录
 */
public class BuyBackRecordFragment extends BaseRefreshFragment<BuyBackRecord, BuyBackRecordAdapter, BuyBackRecordContract.Presenter> implements BuyBackRecordContract.View {

    public static String tag = BuyBackRecordActivity.class.getSimpleName();

    @BindView(R.id.tv_stress_money)
    TextView mTvStressMoney;
    @BindView(R.id.tv_real_stress_money)
    TextView mTvRealStressMoney;
    @BindView(R.id.tv_type)
    TextView mTvType;
    /**
     * Read from the arguments in onCreate. It defaults to 0 when the key is absent.
     */
    private long total;

    public static final int PAGE_SIZE = 20;

    /**
     * Status id sent with each request. Null matches the first, "全部明细" option and is the value
     * before any pick.
     */
    private String condition = null;

    /**
     * One-based page number. getRequestBuild resets it and handleListPageDataResult advances it.
     */
    private int page = 1;

    public static BuyBackRecordFragment newInstance(long total) {

        BuyBackRecordFragment fragment = new BuyBackRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("total", total);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments to have been set, as newInstance does. A fragment built any other way
        // has no bundle to read.
        total = getArguments().getLong("total", 0L);
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_buy_back_record;
    }

    @Override
    public void setPresenter(@NonNull BuyBackRecordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected BuyBackRecordAdapter createAdapter() {
        return new BuyBackRecordAdapter();
    }

    @Override
    public RequestBuilder getRequestBuild(boolean refresh) {
        // A refresh always starts again from the first page, including the reload after a filter
        // change.
        if (refresh)
            page = 1;
        return mPresenter.createBuybackRequestBuild(condition, page, getPageSize());
    }

    @Nullable
    @Override
    protected RecyclerView.ItemDecoration createDefaultItemDecoration() {
        return new DefaultDecoration(mContext, R.dimen.dimenDividerHeight);
    }

    private List<SimpleOption> mOptionList;
    private OptionsPickerView mOptionView;

    @Override
    protected void bindView(View mView) {
        super.bindView(mView);

        // Each option pairs a label with the status id that becomes condition. The ids run from
        // "1" to "4", and the first option uses null.
        mOptionList = new ArrayList<>(0);
        mOptionList.add(new SimpleOption("全部明细", null));
        mOptionList.add(new SimpleOption("等待处理", "1"));
        mOptionList.add(new SimpleOption("处理中", "2"));
        mOptionList.add(new SimpleOption("提现成功", "3"));
        mOptionList.add(new SimpleOption("提现失败", "4"));
        mOptionView = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The callback's first index selects the option. The label is shown and its id
                // stored before forceRefresh, so the reload uses the new condition.
                mTvType.setText(mOptionList.get(options1).getPickerViewText());
                condition = mOptionList.get(options1).id;
                forceRefresh();
            }
        }).setTitleText("查询条件")
                .setTextColorCenter(ContextCompat.getColor(mContext, R.color.theme))
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .build();

        mOptionView.setNPicker(mOptionList, null, null);

        // The total is narrowed to int before formatting, so it shows as passed only while it fits
        // in int range.
        mTvStressMoney.setText(MoneyUtil.getMoneyYuan((int) total));
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        getRecyclerView().addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter helper, View view, int position) {
                // Each adapter item is a BuyBackRecord and is passed whole to the detail screen,
                // which reads it back from the intent.
                BuyBackRecordDetailActivity.start(view.getContext(), (BuyBackRecord) helper.getItem(position));
            }
        });

    }

    @Override
    protected Result<PageResult<List<BuyBackRecord>>> handleListPageDataResult(String body) {
        Result<PageResult<List<BuyBackRecord>>> result = HSON.parse(body, new TypeToken<Result<PageResult<List<BuyBackRecord>>>>() {
        });
        // The size check is true for any non-null list. Page therefore advances after every
        // successful response with data, including an empty one.
        if (result.isOk() && result.data != null && result.data.data != null && result.data.data.size() >= 0) {
            page++;
        }
        return result;
    }

    /**
     * Tapping the filter label toggles the picker: it is hidden if showing, otherwise shown.
     */
    @OnClick(R.id.tv_type)
    public void onClick() {
        if (mOptionView.isShowing()) {
            mOptionView.dismiss();
        } else {
            mOptionView.show();
        }
    }
}
