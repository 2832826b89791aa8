/*
 * Shows only the yinsi_title string resource in one TextView at 20 sp, centred horizontally and
 * drawn from the top, with no layout file.
 */
package lanvatec.erge;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 隐私政策
 */
public class VaYinshiActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView.setTextSize(20);
        titleView.setText(R.string.yinsi_title);
        setContentView(titleView);
    }
}
