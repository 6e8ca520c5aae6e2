/*
 * Splits each gap of space px between the two neighbouring cells, so every column gets the same
 * total inset. The parent must use a GridLayoutManager, or the cast fails.
 */
package com.ralneno.rentinga.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps of space px between the columns and rows of a grid, none on the outer edges.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With space 30 and three columns, column 0 gets left/right 0/20, column 1 10/10 and
        // column 2 20/0. Each right plus the next column's left is always exactly space, even when
        // the division rounds down.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        if (position >= spanCount) {
            outRect.top = space;
        }
    }
}
