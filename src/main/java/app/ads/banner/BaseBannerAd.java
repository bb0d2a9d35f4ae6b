package app.ads.banner;

/** Banner size in pixels, set by the app before loadAd. */
public class BaseBannerAd {
    /**
     * Zero until set; loaders convert them to dp at load.
     */
    protected int width;
    protected int height;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
