/*
 * Adds spacing around the items of a RecyclerView grid by splitting each gap between the two
 * neighbouring columns, so inner gaps stay equal to spacing. The column comes from the adapter
 * position modulo spanCount, which assumes each item fills exactly one column. With includeEdge
 * the outer edges also get a full spacing; without it they get none.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    /**
     * Reads the spacing in pixels from a dimension resource and always includes the outer edges.
     */
    public GridSpacingItemDecoration(Context context, int dimen, int spanCount) {
        this(spanCount, context.getResources().getDimensionPixelSize(dimen), true);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view); // item position
        // For example, with spanCount 3, positions 0, 1 and 2 fall in columns 0, 1 and 2, and
        // position 4 falls in column 1.
        final int column = position % spanCount; // item column

        if (includeEdge) {
            // For example, with spanCount 3 and spacing 30, columns 0, 1 and 2 get left 30, 20 and
            // 10 and right 10, 20 and 30. The two sides meeting at each inner gap add up to 30,
            // and both outer edges get 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            // Only the first row gets top spacing, while every row gets bottom spacing, so rows
            // are spacing apart and the grid has spacing above and below.
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // In the same example without edges, left is 0, 10 and 20 and right is 20, 10 and 0,
            // so inner gaps are still 30 while the outer edges are 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Every row but the first gets top spacing and none gets bottom spacing, which leaves
            // no space above the first row or below the last.
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
