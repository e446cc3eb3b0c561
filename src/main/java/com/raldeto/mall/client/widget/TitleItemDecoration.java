/*
 * Paints month headers and dividers into a RecyclerView whose items each carry a timestamp as
 * their header string. getItemOffsets reserves a title-height gap above position 0 and above each
 * item whose month differs from the previous item's, and a divider-height gap elsewhere. onDraw
 * fills those gaps with a header band or a divider line by the same month rule. onDrawOver paints
 * a header for the first visible item pinned at the top and pushes it up as the next month
 * arrives. All drawing shares one Paint whose color is set before each shape.
 */
package com.raldeto.mall.client.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeto.common.util.DateUtil;
import com.raldeto.common.util.Logger;
import com.raldeto.common.util.UIUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.home.adapter.Section;

/**
 * Draws a month header above the first item of each month and a divider between other items.
 */
public class TitleItemDecoration<T extends Section> extends RecyclerView.ItemDecoration {
    /**
     * Its text size is fixed here, but its color is reset before each rectangle or text.
     */
    private Paint mPaint;
    /**
     * Serves both as the gap reserved in getItemOffsets and as the height of the band drawn into
     * it, so the band exactly fills the gap.
     */
    private int mTitleHeight = 0;
    private int mDividerHeight = 0;
    /**
     * Divider rectangles start at this x and ignore the parent's left padding.
     */
    private int mDividerPaddingLeft = 0;
    private Context mContext;
    private float mTextSize;
    private int mDividerColor;
    private int mBackGroundColor;
    private int mTextColor;
    /**
     * Layout positions index straight into getData(), so they must equal indexes in that list.
     */
    private BaseQuickAdapter<T> mAdapter;

    public TitleItemDecoration(Context mContext, BaseQuickAdapter<T> adapter){
        mAdapter = adapter;
        this.mContext = mContext;
        mTitleHeight = UIUtil.dp2px(mContext, 37f);
        mDividerHeight =UIUtil.dp2px(mContext, 1f);
        mDividerPaddingLeft = UIUtil.dp2px(mContext, 16f);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mTextSize = mContext.getResources().getDimension(R.dimen.textSizeToolbarTitle);
        mPaint.setTextSize(mTextSize);
        mDividerColor = mContext.getResources().getColor(R.color.colorDividerLine);
        mBackGroundColor = mContext.getResources().getColor(R.color.colorDividerLine);
        mTextColor = mContext.getResources().getColor(android.R.color.white);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Only attached children are visited, so decoration is drawn only for on-screen items.
        int childCount = parent.getChildCount();
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            // A child past the data list ends the whole loop, so later children get no decoration
            // either.
            if(position >= mAdapter.getData().size()){
                return;
            }
            T bean = mAdapter.getData().get(position);
            long currentTimeStamp = getTime(position);
            if (position > -1 && position < mAdapter.getData().size()) {
                int currentMonth = DateUtil.getMonth(currentTimeStamp);
                // With months 3, 3 and 4 at positions 0, 1 and 2, position 0 gets a header, 1 a
                // divider and 2 a header, matching the gaps from getItemOffsets.
                if(position == 0){
                    drawTitleArea(c, left, right, child, params, position, currentTimeStamp);
                }else {
                    int lastMonth = DateUtil.getMonth(getTime(position - 1));
                    // A null item falls back to a divider even when the month changes.
                    if (bean != null && currentMonth != lastMonth) {
                        drawTitleArea(c, left, right, child, params, position, currentTimeStamp);
                    } else {
                        drawDivider(c, left, right, child, params, position);
                    }
                }
            }
        }
    }

    private void drawDivider(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        mPaint.setColor(mDividerColor);
        // Fills the divider-height strip just above the child's top margin.
        c.drawRect(mDividerPaddingLeft, child.getTop() - params.topMargin - mDividerHeight,
                right, child.getTop() - params.topMargin, mPaint);
    }

    private void drawTitleArea(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position, long timestamp) {
        mPaint.setColor(mBackGroundColor);
        c.drawRect(left, child.getTop() - params.topMargin - mTitleHeight,
                right, child.getTop() - params.topMargin, mPaint);
        mPaint.setColor(mTextColor);
        String headerString = DateUtil.getYearMonth(timestamp);
        Rect bounds = new Rect();
        mPaint.getTextBounds(headerString, 0, headerString.length(), bounds);
        // Centers the text vertically. With a 74-pixel band and 30-pixel text bounds, paddingTop
        // is 37 - 15 = 22, so the baseline sits 22 pixels above the band's bottom and the text's
        // middle lands at 37.
        int paddingTop = mTitleHeight / 2 - bounds.height() / 2;
        c.drawText(DateUtil.getYearMonth(timestamp), child.getPaddingLeft()
                ,child.getTop() - params.topMargin - paddingTop, mPaint);
    }

    private long getTime(int position) {
        // A header string that is not a plain decimal long, including null, throws
        // NumberFormatException and stops the draw or layout pass.
        return Long.parseLong(mAdapter.getData().get(position).getHeaderString());
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // Any layout manager that is not a LinearLayoutManager throws ClassCastException here.
        LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager)parent.getLayoutManager();
        int pos = mLinearLayoutManager.findFirstVisibleItemPosition();
        Logger.d("jsy findFirstVisibleItemPosition"+pos);
        // A negative position means no item is visible, for example in an empty list, so no pinned
        // header is drawn.
        if(pos < 0){
            return;
        }
        long time = getTime(pos);
        String headerString = DateUtil.getYearMonth(time);
        View child = parent.findViewHolderForLayoutPosition(pos).itemView;
        T bean = mAdapter.getData().get(pos);
        boolean translated = false;
        if(pos+1 < mAdapter.getData().size()){
            int currentMonth = DateUtil.getMonth(time);
            int nextMonth = DateUtil.getMonth(getTime(pos + 1));
            // push the sticky header up when the next month's header reaches it
            if(bean != null && currentMonth != nextMonth && child.getHeight() + child.getTop() < mTitleHeight){
                c.save();
                translated = true;
                // With a 74-pixel title, a first child 100 pixels tall with its top at -50 has its
                // bottom at 50. The header then shifts up by 24, so its bottom meets the next
                // month's header.
                c.translate(0, child.getHeight() + child.getTop() - mTitleHeight);
            }
        }
        mPaint.setColor(mBackGroundColor);
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(),
                parent.getRight()-parent.getPaddingRight(), parent.getPaddingTop() + mTitleHeight, mPaint);
        mPaint.setColor(mTextColor);
        Rect bounds = new Rect();
        mPaint.getTextBounds(headerString, 0, headerString.length(), bounds);
        int paddingTop = mTitleHeight / 2 - bounds.height() / 2;
        c.drawText(headerString, child.getPaddingLeft()
                , parent.getPaddingTop() + mTitleHeight - paddingTop, mPaint);
        // The restore is paired with the save through translated, so it runs only when a
        // translation was applied.
        if(translated){
            c.restore();
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
        int position = layoutParams.getViewLayoutPosition();
        Logger.d("jsy position = "+position+"   "+System.currentTimeMillis());
        // Positions outside the data list keep whatever offsets the superclass call set.
        if(position > -1 && position <= mAdapter.getData().size()-1){
            if(position == 0){
                outRect.set(0, mTitleHeight, 0, 0);
            }else {
                T bean = mAdapter.getData().get(position);
                int currentMonth = DateUtil.getMonth(getTime(position));
                int lastMonth = DateUtil.getMonth(getTime(position - 1));
                // This test must match the one in onDraw, or bands would be painted into
                // divider-sized gaps, or dividers into title-sized ones.
                if(bean != null && currentMonth != lastMonth){
                    outRect.set(0, mTitleHeight, 0, 0);
                }else {
                    outRect.set(0, mDividerHeight, 0, 0);
                }
            }
        }
    }

}
