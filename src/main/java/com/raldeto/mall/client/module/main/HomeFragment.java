/*
 * Builds the home tab: a toolbar whose menu opens notifications, and a three-column grid of
 * feature entries under a HomeHeaderView, where each click launches the matching activity.
 * bindView sets up the widgets, bindData fills the grid and reads the current account, and
 * bindEvent wires the item clicks. On resume or when shown again, it asks HomePresenter for
 * account finances, the day's red-star value and the banners. The callbacks fill the header and
 * keep the stress-money and shopping-pea accounts, which later clicks pass on to their activities.
 * An EventBus event refreshes the header's nickname and avatar.
 */
package com.raldeto.mall.client.module.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.raldeto.common.status.StatusBarUtil;
import com.raldeto.common.util.DateUtil;
import com.raldeto.mall.client.App;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpFragment;
import com.raldeto.mall.client.event.UpdateNickHeadEvent;
import com.raldeto.mall.client.manager.UserManager;
import com.raldeto.mall.client.module.basic.bean.AccountExtendDTO;
import com.raldeto.mall.client.module.basic.bean.CardholderUser;
import com.raldeto.mall.client.module.home.BuyBackActivity;
import com.raldeto.mall.client.module.home.DirectDonationActivity;
import com.raldeto.mall.client.module.home.DroveActivity;
import com.raldeto.mall.client.module.home.RecommendActivity;
import com.raldeto.mall.client.module.home.NotificationActivity;
import com.raldeto.mall.client.module.home.RedStarActivity;
import com.raldeto.mall.client.module.home.ShoppingPeaActivity;
import com.raldeto.mall.client.module.home.StressMoneyActivity;
import com.raldeto.mall.client.module.home.bean.RedStarValueDTO;
import com.raldeto.mall.client.module.main.adapter.HomeItemAdapter;
import com.raldeto.mall.client.module.main.bean.BannerBean;
import com.raldeto.mall.client.module.main.bean.HomeItem;
import com.raldeto.mall.client.module.main.contract.HomeContract;
import com.raldeto.mall.client.module.main.presenter.HomePresenter;
import com.raldeto.mall.client.module.main.view.HomeHeaderView;
import com.raldeto.mall.client.widget.GridDividerWithoutHeaderItemDecoration;
import com.raldeto.mall.client.widget.ToolBarX;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseMvpFragment<HomeContract.Presenter> implements HomeContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private ToolBarX mToolbarX;
    private HomeItemAdapter mAdapter;
    private HomeHeaderView mHeaderView;
    private RxPermissions mRxPermissions;
    private AccountExtendDTO mAccountExtendDTO;
    /**
     * Both are set by onQueryAccountFinance from accounts of type 3 and 7. Each stays null until a
     * finance response contains that type, and whatever is held at click time is handed to the
     * activities started in bindEvent.
     */
    private CardholderUser mStressCardholderUser,
            mPeaCardholderUser;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the fragment as having an options menu; the menu that is actually shown is
        // inflated into the toolbar in bindView.
        setHasOptionsMenu(true);
    }

    @Override
    protected void bindView(View view) {

        mToolbarX = new ToolBarX(toolbar);
        StatusBarUtil.stretchHeadNavigation(toolbar, R.dimen.actionBarHeight);
        // The chain inflates menu_simple_layout and renames its menu_more item. The listener below
        // opens NotificationActivity for any menu item clicked, because it never checks the item
        // id.
        mToolbarX.setTitle("首页")
                .setDisplayHomeAsUpEnabled(false)
                .inflateMenu(R.menu.menu_simple_layout)
                .getMenu()
                .findItem(R.id.menu_more)
                .setTitle("通知");
        mToolbarX.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                NotificationActivity.start(mContext);
                return true;
            }
        });
        // Three columns, so the seven items added in bindData fill three rows.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,3);
        recyclerView.setLayoutManager(layoutManager);
        GridDividerWithoutHeaderItemDecoration itemDecoration = new GridDividerWithoutHeaderItemDecoration(mContext,1,1);
        // Both directions use the same 1dp divider drawable.
        itemDecoration.setHorizontalDivider(ContextCompat.getDrawable(mContext,R.drawable.item_divider_1dp));
        itemDecoration.setVerticalDivider(ContextCompat.getDrawable(mContext,R.drawable.item_divider_1dp));
        recyclerView.addItemDecoration(itemDecoration);
        mAdapter = new HomeItemAdapter();
        mHeaderView = new HomeHeaderView(mContext);
        // The header is added before the adapter is attached, so it sits above the grid from the
        // first layout onward.
        mAdapter.addHeaderView(mHeaderView);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void bindData() {
        // The third HomeItem argument is the type switched on in bindEvent. List order is display
        // order, so types are not sequential (6 is third).
        List<HomeItem> list = new ArrayList<>();
        list.add(new HomeItem(R.string.home_star, R.drawable.ic_home_my_star,HomeItem.TYPE_RED_STAR));
        list.add(new HomeItem(R.string.home_money, R.drawable.pay_balance,HomeItem.TYPE_STRESS_MONEY));
        list.add(new HomeItem(R.string.home_my_pea, R.drawable.ic_home_my_stress_money,HomeItem.TYPE_MY_PEA));
        list.add(new HomeItem(R.string.home_donation, R.drawable.ic_home_direct_donate,HomeItem.TYPE_VERTICAL_DONATION));
        list.add(new HomeItem(R.string.home_trade, R.drawable.ic_home_buy_back,HomeItem.TYPE_TRADE_IN));
        list.add(new HomeItem(R.string.home_recommend, R.drawable.ic_home_recommend,HomeItem.TYPE_RECOMMEND));
        list.add(new HomeItem(R.string.home_drove, R.drawable.ic_home_drove,HomeItem.TYPE_PRESENTED));
        mAdapter.addData(list);
        // Kept here because onResume and onHiddenChanged read its accountId for every finance
        // query.
        mAccountExtendDTO = UserManager.getInstance().getAccountProvider();
        mRxPermissions = new RxPermissions(mActivity);
        // Requests storage and coarse-location permissions. The subscribe has no consumer, so
        // nothing in this class acts on the grant result.
        mRxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE","android.permission.ACCESS_COARSE_LOCATION")
        .subscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mPeaCardholderUser stays null until a finance response includes a type-7 account, so
        // each resume repeats all three queries until then. After that, only onHiddenChanged
        // refreshes them.
        if(mPeaCardholderUser == null){
            mPresenter.queryAccountFinance(mAccountExtendDTO.accountId);
            // The day key is App.getServerTimestamp() formatted as yyyy-MM-dd, so the query
            // follows server time rather than the device clock.
            mPresenter.queryRedStarValue(DateUtil.format(App.getServerTimestamp(),"yyyy-MM-dd"));
            mPresenter.queryBannerInfo();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible again after being hidden, and unlike
        // onResume it refreshes without any condition.
        if(!hidden){
            mPresenter.queryAccountFinance(mAccountExtendDTO.accountId);
            mPresenter.queryRedStarValue(DateUtil.format(App.getServerTimestamp(),"yyyy-MM-dd"));
            mPresenter.queryBannerInfo();
        }
    }

    @Override
    protected void bindEvent() {
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter helper, View view, int position) {
                // The cast holds because the adapter's data is the HomeItem list added in
                // bindData.
                HomeItem item = (HomeItem) helper.getData().get(position);
                switch (item.type){
                    case HomeItem.TYPE_RED_STAR:
                        RedStarActivity.start(mContext);
                        break;
                    case HomeItem.TYPE_STRESS_MONEY:
                        // Stress money, donation and trade-in all receive mStressCardholderUser;
                        // if the finance callback has not yet matched a type-3 account, they get
                        // null.
                        StressMoneyActivity.start(mContext,mStressCardholderUser);
                        break;
                    case HomeItem.TYPE_RECOMMEND:
                        RecommendActivity.start(mContext);
                        break;
                    case HomeItem.TYPE_VERTICAL_DONATION:
                        DirectDonationActivity.start(mContext,mStressCardholderUser);
                        break;
                    case HomeItem.TYPE_TRADE_IN:
                        BuyBackActivity.start(mContext,mStressCardholderUser);
                        break;
                    case HomeItem.TYPE_PRESENTED:
                        DroveActivity.start(mContext);
                        break;
                    case HomeItem.TYPE_MY_PEA:
                        ShoppingPeaActivity.start(mContext,mPeaCardholderUser);
                        break;
                }
            }
        });
    }

    @Override
    protected void bindMvp() {
        // The presenter is created only once, but onAttach runs on every call to bindMvp.
        if(mPresenter == null)mPresenter = new HomePresenter(this);
        mPresenter.onAttach();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onQueryBannerCallback(List<BannerBean> list) {
        mHeaderView.bindBanner(list);
    }

    @Override
    public void onQueryAccountFinance(List<CardholderUser> list, String errorMsg) {
        // A null list means the query failed. Only a fixed toast is shown, and the header keeps
        // its previous contents.
        if(list!= null){
            mHeaderView.bindAccountFinance(list);
            // Accounts of other types are ignored. If two accounts share a type, the later one in
            // the list wins; for example, types [3, 7, 3] leave mStressCardholderUser as the third
            // entry.
            for(int i =0 ; i < list.size(); i++){
                CardholderUser user = list.get(i);
                // account type 3: stress money, 7: shopping pea
                switch (user.accountType){
                    case 3:
                        mStressCardholderUser = user;
                        break;
                    case 7:
                        mPeaCardholderUser = user;
                        break;
                }
            }
        }else {
            showToast("账户信息获取失败");
        }
    }

    @Override
    public void onQueryRedStarValueCallback(List<RedStarValueDTO> list,String result) {
        // Passes the list to the header unchanged, with no null check in this method.
        mHeaderView.bindRedStarValue(list);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the header can redraw directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateNickHeadEvent event){
        mHeaderView.refreshNickHead();
    }
}
