/*
 * Starts the ad SDK at most once per process and hands out its manager. init delegates to initSdk,
 * which sets the static flag as soon as the SDK's init call returns, and getAdManager throws until
 * that flag is set, so init must run first.
 */
package app.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AdSdkManager {

    public static boolean initialized = false;

    /**
     * 初始化广告SDK
     */
    public static void init(Context context) {
        initSdk(context);
    }

    /**
     * 获取AdManager，须先调用init()方法
     */
    public static TTAdManager getAdManager() {
        if (!initialized)
            throw new RuntimeException("TTAdSdk is not init, please check.");
        return TTAdSdk.getAdManager();
    }

    public static void initSdk(Context context) {
        if (!initialized) {
            // Both callbacks are empty, so neither success nor failure is recorded anywhere.
            TTAdSdk.init(context, buildConfig(context), new TTAdSdk.InitCallback() {
                @Override
                public void success() {}

                @Override
                public void fail(int code, String msg) {}
            });
            // The flag is set without waiting for a callback, so a start that later fails still
            // counts as initialized and is never retried.
            initialized = true;
        }
    }

    public static TTAdConfig buildConfig(Context context) {
        // Every start uses this one fixed configuration, with debug mode on.
        return new TTAdConfig.Builder().appId("YOUR_APP_ID")
                .useTextureView(true) //使用TextureView播放视频
                .appName("APP测试媒体")
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(true) //打开调试模式
                .directDownloadNetworkType(4, 3)  //允许直接下载的网络状态集合
                .supportMultiProcess(true) //是否支持多进程
                .needClearTaskReset()
                .build();
    }
}
