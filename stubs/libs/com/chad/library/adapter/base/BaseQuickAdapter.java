// Stand-in for BaseRecyclerViewAdapterHelper 1.x (single-type-parameter API): rows of one layout, a header and a footer row, load more.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    static final int HEADER_VIEW = 0x111, LOADING_VIEW = 0x222, FOOTER_VIEW = 0x333;

    protected Context mContext;
    private final int mLayoutResId;
    private List<T> mData;
    private LinearLayout mHeaderLayout, mFooterLayout;
    private RequestLoadMoreListener mLoadMoreListener;
    private int mPageSize = 1;
    private boolean mNextLoadEnable = true, mLoading;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mNextLoadEnable = true;
        mLoading = false;
        notifyDataSetChanged();
    }

    public void addData(List<T> newData) {
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) mHeaderLayout = container(header);
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (mFooterLayout == null) mFooterLayout = container(footer);
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
    }

    private static LinearLayout container(View child) {
        LinearLayout layout = new LinearLayout(child.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void openLoadMore(int pageSize) {
        mPageSize = pageSize;
        mNextLoadEnable = true;
    }

    /** No more pages: paging stops and the loading row goes away. */
    public void loadComplete() {
        mNextLoadEnable = false;
        mLoading = false;
        notifyDataSetChanged();
    }

    /** This page is done; the next one may be asked for. */
    public void hideLoadingMore() {
        mLoading = false;
    }

    public int getHeaderViewsCount() {
        return mHeaderLayout == null ? 0 : 1;
    }

    private boolean showLoadMore() {
        return mLoadMoreListener != null && mNextLoadEnable && !mData.isEmpty() && mData.size() >= mPageSize;
    }

    @Override
    public int getItemCount() {
        return getHeaderViewsCount() + mData.size() + (mFooterLayout == null ? 0 : 1) + (showLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int index = position - getHeaderViewsCount();
        if (index < 0) return HEADER_VIEW;
        if (index < mData.size()) return getDefItemViewType(index);
        return index == mData.size() && mFooterLayout != null ? FOOTER_VIEW : LOADING_VIEW;
    }

    protected int getDefItemViewType(int index) {
        return 0;
    }

    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    static boolean isDataType(int viewType) {
        return viewType != HEADER_VIEW && viewType != FOOTER_VIEW && viewType != LOADING_VIEW;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        switch (viewType) {
            case HEADER_VIEW:
                return new BaseViewHolder(detach(mHeaderLayout));
            case FOOTER_VIEW:
                return new BaseViewHolder(detach(mFooterLayout));
            case LOADING_VIEW:
                // A bare ProgressBar is the loading row here, in place of the library's load-more
                // layout.
                return new BaseViewHolder(new ProgressBar(mContext));
            default:
                int layoutId = getLayoutId(viewType);
                return new BaseViewHolder(layoutId == 0 ? new View(mContext)
                        : LayoutInflater.from(mContext).inflate(layoutId, parent, false));
        }
    }

    private static View detach(View view) {
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        return view;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (isDataType(viewType)) {
            convert(holder, mData.get(position - getHeaderViewsCount()));
        } else if (viewType == LOADING_VIEW && !mLoading && showLoadMore()) {
            mLoading = true;
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    mLoadMoreListener.onLoadMoreRequested();
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isDataType(getItemViewType(position)) ? 1 : grid.getSpanCount();
                }
            });
        }
    }
}
