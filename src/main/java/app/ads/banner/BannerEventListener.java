/*
 * Callbacks a banner loader uses to report errors, exposure, rendered view, dislike and clicks.
 */
package app.ads.banner;

import android.view.View;

public interface BannerEventListener {
    void onError(int code, String msg);
    void onExposure();
    void onAdRendered(View view);
    void onDislike();
    void onAdClick();
}
