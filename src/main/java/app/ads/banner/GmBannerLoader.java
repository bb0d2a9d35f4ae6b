/*
 * Keeps at most one GMBannerAd. Each loadAd destroys the previous ad, builds a new one for the
 * code id, wires its show, click and close to the listener, and loads it at the set size in dp. On
 * load, the ad's banner view goes to onAdRendered. destroy may be called any number of times.
 */
package app.ads.banner;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

/** Shows one GM (mediation) banner of the set size; its close is reported as onDislike. */
public class GmBannerLoader extends BaseBannerAd {
    private final Activity activity;
    private final BannerEventListener listener;
    private GMBannerAd bannerAd;

    public GmBannerLoader(Activity activity, BannerEventListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd(String codeId) {
        destroy();
        // The callbacks capture this local ad, so the view handed on is the one this call loaded,
        // not whatever bannerAd holds later.
        GMBannerAd ad = new GMBannerAd(activity, codeId);
        bannerAd = ad;
        ad.setAdBannerListener(new GMBannerAdListener() {
            @Override
            public void onAdClosed() {
                listener.onDislike();
            }

            @Override
            public void onAdClicked() {
                listener.onAdClick();
            }

            @Override
            public void onAdShow() {
                listener.onExposure();
            }
        });
        // The cast truncates: 1080 px at density 2.75 is 392.7 dp, which is sent as 392.
        ad.loadAd(new GMAdSlotBanner.Builder()
                .setImageAdSize((int) AdSizeUtil.convertSize(width), (int) AdSizeUtil.convertSize(height))
                .build(), new GMBannerAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(AdError adError) {
                listener.onError(adError.code, adError.message);
            }

            @Override
            public void onAdLoaded() {
                listener.onAdRendered(ad.getBannerView());
            }
        });
    }

    public void destroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }
}
