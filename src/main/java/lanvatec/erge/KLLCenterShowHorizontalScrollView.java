/*
 * Horizontal scroll view that creates its own single horizontal LinearLayout child, since a
 * HorizontalScrollView may hold only one direct child. Callers add their items through getLinear()
 * rather than to the scroll view itself.
 */
package lanvatec.erge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class KLLCenterShowHorizontalScrollView extends HorizontalScrollView {

    public LinearLayout linearLayout;
    
    public KLLCenterShowHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        
        // A wrap-content width lets the row grow wider than the view so that it can scroll. A
        // match-parent height with vertical centring keeps the items in the middle of the row.
        android.widget.FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(linearLayout, layoutParams);
        
    }
    
    public LinearLayout getLinear() {
        return linearLayout;
    }
    
}
