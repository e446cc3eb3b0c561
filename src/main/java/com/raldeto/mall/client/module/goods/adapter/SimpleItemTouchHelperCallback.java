/*
 * Lets list items be reordered by a long-press drag up or down and swiped left to reveal a delete
 * button. During a swipe, onChildDraw scrolls the item view by the swipe distance while it stays
 * within MAX_DISDANCE; past that limit it relabels the button and wires its click to the adapter's
 * onDeleteClick. clearView undoes the scroll, hides the button and restores its label when the
 * gesture ends. Every holder must be a BaseViewHolder whose layout has delete_btn and
 * content_view, or the casts and lookups fail.
 */
package com.raldeto.mall.client.module.goods.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeto.common.util.UIUtil;
import com.raldeto.mall.client.App;
import com.raldeto.mall.client.R;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private ItemTouchHelperAdapter mAdapter;
    /**
     * Swipe distance in pixels, read from a dimension resource. Up to this distance the item only
     * scrolls; beyond it the delete button becomes clickable.
     */
    public float  MAX_DISDANCE  = 0f;
    float mScreenWidth = 0f;
    Paint mPaint ;
    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
        MAX_DISDANCE = App.get().getResources().getDimension(R.dimen.dimenLeftSwipeLimit);
        mScreenWidth = UIUtil.getScreenWidth(App.get());
        mPaint = new Paint();
    }

    @Override
    public boolean isLongPressDragEnabled() {

        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder) {
        // Drag is allowed only vertically and swipe only to the left, so right swipes never reach
        // onChildDraw.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlags = ItemTouchHelper.LEFT;
        return makeMovementFlags(dragFlags, swipeFlags);
    }


    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        // Returns true for every source and target pair, accepting any drop target; no adapter
        // data is moved here.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Undoes the scrollTo from onChildDraw so a recycled view does not stay shifted.
        viewHolder.itemView.setScrollX(0);
        TextView deleteView = ((BaseViewHolder) viewHolder).getView(R.id.delete_btn);
        deleteView.setVisibility(View.GONE);
        // Restores the hint label, because a swipe past the limit replaced it with "删除".
        deleteView.setText("左滑删除");
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            View contentView = ((BaseViewHolder) viewHolder).getView(R.id.content_view);
            TextView deleteView = ((BaseViewHolder) viewHolder).getView(R.id.delete_btn);
            // A left swipe gives a negative dX. For example, with a limit of 120 px and dX = -80,
            // abs is 80, which is at most 120, so scrollTo(80, 0) shifts the content 80 px left.
            if(Math.abs(dX) <= MAX_DISDANCE){
                //只处理左滑 scrollX > 0
                viewHolder.itemView.scrollTo(-(int)dX,0);
                deleteView.setVisibility(View.VISIBLE);
                // Clears any listener set by an earlier, deeper swipe, so a tap on a partly
                // revealed button does nothing.
                deleteView.setOnClickListener(null);
            }
            else{
                // The view is not scrolled here and keeps its last in-limit offset; only the label
                // and the listener change.
                deleteView.setText("删除");
                deleteView.setVisibility(View.VISIBLE);
                ((BaseViewHolder) viewHolder).getView(R.id.delete_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, so it reflects any
                        // reordering done after the listener was set.
                        mAdapter.onDeleteClick(viewHolder.getAdapterPosition());
                    }
                });

            }
        } else {
            // Drag and other states use the default drawing, which translates the view rather than
            // scrolling it.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }
}
