// Stand-in for BaseRecyclerViewAdapterHelper 1.x's item tap listener: a tap on a data row reports its data index.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Taps are judged by the up event landing within touch slop of the down, not by the
 * GestureDetector that the library's listener runs.
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {
    private View mPressed;
    private float mDownX, mDownY;

    public abstract void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPressed = rv.findChildViewUnder(e.getX(), e.getY());
                mDownX = e.getX();
                mDownY = e.getY();
                break;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(rv.getContext()).getScaledTouchSlop();
                View view = mPressed;
                mPressed = null;
                if (view != null && Math.abs(e.getX() - mDownX) <= slop && Math.abs(e.getY() - mDownY) <= slop
                        && rv.getAdapter() instanceof BaseQuickAdapter) {
                    BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
                    int position = rv.getChildAdapterPosition(view) - adapter.getHeaderViewsCount();
                    if (position >= 0 && position < adapter.getData().size()) {
                        SimpleOnItemClick(adapter, view, position);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mPressed = null;
                break;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
