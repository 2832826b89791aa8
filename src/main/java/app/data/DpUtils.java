/*
 * Converts dp to whole pixels by display density.
 */
package app.data;

import android.content.Context;

/**
 * dp与px之间的转换的工具
 *
 */
public class DpUtils {
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds before the cast truncates: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

}
