/*
 * Adds space to the right of every RecyclerView item and to the left of the item at adapter
 * position 0, so a row of n items gets n+1 equal gaps.
 */
package com.ralneno.rentinga.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/******
 *
 *recycleviewItem间隔
 */

public class SpacesItemLeftRightDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpacesItemLeftRightDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = space;
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = space;
        }
    }
}
