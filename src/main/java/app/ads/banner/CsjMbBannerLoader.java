/*
 * Requests one CSJ native express ad at the width and height set beforehand, converted from pixels
 * to dp, and turns the SDK's callbacks into BannerAdListener events. A successful load goes to
 * show, which attaches the interaction and dislike callbacks and only then renders. The rendered
 * view reaches the listener through onAdRendered. Outcomes are logged only while TrAdSdk's switch
 * is on, tagged with the type given to the latest loadAd.
 */
package app.ads.banner;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.swl.gg.sdk.TrAdSdk;
import app.ads.banner.common.callback.listener.BannerAdListener;

import java.util.List;

/** Shows one CSJ feed template (native express) ad of the set size as a banner. */
public class CsjMbBannerLoader extends BaseBannerAd {
    private final Activity activity;
    private final BannerAdListener listener;
    /**
     * Set by each loadAd and used only as the log prefix.
     */
    private String type;

    public CsjMbBannerLoader(Activity activity, BannerAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd(String type, String codeId) {
        this.type = type;
        // For example, 1080 by 162 px at density 3.0 gives 360 by 54 dp.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(AdSizeUtil.convertSize(width), AdSizeUtil.convertSize(height))
                .build();
        AdSdkManager.getAdNative(activity).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // The listener hears of the error first, then it is logged as code=message.
                listener.onError(code, message);
                log(code + "=" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                show(ads.get(0));
            }
        });
    }

    private void show(TTNativeExpressAd ad) {
        // The callbacks go on before render, so events raised by the render are not missed.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                listener.onAdClick();
            }

            @Override
            public void onAdShow(View view, int type) {
                listener.onExposure();
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                listener.onError(code, msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                listener.onAdRendered(view);
                log("success");
            }
        });
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // The ad is released before the listener hears of the close.
                ad.destroy();
                listener.onDislike();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {
            }
        });
        ad.render();
    }

    private void log(String msg) {
        // The switch is read on every call, so turning logging off takes effect from the next
        // line. Each line goes both to logcat and to the AdLogger file.
        if (TrAdSdk.isOpenLog()) {
            Log.e("SWL_SDK", "banner# " + type + "#" + msg);
            AdLogger.log("banner# " + type + "#" + msg);
        }
    }
}
