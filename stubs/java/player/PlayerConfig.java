// Stand-in for the app's rewarded-video ad wrapper over the Pangle SDK, which is not rebuilt: it
// shows no ad and, once loaded, reports the ad as watched on the main thread.
package player;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.core.PageCallback;

public class PlayerConfig {
    private final Activity activity;
    private PageCallback callback;

    /** activity may be null; it is only kept. */
    public PlayerConfig(Activity activity, PageCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void prepare() {
    }

    /** Posts "watched" to the main Looper, so a callback set right after this call is used. */
    public void load(String slotId, int orientation) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onDone();
                }
            }
        });
    }

    public void setCallback(PageCallback callback) {
        this.callback = callback;
    }
}
