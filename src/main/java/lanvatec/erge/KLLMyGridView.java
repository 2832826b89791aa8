/*
 * A grid that does not scroll by itself: onMeasure replaces the parent's height limit so the grid
 * reports the height of all its rows, leaving scrolling to the enclosing view.
 */
package lanvatec.erge;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that measures all its rows, for grids inside a scrolling page.
 */
public class KLLMyGridView extends GridView {
    public KLLMyGridView(Context kcontext) {
        super(kcontext);
    }

    public KLLMyGridView(Context kcontext, AttributeSet attrs) {
        super(kcontext, attrs);
    }

    public KLLMyGridView(Context kcontext, AttributeSet attrs, int defStyleAttr) {
        super(kcontext, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
     // The largest AT_MOST size makes the grid measure every row and report its full height.
     int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
       MeasureSpec.AT_MOST);
     // Shifting by 2 keeps the size within the bits below MeasureSpec's two mode bits; the width
     // spec passes through unchanged.
     super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
