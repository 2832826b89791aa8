// Stand-in for the Pangle (com.bytedance.sdk.openadsdk) ad SDK, which no registry serves: the ad
// manager handle; the app calls nothing on it.
package com.bytedance.sdk.openadsdk;

public class TTAdManager {
}
