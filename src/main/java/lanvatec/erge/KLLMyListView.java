/*
 * A ListView that measures tall enough to lay out every row at once, which suits placement inside
 * a scrolling parent.
 */
package lanvatec.erge;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ListView;

public class KLLMyListView extends ListView {
    public KLLMyListView(Context kcontext) {
        super(kcontext);
    }

    public KLLMyListView(Context kcontext, AttributeSet attrs) {
        super(kcontext, attrs);
    }

    public KLLMyListView(Context kcontext, AttributeSet attrs, int defStyleAttr) {
        super(kcontext, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public KLLMyListView(Context kcontext, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(kcontext, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
     // Integer.MAX_VALUE >> 2 is the largest size that fits in MeasureSpec's size bits; with
     // AT_MOST the list takes its full content height while the width spec passes through
     // unchanged.
     int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
       MeasureSpec.AT_MOST);
     super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
