// Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves: the banner listener
// the activities implement; nothing calls it, since no banner is ever loaded.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError adError);

    void onADReceive();

    void onADExposure();

    void onADClicked();

    void onADClosed();

    void onADLeftApplication();

    void onADOpenOverlay();

    void onADCloseOverlay();
}
