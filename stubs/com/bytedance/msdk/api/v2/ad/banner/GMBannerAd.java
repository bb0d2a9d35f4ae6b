// Stand-in for the GM ad SDK.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

import standin.AdView;

public class GMBannerAd {
    private final Activity activity;
    private final String adUnitId;
    private GMBannerAdListener listener;
    private AdView bannerView;

    public GMBannerAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * This stub loads at once and calls back synchronously, unlike the GM SDK, which loads over
     * the network and calls back later.
     */
    public void loadAd(GMAdSlotBanner adSlot, GMBannerAdLoadCallback callback) {
        if (TextUtils.isEmpty(adUnitId)) {
            callback.onAdFailedToLoad(new AdError(40006, "ad unit id is empty"));
            return;
        }
        bannerView = new AdView(activity, 0xFFEF6C00, listener::onAdShow, listener::onAdClicked, listener::onAdClosed);
        callback.onAdLoaded();
    }

    public View getBannerView() {
        return bannerView;
    }

    public void destroy() {
        if (bannerView != null) {
            bannerView.destroy();
        }
    }
}
