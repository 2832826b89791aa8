/*
 * Each connectivity broadcast reads the current state afresh and sets centerButton's visibility to
 * match, so repeated broadcasts are harmless.
 */
package lanvatec.erge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.data.NetworkUtil;

/**
 * Registered by KLLWebActivity for connectivity changes: with no network it shows the activity's
 * centerButton (a tap opens the network dialog), and hides it again once the network is back.
 */
public class KLLNetworkChange extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A receiver registered by an activity receives that activity as context; registered from
        // any other context, this cast throws ClassCastException.
        KLLWebActivity activity = (KLLWebActivity) context;
        if (NetworkUtil.isNetworkAvailable(context)) {
            activity.centerButton.setVisibility(View.GONE);
        } else {
            activity.centerButton.setVisibility(View.VISIBLE);
        }
    }
}
