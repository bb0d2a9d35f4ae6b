// Stand-in for the GM ad SDK.
package com.bytedance.msdk.api.v2;

import android.content.Context;

public final class GMMediationAdSdk {
    public static void initialize(Context context, GMAdConfig config) {
    }
}
