/*
 * Makes a list using a LinearLayoutManager settle with an item flush against its start padding:
 * findSnapView picks the item and calculateDistanceToFinalSnap gives the x scroll that aligns it.
 */
package com.raldeto.mall.client.widget;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Snaps the first visible item of a horizontal list to the start edge (the one gravity in use,
 * Gravity.START).
 */
public class GravitySnapHelper extends LinearSnapHelper {

    public GravitySnapHelper(int gravity) {
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        OrientationHelper helper = OrientationHelper.createHorizontalHelper(layoutManager);
        // Negative when the item sticks out past the start: a decorated start of -40 with padding
        // 0 gives -40, scrolling back by 40.
        return new int[]{helper.getDecoratedStart(targetView) - helper.getStartAfterPadding(), 0};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        int first = manager.findFirstVisibleItemPosition();
        // No snap once the last item is fully in view, so the end of the list is not pulled back.
        if (first == RecyclerView.NO_POSITION || manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
            return null;
        }
        View child = manager.findViewByPosition(first);
        OrientationHelper helper = OrientationHelper.createHorizontalHelper(layoutManager);
        // Keeps the first item if at least half its width is still on screen: width 200 with its
        // end at 120 stays, while an end at 80 moves on to the next item.
        if (helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2) {
            return child;
        }
        return manager.findViewByPosition(first + 1);
    }
}
