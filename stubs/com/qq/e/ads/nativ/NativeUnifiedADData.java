// Stand-in for the GDT ad SDK.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

public class NativeUnifiedADData {
    private final String posId;
    private NativeADEventListener listener;

    NativeUnifiedADData(String posId) {
        this.posId = posId;
    }

    /**
     * A fixed title in this stub; GDT returns the ad's own.
     */
    public String getTitle() {
        return "AD";
    }

    public String getDesc() {
        return "Ad for " + posId;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.listener = listener;
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params,
                             List<View> clickViews) {
        container.post(() -> listener.onADExposed());
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onADClicked());
        }
    }

    /**
     * Does nothing here; GDT's destroy releases the ad.
     */
    public void destroy() {
    }
}
