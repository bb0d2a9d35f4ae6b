/*
 * Keeps the application context and app ids that init stores. initGdt and initGm read them, and
 * AdLogger writes nothing while the context is null. CSJ starts in init and reports success
 * through a callback, which sets csjInitialized and then runs each InitCallback queued by
 * addInitCallback. GDT and GM start on demand, each behind its own flag, so repeat calls do
 * nothing.
 */
package app.ads.banner;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.comm.managers.GDTAdSdk;

import java.util.ArrayList;
import java.util.List;

/** Starts the ad SDKs, on the main thread: CSJ at init, GDT and GM on their first load. */
public final class AdSdkManager {
    static Context context;
    private static String gdtAppId;
    private static String gmAppId;
    private static boolean gdtInitialized;
    private static boolean gmInitialized;
    private static boolean csjInitialized;
    private static final List<InitCallback> initCallbacks = new ArrayList<>();

    public static void init(Context context, String csjAppId, String gdtAppId, String gmAppId) {
        // The application context outlives any Activity, so this static field does not keep a
        // screen alive.
        AdSdkManager.context = context.getApplicationContext();
        AdSdkManager.gdtAppId = gdtAppId;
        AdSdkManager.gmAppId = gmAppId;
        TTAdSdk.init(AdSdkManager.context, new TTAdConfig.Builder().appId(csjAppId).build(), () -> {
            csjInitialized = true;
            // The list is copied and cleared before any callback runs, so a callback that adds or
            // removes callbacks does not change the list under iteration.
            List<InitCallback> waiting = new ArrayList<>(initCallbacks);
            initCallbacks.clear();
            waiting.forEach(InitCallback::onSdkReady);
        });
    }

    public static void initGdt() {
        if (!gdtInitialized) {
            GDTAdSdk.init(context, gdtAppId);
            gdtInitialized = true;
        }
    }

    public static void initGm() {
        if (!gmInitialized) {
            GMMediationAdSdk.initialize(context, new GMAdConfig.Builder().setAppId(gmAppId).build());
            gmInitialized = true;
        }
    }

    public static boolean isCsjInitialized() {
        return csjInitialized;
    }

    /**
     * A callback added after CSJ has succeeded stays queued until init runs again. A duplicate is
     * ignored.
     */
    public static void addInitCallback(InitCallback callback) {
        if (!initCallbacks.contains(callback)) {
            initCallbacks.add(callback);
        }
    }

    public static void removeInitCallback(InitCallback callback) {
        initCallbacks.remove(callback);
    }

    public static TTAdNative getAdNative(Activity activity) {
        return TTAdSdk.getAdManager().createAdNative(activity);
    }
}
