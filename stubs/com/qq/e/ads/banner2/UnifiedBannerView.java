// Stand-in for the GDT ad SDK.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

import standin.AdView;

public class UnifiedBannerView extends AdView {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity, 0xFF2E7D32, listener::onADExposure, listener::onADClicked, listener::onADClosed);
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Ignored here; GDT's banner refreshes itself at this interval in seconds.
     */
    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        if (TextUtils.isEmpty(posId)) {
            listener.onNoAD(new AdError(5004, "no ad for an empty id"));
        } else {
            listener.onADReceive();
        }
    }
}
