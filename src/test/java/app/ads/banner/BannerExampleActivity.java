/*
 * Sample screen and listener for the tests. onCreate starts the SDKs, turns logging on, and loads
 * the banner named by the adType and codeId extras into a full-width container. Each callback logs
 * its name under TAG, which the tests read back. onAdRendered swaps in the new view, and onDislike
 * empties the container.
 */
package app.ads.banner;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.swl.gg.sdk.TrAdSdk;
import app.ads.banner.common.callback.listener.BannerAdListener;

/** The example: shows the banner of the adType and code id that its Intent names. */
public class BannerExampleActivity extends Activity implements BannerAdListener {
    static final String TAG = "BannerExample";
    FrameLayout bannerContainer;
    BannerAdManager bannerAdManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdSdkManager.init(this, "csj-app-id", "gdt-app-id", "gm-app-id");
        TrAdSdk.setOpenLog(true);
        bannerContainer = new FrameLayout(this);
        setContentView(bannerContainer);
        bannerAdManager = new BannerAdManager(this, this);
        int width = getResources().getDisplayMetrics().widthPixels;
        bannerAdManager.setWidth(width);
        // The height is 3/20 of the width in integer pixels: a width of 1080 gives 162.
        bannerAdManager.setHeight(width * 3 / 20);
        bannerAdManager.loadAd(getIntent().getStringExtra("adType"), getIntent().getStringExtra("codeId"));
    }

    @Override
    protected void onDestroy() {
        bannerAdManager.release();
        super.onDestroy();
    }

    @Override
    public void onError(int code, String msg) {
        // Only the code is logged, so tests can match entries such as onError 3001.
        Log.i(TAG, "onError " + code);
    }

    @Override
    public void onExposure() {
        Log.i(TAG, "onExposure");
    }

    @Override
    public void onAdRendered(View view) {
        Log.i(TAG, "onAdRendered");
        // Clearing first keeps a single banner on screen when a later load renders again.
        bannerContainer.removeAllViews();
        bannerContainer.addView(view);
    }

    @Override
    public void onDislike() {
        Log.i(TAG, "onDislike");
        bannerContainer.removeAllViews();
    }

    @Override
    public void onAdClick() {
        Log.i(TAG, "onAdClick");
    }
}
