/*
 * Adds space below every RecyclerView item and, unless isGoneTop is set, above the item at adapter
 * position 0. A list of n items thus gets n+1 gaps, or n when the top gap is off.
 */
package com.ralneno.rentinga.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/******
 *
 *recycleviewItem间隔
 */

public class SpacesItemTopBottomDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private boolean isGoneTop = false;

    public SpacesItemTopBottomDecoration(int space) {
        this.space = space;
    }

    public SpacesItemTopBottomDecoration(int space,
                                         boolean isGoneTop) {
        this.space = space;
        this.isGoneTop = isGoneTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        if (isGoneTop) {
            return;
        }
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
