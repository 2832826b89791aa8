/*
 * A centred tab label that carries its position in index; setSelectedState swaps the text and
 * background colours, and the constructor starts every tab unselected.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import app.data.DpUtils;

/**
 * A tab title that knows its index; selected tabs are drawn in the accent colour.
 */
public class TabTitleView extends TextView {

    public int index;

    public TabTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 12 dp on each side, converted to pixels for this screen's density; there is no vertical
        // padding.
        int padding = DpUtils.dpToPx(context, 12);
        setPadding(padding, 0, padding, 0);
        setSelectedState(0);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * 1 marks the tab selected, 0 not selected.
     */
    public void setSelectedState(int state) {
        // Any value other than 1, not only 0, gives the unselected look.
        if (state == 1) {
            setTextColor(0xFFE8533B);
            setBackgroundColor(0xFFFFEBE5);
        } else {
            setTextColor(0xFF555555);
            setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
