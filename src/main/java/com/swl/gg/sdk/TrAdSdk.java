/*
 * Global log switch. It is volatile, so a change made on any thread is seen by the next read.
 */
package com.swl.gg.sdk;

public final class TrAdSdk {
    private static volatile boolean openLog;

    public static boolean isOpenLog() {
        return openLog;
    }

    public static void setOpenLog(boolean openLog) {
        TrAdSdk.openLog = openLog;
    }
}
