/*
 * LinearLayout subclass whose shorter constructors chain to the full one, passing a null attribute
 * set and a zero default style. Its onMeasure defers entirely to LinearLayout, so it lays out
 * exactly like its parent class.
 */
package lanvatec.erge;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class KLLFenleiGridView extends LinearLayout{

    public KLLFenleiGridView(Context context) {
        this(context, null);
    }

    public KLLFenleiGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KLLFenleiGridView(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        
    }
}
