/*
 * Shows one merchant level's paged red star log under a header of totals, and reloads when the
 * host activity's filter changes. The level comes in as type through newInstance, and role and
 * account id are read from the user manager once in onCreate. Each refresh requests a log page
 * through getRequestBuild and also the totals. The totals arrive in onQueryResult because
 * bindEvent registers this fragment as the repository's callback.
 */
package com.raldeto.mall.client.module.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.http.builder.RequestBuilder;
import com.raldeto.common.util.HSON;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseRefreshFragment;
import com.raldeto.mall.client.base.inte.IPresenter;
import com.raldeto.mall.client.http.PageResult;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.manager.UserManager;
import com.raldeto.mall.client.module.home.adapter.RedStarDetailAdapter;
import com.raldeto.mall.client.module.home.bean.LogDTO;
import com.raldeto.mall.client.module.home.bean.RedStarMenu;
import com.raldeto.mall.client.module.home.bean.ScoreDTO;
import com.raldeto.mall.client.module.home.model.RedStarRepository;
import com.raldeto.mall.client.widget.DefaultDecoration;

import java.util.List;

public class RedStarDetailFragment
        extends BaseRefreshFragment<LogDTO, RedStarDetailAdapter, IPresenter>
        implements RedStarRepository.OnQueryTotalRedStarCallback, RedStarDetailActivity.OnMoreItemClickListener {
    private static final String LOG_TAG = "RedStarDetailFragment";
    private RedStarRepository mRedStarRepository;
    private RedStarDetailHeaderView mHeaderView;

    private int type;
    private int role;
    /**
     * Next page to request: reset to 1 on refresh and advanced in handleListPageDataResult only
     * after a full page.
     */
    private int page = 1;
    private int status = 0;
    private String accountId;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registers for filter selections only when hosted by RedStarDetailActivity.
        if (activity instanceof RedStarDetailActivity) {
            ((RedStarDetailActivity) activity).addOnMoreItemClickListener(this);
        }
    }

    @Override
    protected boolean getRxRequestEnable() {
        return false;
    }

    public static RedStarDetailFragment newInstance(int type) {

        Bundle args = new Bundle();
        RedStarDetailFragment fragment = new RedStarDetailFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 2 if the argument is missing, but getArguments itself must be non-null, so
        // the fragment has to be created through newInstance.
        type = getArguments().getInt("type", 2);

        mRedStarRepository = new RedStarRepository();

        role = UserManager.getInstance().getRole();
        accountId = UserManager.getInstance().getAccountId();

    }

    @Override
    public void extraRefreshNetworkRequest() {
        super.extraRefreshNetworkRequest();
        // Runs alongside the list refresh so the header totals are reloaded too; the answer comes
        // back through onQueryResult.
        mRedStarRepository.queryTotalRedStar(accountId, role, type);
    }

    @Override
    protected void bindView(View mView) {
        super.bindView(mView);
        mHeaderView = new RedStarDetailHeaderView(mContext);

        mHeaderView.bindRole(type);

        getAdapter().addHeaderView(mHeaderView);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden pages stop receiving filter selections and pages that are shown again rejoin; the
        // activity ignores duplicate adds.
        if (hidden) {
            ((RedStarDetailActivity) mActivity).removeMoreListener(this);
        } else {
            ((RedStarDetailActivity) mActivity).addOnMoreItemClickListener(this);
        }
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        mRedStarRepository.setTotalRedStarCallback(this);
    }

    @Override
    protected RedStarDetailAdapter createAdapter() {
        return new RedStarDetailAdapter();
    }

    @Override
    public RequestBuilder getRequestBuild(boolean refresh) {
        if (refresh) page = 1;
        // status 0 means no status filter
        return status == 0
                ? mRedStarRepository.createRedStarRequestBuild(role, type, page, getPageSize())
                : mRedStarRepository.createRedStarRequestBuild(role, type, status, page, getPageSize());
    }

    @Nullable
    @Override
    protected RecyclerView.ItemDecoration createDefaultItemDecoration() {
        return new DefaultDecoration(mContext, R.dimen.dimenDividerHeight);
    }

    @Override
    protected Result<PageResult<List<LogDTO>>> handleListPageDataResult(String body) {
        Result<PageResult<List<LogDTO>>> result = HSON.parse(body, new TypeToken<Result<PageResult<List<LogDTO>>>>() {
        });
        if (result.isOk()) {
            // Advances only when the server reports at least a full page. For example, with a page
            // size of 20, a resultCount of 20 moves page from 1 to 2, while 7 leaves it at 1, so
            // the next load asks for the same page again.
            if (result.data != null && result.data.resultCount >= getPageSize()) {
                page++;
            }
        }
        return result;
    }

    @Override
    public boolean isNeedLazyLoadData() {
        return true;
    }

    @Override
    public void onQueryResult(List<ScoreDTO> list, String message) {
        // A null list is taken as failure and its message is toasted, while the header keeps its
        // old values.
        if (list != null) {
            mHeaderView.bindData(list);
        } else {
            showToast(message);
        }
    }

    @Override
    public void onItemClick(RedStarMenu menu) {
        // Hidden pages ignore the selection; the visible page stores the index so getRequestBuild
        // picks it up, then forces a refresh.
        if (!isHidden()) {
            status = menu.index;
            forceRefresh();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ((RedStarDetailActivity) mActivity).removeMoreListener(this);
    }
}
