package app.ads.banner.common.callback.listener;

import app.ads.banner.BannerEventListener;

/** The listener that an app hands to BannerAdManager. */
public interface BannerAdListener extends BannerEventListener {
}
