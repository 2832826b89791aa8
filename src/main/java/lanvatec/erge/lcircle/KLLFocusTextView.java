/*
 * Reporting focus is what lets TextView run its marquee while another view holds real focus; the
 * view still needs single-line and marquee ellipsizing set.
 */
package lanvatec.erge.lcircle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that always counts as focused, so a long single-line title scrolls (marquee).
 */
public class KLLFocusTextView extends TextView {

    public KLLFocusTextView(Context context) {
        super(context);
    }

    public KLLFocusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KLLFocusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        // Only the answer changes; actual focus and key events stay where they are.
        return true;
    }
}
