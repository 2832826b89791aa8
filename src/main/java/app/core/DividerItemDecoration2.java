/*
 * getItemOffsets reserves dividerHeight pixels under each row, and onDraw, which draws beneath the
 * rows, fills exactly that strip for every attached child.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a thin grey line under each row.
 */
public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {

    public int dividerHeight = 1;
    public Paint paint = new Paint();

    public DividerItemDecoration2() {
        paint.setColor(0xFFDDDDDD);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // A list 1080 px wide with 16 px padding on each side gets a line from x 16 to x 1064.
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The strip starts at the row's bottom edge, which is the top of the gap reserved
            // below it.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + dividerHeight, paint);
        }
    }
}
