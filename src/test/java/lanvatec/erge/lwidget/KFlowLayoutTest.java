/*
 * Lays out a KFlowLayout 320 px wide, built with the arguments 10 and 0, around children 40 px
 * high. It then checks how the children break into lines through lineCounts, the measured height
 * and one child's top.
 */
package lanvatec.erge.lwidget;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

import java.util.Arrays;

import lanvatec.erge.AppTestBase;

public class KFlowLayoutTest extends AppTestBase {

    private KFlowLayout layout(int... widths) {
        KFlowLayout flow = new KFlowLayout(app, 10, 0);
        for (int width : widths) {
            View child = new View(app);
            flow.addView(child, new ViewGroup.MarginLayoutParams(width, 40));
        }
        flow.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, 320, flow.getMeasuredHeight());
        return flow;
    }

    @Test
    public void childrenWrapWhenTheLineIsFull() {
        // Five 100 px children in 320 px: three fit on a line and the fourth does not, giving
        // lines of 3 and 2. The height is two 40 px lines plus a 10 px gap, and the fourth child's
        // top is 40 + 10 = 50.
        KFlowLayout flow = layout(100, 100, 100, 100, 100);
        assertEquals(Arrays.asList(3, 2), flow.lineCounts);
        assertEquals(40 + 10 + 40, flow.getMeasuredHeight());
        assertEquals(50, flow.getChildAt(3).getTop());
    }

    @Test
    public void aChildWiderThanTheLineGetsALineOfItsOwn() {
        // A 400 px child is wider than 320 but still takes a line of its own, and the 50 px child
        // starts the next line.
        assertEquals(Arrays.asList(1, 1), layout(400, 50).lineCounts);
    }
}
