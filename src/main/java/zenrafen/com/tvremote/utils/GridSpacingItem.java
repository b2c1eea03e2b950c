/*
 * Adds equal gaps between cells of a RecyclerView grid, skipping a number of leading header items.
 * Each item's column comes from its position after the headers, and its left and right insets are
 * split so neighbouring cells share the spacing.
 */
package zenrafen.com.tvremote.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItem extends RecyclerView.ItemDecoration {

    private int spanCount,headerNum;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItem(int spanCount, int spacing, boolean includeEdge,int headerNum) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.headerNum=headerNum;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State
            state) {
        // Header items and views with no adapter position give a negative value and get zero
        // insets.
        int position = parent.getChildAdapterPosition(view) - headerNum; // item position
        if (position>=0){
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With spanCount 3 and spacing 30, the columns get left/right of 30/10, 20/20 and
                // 10/30, so each inner gap is 10+20=30 and both outer edges are 30.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // With spanCount 3 and spacing 30, the columns get 0/20, 10/10 and 20/0, so the
                // inner gaps are 30 and the outer edges are 0.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;

                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }

            }

        }
        else {
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }
}
