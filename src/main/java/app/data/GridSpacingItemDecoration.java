/*
 * Every item gets the same offsets whatever its position or the layout's span count, and none on
 * top.
 */
package app.data;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表间距：左右各留 horizontalSpacing，行下留 verticalSpacing（像素）
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int horizontalSpacing;
    public int verticalSpacing;

    public GridSpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = horizontalSpacing;
        // Neighbours in a row therefore sit twice the spacing apart while outer edges get one: 8
        // px gives 16 between and 8 at the sides.
        outRect.right = horizontalSpacing;
        outRect.bottom = verticalSpacing;
    }
}
