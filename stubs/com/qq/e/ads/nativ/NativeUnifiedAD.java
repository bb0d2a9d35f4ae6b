// Stand-in for the GDT ad SDK.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

import java.util.List;


public class NativeUnifiedAD {
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Answers at once with one ad, whatever the count, unlike GDT's network load.
     */
    public void loadData(int count) {
        if (TextUtils.isEmpty(posId)) {
            listener.onNoAD(new AdError(5004, "no ad for an empty id"));
        } else {
            listener.onADLoaded(List.of(new NativeUnifiedADData(posId)));
        }
    }
}
