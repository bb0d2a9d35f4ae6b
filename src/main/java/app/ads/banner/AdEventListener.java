/*
 * Callbacks for ad lifecycle events: errors, clicks, exposure, close, load, show and video
 * caching.
 */
package app.ads.banner;

public interface AdEventListener {
    void onError(int code, String msg);
    void onAdClick();
    void onExposure();
    void onAdClose();
    void onAdLoaded();
    void onAdShow();
    void onVideoCached();
}
