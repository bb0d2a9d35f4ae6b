/*
 * Requests one GDT native ad and builds its banner in code: a NativeAdContainer holding a TextView
 * with the title and description, plus a close mark on the end side. The ad is bound so that only
 * the text counts as an ad click, and then the container goes to onAdRendered. The colours follow
 * the day flag, which setThemeDayNight may change before or after the ad is shown.
 */
package com.swl.gg.sdk.ggs.view.gdt;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout.LayoutParams;
import android.widget.TextView;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import app.ads.banner.common.callback.listener.BannerAdListener;

import java.util.List;

/** One GDT native (self-render) ad as a banner built in code: title, description, close mark. */
public class TrGdtNativeUnifiedBanner {
    private final Activity activity;
    private final BannerAdListener listener;
    private boolean day = true;
    private NativeUnifiedADData adData;
    private NativeAdContainer container;
    private TextView[] texts;

    public TrGdtNativeUnifiedBanner(Activity activity, BannerAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Before show the container is null, so the flag is only stored; the paint call in show
     * applies it.
     */
    public void setThemeDayNight(boolean day) {
        this.day = day;
        if (container != null) {
            paint();
        }
    }

    public void loadAd(String codeId) {
        new NativeUnifiedAD(activity, codeId, new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> ads) {
                show(ads.get(0));
            }

            @Override
            public void onNoAD(AdError adError) {
                listener.onError(adError.getErrorCode(), adError.getErrorMsg());
            }
        }).loadData(1);
    }

    private void show(NativeUnifiedADData ad) {
        adData = ad;
        TextView text = new TextView(activity);
        text.setText(ad.getTitle() + "\n" + ad.getDesc());
        TextView close = new TextView(activity);
        close.setText("\u00d7");
        // The close mark only reports onDislike; the ad data stays until destroy.
        close.setOnClickListener(v -> listener.onDislike());
        container = new NativeAdContainer(activity);
        container.addView(text);
        container.addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
        // Kept so that paint can recolour both views when the theme changes.
        texts = new TextView[]{text, close};
        paint();
        ad.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                listener.onExposure();
            }

            @Override
            public void onADClicked() {
                listener.onAdClick();
            }
        });
        // Only the text is a click view, so tapping the close mark is not reported as an ad click.
        ad.bindAdToView(activity, container, null, List.of(text));
        listener.onAdRendered(container);
    }

    private void paint() {
        // Day gives black text on white, and night gives white text on black.
        container.setBackgroundColor(day ? Color.WHITE : Color.BLACK);
        for (TextView text : texts) {
            text.setTextColor(day ? Color.BLACK : Color.WHITE);
        }
    }

    public void destroy() {
        if (adData != null) {
            adData.destroy();
            adData = null;
        }
    }
}
