/*
 * Screen that lists cities from the local city database and lets the user pick one. bindData loads
 * level-2 cities on an IO thread, sorts them by letter on the main thread and shows them in the
 * main list. The slide bar scrolls that list to a letter's section and flashes the letter in a tip
 * view. Typing a query filters the loaded cities by name into a second list, which replaces the
 * main content while the query is non-empty. A tap in either list stores the city through
 * ProfileStrorageUtil, sets RESULT_OK and finishes.
 */
package com.raldeto.mall.client.module.merchant;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.db.city.City;
import com.raldeto.mall.client.db.city.CityDBManager;
import com.raldeto.mall.client.module.merchant.adapter.CitySelectionAdapter;
import com.raldeto.mall.client.module.merchant.contract.CitySelectionContract;
import com.raldeto.mall.client.module.merchant.presenter.CitySelectionPresenter;
import com.raldeto.mall.client.util.ProfileStrorageUtil;
import com.raldeto.mall.client.widget.MaterialSlideBar;
import com.raldeto.mall.client.widget.TextWatcherAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * All cities by initial letter, with a name query; the chosen city is stored as the current city
 * and the screen returns RESULT_OK.
 */
public class CitySelectionActivity extends BaseMvpActivity<CitySelectionPresenter> implements CitySelectionContract.View {
    @BindView(R.id.edit_query)
    EditText mEditQuery;
    @BindView(R.id.tv_query_label)
    TextView mTvQueryLabel;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.slideBar)
    MaterialSlideBar mSlideBar;
    @BindView(R.id.tv_tip)
    TextView mTipView;
    @BindView(R.id.recyclerViewSecond)
    RecyclerView mRecyclerViewSecond;
    @BindView(R.id.recyclerViewContent)
    FrameLayout mRecyclerViewContent;

    /**
     * Holds the full sorted city list; both the query filter and the slide bar read from it.
     */
    private CitySelectionAdapter mAdapter;
    /**
     * Holds only the cities matching the current query, shown in the second list.
     */
    private CitySelectionAdapter mQueryAdapter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_city_selection;
    }

    @NonNull
    @Override
    public CitySelectionPresenter createPresenter() {
        return new CitySelectionPresenter(this);
    }

    @Override
    protected void bindView() {
        super.bindView();
        getToolBarX().setTitle("选择城市");
        mAdapter = new CitySelectionAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mQueryAdapter = new CitySelectionAdapter();
        mRecyclerViewSecond.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewSecond.setAdapter(mQueryAdapter);
    }

    @Override
    protected void bindData() {
        // Queries cities by level 2 and a null id on an IO thread and delivers them on the main
        // thread, so the adapter can be updated directly.
        CityDBManager.getManager().queryCitysByLevelAndId(2, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<City>>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull List<City> cities) throws Exception {
                // Cities are ordered by the string form of letter, e.g. "A" before "B", which
                // groups them into the sections the slide bar jumps to. Collections.sort is
                // stable, so cities with the same letter keep the order in which they were loaded.
                Collections.sort(cities, new Comparator<City>() {
                    @Override
                    public int compare(City a, City b) {
                        return String.valueOf(a.letter).compareTo(String.valueOf(b.letter));
                    }
                });
                mAdapter.setNewData(cities);
            }
        });
    }

    @Override
    protected void bindEvent() {
        // One listener serves both lists. getItem is called on the adapter of whichever list was
        // tapped, so a tap in the query list picks from the filtered cities.
        OnItemClickListener listener = new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProfileStrorageUtil.setCurrentCity((City) adapter.getItem(position));
                // The caller gets RESULT_OK with no data and must read the chosen city back from
                // ProfileStrorageUtil.
                setResult(Activity.RESULT_OK);
                finish();
            }
        };
        mRecyclerView.addOnItemTouchListener(listener);
        mRecyclerViewSecond.addOnItemTouchListener(listener);

        // Each letter change shows the letter in the tip view, then scrolls the main list so that
        // the position the adapter reports for that letter sits at the top with offset 0.
        mSlideBar.setOnLetterChangeListener(new MaterialSlideBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                mTipView.setText(letter);
                mTipView.setVisibility(View.VISIBLE);
                // Removing the pending hide first restarts the 500 ms timer, so the tip stays
                // visible while the letter keeps changing and hides half a second after the last
                // change.
                mTipView.removeCallbacks(mHideTip);
                mTipView.postDelayed(mHideTip, 500);
                ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(mAdapter.getSelectionPosition(letter), 0);
            }
        });

        mEditQuery.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming makes a query of only spaces count as empty, which brings the main list
                // back.
                String key = s.toString().trim();
                List<City> result = new ArrayList<>();
                // Each keystroke scans the full list in mAdapter again instead of narrowing the
                // previous result, so deleting characters widens the matches again.
                for (City city : mAdapter.getData()) {
                    // An empty key adds nothing, and cities with a null name are skipped.
                    if (key.length() > 0 && city.name != null && city.name.contains(key)) {
                        result.add(city);
                    }
                }
                mQueryAdapter.setNewData(result);
                // The second list and the main content swap visibility, so only one of them shows
                // at a time.
                mRecyclerViewSecond.setVisibility(key.length() > 0 ? View.VISIBLE : View.GONE);
                mRecyclerViewContent.setVisibility(key.length() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Hides the letter tip; the slide bar listener posts it with a delay.
     */
    private final Runnable mHideTip = new Runnable() {
        @Override
        public void run() {
            mTipView.setVisibility(View.GONE);
        }
    };

    /**
     * Starts from a fragment, so the result comes back to that fragment's onActivityResult with
     * the given request code.
     */
    public static void startForResult(Fragment fragment, int requestCode) {
        Intent starter = new Intent(fragment.getContext(), CitySelectionActivity.class);
        fragment.startActivityForResult(starter, requestCode);
    }
}
