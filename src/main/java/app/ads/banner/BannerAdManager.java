/*
 * Drives banner ads from several ad SDKs behind one BannerAdListener. loadAd picks a path from a
 * type string, creates or reuses that SDK's banner object, and turns the SDK's callbacks into
 * listener calls for error, exposure, rendered view, dislike and click. CSJ loads need that SDK
 * initialized first, so when it is not ready the code id is stored and initCallback is registered
 * to resume the load on onSdkReady. Each path destroys its previous object before a new request,
 * and release tears down the held ads and unregisters the callback. Logging goes through Log and
 * AdLogger only when TrAdSdk.isOpenLog is true.
 */
package app.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.swl.gg.sdk.TrAdSdk;
import com.swl.gg.sdk.ggs.view.gdt.TrGdtNativeUnifiedBanner;
import app.ads.banner.common.callback.listener.BannerAdListener;

import java.util.List;

public class BannerAdManager extends BaseBannerAd {

    public final Activity activity;
    public final BannerAdListener listener;

    /**
     * Built on the first csj_banner_list load and reused for later ones.
     */
    public CsjMbBannerLoader csjMbBanner;
    public TrGdtNativeUnifiedBanner gdtBannerList;
    /**
     * Code ids kept by loadCsjBanner and loadCsjBannerList so initCallback can issue the load once
     * CSJ is ready.
     */
    public String csjCodeId;
    public String listCodeId;
    public GmBannerLoader gmBanner;
    /**
     * Day/night flag applied to the GDT list banner when it is created and again whenever
     * setThemeDayNight2 changes it.
     */
    public boolean themeDayNight = true;
    /**
     * Last type passed to loadAd, used only as a tag in log lines.
     */
    public String adType;

    public BannerAdManager(Activity activity, BannerAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Last view delivered by a successful CSJ express render.
     */
    public View expressView;
    public TTNativeExpressAd csjExpressAd;
    public UnifiedBannerView gdtBanner;
    //sdk未初始化 回调
    public final InitCallback initCallback = new InitCallback() {
        @Override
        public void onSdkReady() {
            // The express code id takes priority: if both CSJ paths were deferred, only the
            // express banner is loaded here.
            if (!TextUtils.isEmpty(csjCodeId)) {
                loadCsjExpress(csjCodeId);
            }else if (!TextUtils.isEmpty(listCodeId)) {
                loadMbBanner(listCodeId);
            }
        }
    };

    /**
     * Unregisters initCallback first so a deferred CSJ load cannot start after teardown. It then
     * destroys and clears each held ad; the null checks make repeated calls do nothing more. The
     * dislike handlers call this before notifying the listener.
     */
    public void release() {
        AdSdkManager.removeInitCallback(initCallback);
        if (gdtBanner != null) {
            gdtBanner.destroy();
            gdtBanner = null;
        }
        if (csjExpressAd != null) {
            csjExpressAd.destroy();
            csjExpressAd = null;
        }
        if (gmBanner != null){
            gmBanner.destroy();
            gmBanner = null;
        }
        if (gdtBannerList != null){
            gdtBannerList.destroy();
            gdtBannerList = null;
        }
    }

    /**
     * 加载广告通用入口
     *
     * @param adType     广告类型：gdt/csj/gm/gdt_banner_list/csj_banner_list
     */
    public void loadAd(String adType, String codeId) {
        // Stored before dispatch so log lines from any later callback carry the type. The GDT and
        // GM paths initialize their SDK inline before loading, while both CSJ paths may defer
        // until CSJ is ready.
        this.adType = adType;
        if ("gdt".equals(adType)) {  //广点通
            AdSdkManager.initGdt();
            loadGdtBanner(codeId);
        } else if ("csj".equals(adType)) {  //穿山甲express
            loadCsjBanner(codeId);
        } else if ("gm".equals(adType)) {
            AdSdkManager.initGm();
            loadGmBanner(codeId);
        } else if ("gdt_banner_list".equals(adType)) {  //广点通
            AdSdkManager.initGdt();
            loadGdtBannerList(codeId);
        } else if ("csj_banner_list".equals(adType)) {  //穿山甲
            loadCsjBannerList(codeId);
        } else {
            // Any other type, including null, reports error 3001 instead of loading.
            if (listener != null) {
                listener.onError(3001, "\u6ca1\u6709\u627e\u5230\u5339\u914d\u7684adType");
            }
        }
    }

    public void setThemeDayNight2(boolean themeDayNight) {
        this.themeDayNight = themeDayNight;
        // An existing list banner gets the new flag at once; a later loadGdtBannerList applies it
        // at creation.
        if (gdtBannerList != null) {
            gdtBannerList.setThemeDayNight(themeDayNight);
        }
    }

    /**
     * 广点通SDK接入
     *
     * @param codeId
     */
    public final void loadGdtBanner(String codeId) {
        // The previous banner is destroyed first so that only one GDT banner is live, and
        // gdtAdListener always reports on the current field.
        if (gdtBanner != null) {
            gdtBanner.destroy();
            gdtBanner = null;
        }
        gdtBanner = new UnifiedBannerView(activity, codeId, gdtAdListener);
        gdtBanner.setRefresh(0);  // 设置广告请求时，该广告不开启轮播功能
        gdtBanner.loadAD();  // 请求广告
    }

    public final void loadGdtBannerList(String codeId) {
        // The old list banner is destroyed and then replaced by a new one. Its callbacks are
        // passed through one-to-one to listener, and each is skipped when listener is null.
        if (gdtBannerList != null) {
            gdtBannerList.destroy();
        }
        gdtBannerList = new TrGdtNativeUnifiedBanner(activity, new BannerAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (listener != null) {
                    listener.onError(code, msg);
                }
            }

            @Override
            public void onExposure() {
                if (listener != null) {
                    listener.onExposure();
                }
            }

            @Override
            public void onAdRendered(View view) {
                if (listener != null) {
                    listener.onAdRendered(view);
                }
            }

            @Override
            public void onDislike() {
                if (listener != null) {
                    listener.onDislike();
                }
            }

            @Override
            public void onAdClick() {
                if (listener != null) {
                    listener.onAdClick();
                }
            }
        });
        // The theme is set before the request is issued.
        gdtBannerList.setThemeDayNight(themeDayNight);
        gdtBannerList.loadAd(codeId);
    }

    public final void loadGmBanner(String codeId) {
        // The loader is created once and reused for later code ids. The base-class width and
        // height are therefore read only at that first creation, and later size changes do not
        // reach it.
        if (gmBanner == null) {
            gmBanner = new GmBannerLoader(activity, new BannerEventListener() {
                @Override
                public void onError(int code, String msg) {
                    if (listener != null) {
                        listener.onError(code, msg);
                    }
                }

                @Override
                public void onExposure() {
                    if (listener != null) {
                        listener.onExposure();
                    }
                }

                @Override
                public void onAdRendered(View view) {
                    if (listener != null) {
                        listener.onAdRendered(view);
                    }
                }

                @Override
                public void onDislike() {
                    if (listener != null) {
                        listener.onDislike();
                    }
                }

                @Override
                public void onAdClick() {
                    if (listener != null) {
                        listener.onAdClick();
                    }
                }
            });
            gmBanner.setWidth(width);
            gmBanner.setHeight(height);
        }
        gmBanner.loadAd(codeId);
    }

    /**
     * 穿山甲SDK接入
     *
     * @param codeId
     */
    public final void loadCsjBanner(String codeId) {
        // If CSJ is not initialized yet, the request is parked: initCallback is registered, and
        // onSdkReady later calls loadCsjExpress with csjCodeId.
        this.csjCodeId = codeId;
        if (AdSdkManager.isCsjInitialized()) {
            loadCsjExpress(codeId);
        } else {
            AdSdkManager.addInitCallback(initCallback);
        }
    }

    /**
     * 开始请求express
     *
     * @param codeId
     */
    public final void loadCsjExpress(String codeId) {
        // Reached directly or from initCallback. If CSJ is still not ready, it reports 3007 and
        // returns rather than registering again.
        if (!AdSdkManager.isCsjInitialized()) {
            if (listener != null) {
                listener.onError(3007, "csj no init please wait");
            }
            return;
        }
        if (csjExpressAd != null) {
            csjExpressAd.destroy();
            csjExpressAd = null;
        }
        // Asks for a single ad. The express view size is the base-class width and height converted
        // through AdSizeUtil.convertSize, and the image size is 640 by 320.
        AdSlot adSlot = new AdSlot.Builder()
                .setDownloadType(0)
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(AdSizeUtil.convertSize(width), AdSizeUtil.convertSize(height))
                .setImageAcceptedSize(640, 320)
                .setDownloadType(0)
                .build();
        // The result arrives in csjLoadListener.
        AdSdkManager.getAdNative(activity).loadBannerExpressAd(adSlot, csjLoadListener);
    }
    public final void loadCsjBannerList(String codeId) {
        // Uses the same deferral as loadCsjBanner, but onSdkReady reaches this code id only when
        // csjCodeId is empty.
        this.listCodeId = codeId;
        if (AdSdkManager.isCsjInitialized()) {
            loadMbBanner(codeId);
        } else {
            AdSdkManager.addInitCallback(initCallback);
        }
    }



    public final TTAdNative.NativeExpressAdListener csjLoadListener = new TTAdNative.NativeExpressAdListener() {
        @Override
        public void onError(int code, String message) {
            if (listener != null) {
                listener.onError(code, message);
            }
            if (TrAdSdk.isOpenLog()) {
                Log.e("SWL_SDK", "banner# " + adType + "#" + code + "=" + message);
                AdLogger.log("banner# " + adType + "#" + code + "=" + message);
            }
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            // A null or empty list becomes error 3008 through onError above, so it is logged like
            // any other failure.
            if (ads == null || ads.size() == 0) {
                onError(3008, "\u8bf7\u6c42\u6210\u529f\uff0c\u4f46\u662f\u8fd4\u56de\u7684list\u4e3a\u7a7a");  //没有广告数据
                return;
            }
            // Only the first ad is used, matching setAdCount(1); storing it in csjExpressAd lets
            // release and the next load destroy it.
            csjExpressAd = ads.get(0);
            bindExpressAdListeners(csjExpressAd);
            csjExpressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    // release destroys this ad and every other held banner before the listener
                    // hears of the dislike.
                    release();  //释放广告资源
                    if (listener != null) {
                        listener.onDislike();
                    }
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onShow() {

                }
            });
            // Rendering result arrives in onRenderSuccess or onRenderFail.
            csjExpressAd.render();
        }
    };

    /**
     * 绑定穿山甲express广告点击监听器
     *
     * @param ad
     */
    public final void bindExpressAdListeners(TTNativeExpressAd ad) {
        // Maps CSJ interaction events to the listener: click goes to onAdClick, show goes to
        // onExposure, and render success goes to onAdRendered.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                if (listener != null) {
                    listener.onExposure();
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Sent through csjLoadListener.onError so render failures are reported and logged
                // the same way as load failures.
                csjLoadListener.onError(code, msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // The rendered view is kept in expressView and handed to the listener; the width
                // and height arguments are not used.
                expressView = view;
                if (listener != null) {
                    listener.onAdRendered(expressView);
                }
                if (TrAdSdk.isOpenLog()) {
                    Log.e("SWL_SDK", "banner# " + adType + "#：success");
                    AdLogger.log("banner# " + adType + "#：success");
                }
            }
        });
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Teardown comes before the notification, so the listener sees all held ads
                // already destroyed.
                release();
                if (listener != null) {
                    listener.onDislike();
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        });
    }

    public final void loadMbBanner(String codeId) {
        // Created once and reused like the GM loader, with sizes fixed at creation. Each load
        // passes the fixed tag csjmb along with the new code id.
        if (csjMbBanner == null) {
            csjMbBanner = new CsjMbBannerLoader(activity, new BannerAdListener() {
                @Override
                public void onError(int code, String msg) {
                    if (listener != null) {
                        listener.onError(code, msg);
                    }
                }

                @Override
                public void onExposure() {
                    if (listener != null) {
                        listener.onExposure();
                    }
                }

                @Override
                public void onAdRendered(View view) {
                    if (listener != null) {
                        // The background color is set only when a listener exists, just before the
                        // view is handed over.
                        view.setBackgroundColor(Color.parseColor("#05000000"));
                        listener.onAdRendered(view);
                    }
                }

                @Override
                public void onDislike() {
                    if (listener != null) {
                        listener.onDislike();
                    }
                }

                @Override
                public void onAdClick() {
                    if (listener != null) {
                        listener.onAdClick();
                    }
                }
            });
            csjMbBanner.setWidth(width);
            csjMbBanner.setHeight(height);
        }
        csjMbBanner.loadAd("csjmb", codeId);
    }


    //广点通，加载统一广告回调
    public final UnifiedBannerADListener gdtAdListener = new UnifiedBannerADListener() {
        @Override
        public void onADReceive() {
            if (listener != null) {
                // The UnifiedBannerView itself is the view handed to the listener as rendered.
                listener.onAdRendered(gdtBanner);
            }
            if (TrAdSdk.isOpenLog()) {
                Log.e("SWL_SDK", "banner# " + adType + "#：success");
                AdLogger.log("banner# " + adType + "#：success");
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            if (listener != null) {
                // The code and message come from the GDT AdError and are also logged when logging
                // is on.
                listener.onError(adError.getErrorCode(), adError.getErrorMsg());
            }
            if (TrAdSdk.isOpenLog()) {
                Log.e("SWL_SDK", "banner# " + adType + "#" + adError.getErrorCode() + "=" + adError.getErrorMsg());
                AdLogger.log("banner# " + adType + "#" + adError.getErrorCode() + "=" + adError.getErrorMsg());
            }
        }

        @Override
        public void onADExposure() {
            if (listener != null) {
                listener.onExposure();
            }
        }

        @Override
        public void onADClosed() {
            // On close the banner is destroyed and cleared without any listener call.
            if (gdtBanner != null) {
                //广告关闭后销毁广告
                gdtBanner.destroy();
                gdtBanner = null;
            }
        }

        @Override
        public void onADClicked() {
            if (listener != null) {
                listener.onAdClick();
            }
        }

        // Leave-application and overlay events are ignored.
        @Override
        public void onADLeftApplication() {

        }

        @Override
        public void onADOpenOverlay() {

        }

        @Override
        public void onADCloseOverlay() {

        }
    };
}
