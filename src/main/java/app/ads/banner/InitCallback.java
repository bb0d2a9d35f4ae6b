/*
 * Notified when the ad SDK reports it is ready, so deferred loads can resume.
 */
package app.ads.banner;

public interface InitCallback {
    void onSdkReady();
}
