/*
 * Centres one item of a RecyclerView that uses a LinearLayoutManager, measuring along the list's
 * orientation.
 */
package com.ralneno.rentinga.utils;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyUtils {

    /**
     * Scrolls a LinearLayoutManager list so the item at position sits in the middle.
     */
    public static void moveToMiddle(RecyclerView recyclerView, int position) {
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        View child = recyclerView.getChildAt(0);
        if (child == null) {
            // With no children, because the list is empty or not yet laid out, this scrolls to the
            // item without centring it.
            lm.scrollToPosition(position);
            return;
        }
        // The first visible child's size stands in for the target item's size. Example: a 1000px
        // list with 100px items gives an offset of 450. The item is exactly centred only when all
        // items share that size.
        int free = lm.getOrientation() == RecyclerView.VERTICAL
                ? recyclerView.getHeight() - child.getHeight()
                : recyclerView.getWidth() - child.getWidth();
        lm.scrollToPositionWithOffset(position, free / 2);
    }
}
