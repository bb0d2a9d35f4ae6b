package app.ads.banner;

import android.content.res.Resources;

public final class AdSizeUtil {
    /** Pixels to dp, as CSJ's express size takes it. */
    public static float convertSize(int px) {
        // System density: 1080 px at density 3.0 gives 360 dp.
        return px / Resources.getSystem().getDisplayMetrics().density;
    }
}
