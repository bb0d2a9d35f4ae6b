// Stand-in for the GDT ad SDK.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    public static void init(Context context, String appId) {
    }
}
