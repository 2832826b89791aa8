/*
 * Application subclass that publishes itself through static fields in onCreate, lazily builds a
 * single Volley request queue and image loader, and tracks the foreground activity through
 * lifecycle callbacks. It can also lay a dimming full-screen view over a window. On start it reads
 * three switches from the 'share.pref' preferences, installs a default handler for uncaught
 * exceptions and initialises the ad SDK. getPrefs and getInstance both go through appContext, so
 * they work only after onCreate has set it.
 */
package lanvatec.erge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.multidex.MultiDex;

import app.core.AdSdkManager;
import app.core.CrashHandler;
import app.core.ui.LruBitmapCache;
import app.model.ListeningItem;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class KLLApplicationController extends Application
{
	
	private static final String TAG = KLLApplicationController.class.getSimpleName();
	public RequestQueue requestQueue;
	public ImageLoader imageLoader;

	/**
	 * Set in onCreate and null before that.
	 */
	public static KLLApplicationController instance;

	public Activity currentActivity;

	
	/**
	 * Keys are held weakly, so an entry can disappear once nothing else references its String key.
	 */
	private WeakHashMap<String, ListeningItem> allTopics = new WeakHashMap<String, ListeningItem>();
	
	public static Context appContext;
	
	public int mode;
	
	public ArrayList activityList = new ArrayList();

	// =======================

	public WindowManager windowManager;
	public TextView overlayView;
	public boolean overlayShown;

	public boolean xiaoxiEnabled;


	public boolean neirongEnabled;

	public boolean shieldEnabled;


	// =======================

	public Activity getCurrentActivity() {
		return currentActivity;
	}

	public static KLLApplicationController getController()
	{
		return instance;
	}

	public ImageLoader getImageLoader()
	{
		// The queue is ensured first because the loader is built on requestQueue.
		getRequestQueue();

		if (imageLoader == null)
		{
			// Built once and then reused, with an LruBitmapCache as its image cache.
			imageLoader = new ImageLoader(this.requestQueue, new LruBitmapCache());
		}
		return this.imageLoader;
	}
	public int getMode() {
		return mode;

	}
	public ArrayList getActivityList() {
		return activityList;
	}
	public RequestQueue getRequestQueue()
	{
		if (requestQueue == null)
		{
			// Built on the application context, so the shared queue does not hold on to any
			// activity.
			requestQueue = Volley.newRequestQueue(getApplicationContext());
		}

		return requestQueue;
	}

	
	@Override
	public void onCreate()
	{
		super.onCreate();

		instance = this;
		MultiDex.install(this);
		// Must be set before the getPrefs calls below, because getPrefs reaches the preferences
		// through getInstance, which casts appContext.
		appContext = getApplicationContext();

		//初始化 护眼
		shieldEnabled = getPrefs().getBoolean("sp_key_eye_shield_switch", false);
		xiaoxiEnabled = getPrefs().getBoolean("sp_key_eye_xiaoxi_switch", false);
		neirongEnabled = getPrefs().getBoolean("sp_key_eye_neirong_switch", false);

		registerLifecycleCallbacks();

		readEyeShieldSetting();

		// Becomes the handler for every thread that has no handler of its own.
		Thread.setDefaultUncaughtExceptionHandler(CrashHandler.getAppExceptionHandler(this) );

		AdSdkManager.init(this);
	}

	public static   SharedPreferences getPrefs() {
		return getInstance().getSharedPreferences("share.pref", MODE_PRIVATE);
	}

	public static KLLApplicationController getInstance()
	{
		return (KLLApplicationController) appContext;
	}


	// =======================

	   /**
     * 读取护眼模式配置参数
     */
	public void readEyeShieldSetting() {

		getPrefs().getBoolean("sp_key_eye_shield_switch", false);

	}

	//添加半透明遮罩层

    public void showOverlay(Context context) {
       // The overlay view is created once and reused, but windowManager is taken again from the
       // given context on each call.
       if (overlayView == null) {
           overlayView = new TextView(this);
       }

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // A full-screen application window that neither takes focus nor receives touches, so input
        // passes through to the activity below. TRANSLUCENT lets the colour's alpha show.
        android.view.WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);

        params.gravity = Gravity.TOP;
        // Offsets the overlay 10 px down from the top edge.
        params.y=10;

        // An alpha of 0x55 over black, about a third opaque, gives a dark tint.
        overlayView.setBackgroundColor(0x55000000);

        // A view can sit in only one window at a time, so hideOverlay must run before the overlay
        // is shown again.
        windowManager.addView(overlayView, params);
    }

    public void hideOverlay() {
	    try {
            // Any exception is swallowed, so calling this while nothing is shown has no visible
            // effect.
            windowManager.removeView(overlayView);
	    }catch (Exception ex) {}
    }

	public void registerLifecycleCallbacks() {
		registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				currentActivity = activity;
			}
			public void onActivityStarted(Activity activity) {}
			public void onActivityResumed(Activity activity) {currentActivity = activity;}
			// Cleared on pause and set again when an activity is created or resumed.
			public void onActivityPaused(Activity activity) {currentActivity = null;}
			public void onActivityStopped(Activity activity) {}
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
			public void onActivityDestroyed(Activity activity) {}
		});
	}
}
