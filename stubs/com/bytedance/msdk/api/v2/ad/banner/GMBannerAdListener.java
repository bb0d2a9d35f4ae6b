// Stand-in for the GM ad SDK.
package com.bytedance.msdk.api.v2.ad.banner;

public interface GMBannerAdListener {
    void onAdClosed();

    void onAdClicked();

    void onAdShow();
}
