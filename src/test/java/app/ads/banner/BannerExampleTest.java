/*
 * Robolectric tests that drive BannerExampleActivity against the stub SDK classes. They check the
 * event names it logs, in order, and the views left in its container. Most tests reach a resumed
 * activity through start and then click or long-press the shown banner; AdView treats a long press
 * as its close mark.
 */
package app.ads.banner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.swl.gg.sdk.TrAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerExampleTest {
    /**
     * Builds the controller without running any lifecycle step, so each caller picks how far to
     * drive it.
     */
    private static ActivityController<BannerExampleActivity> example(String adType, String codeId) {
        return Robolectric.buildActivity(BannerExampleActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BannerExampleActivity.class).putExtra("adType", adType).putExtra("codeId", codeId));
    }

    private BannerExampleActivity activity;

    /**
     * setup runs onCreate through resume, so the ad has already been requested when this returns.
     */
    private BannerAdManager start(String adType, String codeId) {
        activity = example(adType, codeId).setup().get();
        return activity.bannerAdManager;
    }

    /**
     * Returns the messages logged under TAG, in order, for example [onAdRendered, onExposure].
     */
    private static String events() {
        return ShadowLog.getLogsForTag(BannerExampleActivity.TAG).stream().map(item -> item.msg).toList().toString();
    }

    /**
     * Clicks and then long-presses the single shown banner. The view is read before either action,
     * since closing can remove it from the container.
     */
    private String clickAndClose() {
        View banner = activity.bannerContainer.getChildAt(0);
        banner.performClick();
        banner.performLongClick();
        return events();
    }

    @Test
    public void gdtBannerShowsReportsAndIsDestroyedOnClose() {
        start("gdt", "gdt-code");
        assertEquals("[onAdRendered, onExposure, onAdClick]", clickAndClose());
        // A closed GDT banner leaves the container empty without any onDislike being logged.
        assertEquals(0, activity.bannerContainer.getChildCount());
    }

    @Test
    public void csjBannerShowsReportsAndReleasesBeforeDislike() {
        BannerAdManager manager = start("csj", "csj-code");
        assertEquals("[onAdRendered, onExposure, onAdClick, onDislike]", clickAndClose());
        // The CSJ handle is expected to be cleared once the ad is disliked.
        assertNull(manager.csjExpressAd);
    }

    @Test
    public void gmBannerShowsAndReusesItsLoader() {
        BannerAdManager manager = start("gm", "gm-code");
        GmBannerLoader loader = manager.gmBanner;
        // A second gm load on the same manager reuses the loader and renders again.
        manager.loadAd("gm", "gm-code-2");
        assertSame(loader, manager.gmBanner);
        assertEquals("[onAdRendered, onExposure, onAdRendered, onAdClick, onDislike]", clickAndClose());
    }

    @Test
    public void gdtBannerListShowsTheAdInTheThemeAndRecoloursIt() {
        // Night mode is set after the ad shows, giving white text; day mode then repaints the text
        // black.
        start("gdt_banner_list", "list-code").setThemeDayNight2(false);
        ViewGroup banner = (ViewGroup) activity.bannerContainer.getChildAt(0);
        TextView text = (TextView) banner.getChildAt(0);
        assertEquals("AD\nAd for list-code", text.getText().toString());
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        activity.bannerAdManager.setThemeDayNight2(true);
        assertEquals(Color.BLACK, text.getCurrentTextColor());
        text.performClick();
        banner.getChildAt(1).performClick();
        assertEquals("[onAdRendered, onExposure, onAdClick, onDislike]", events());
    }

    @Test
    public void csjBannerListShowsTheTintedAd() {
        start("csj_banner_list", "mb-code");
        assertEquals(0x05000000, ((ColorDrawable) activity.bannerContainer.getChildAt(0).getBackground()).getColor());
        assertEquals("[onAdRendered, onExposure, onAdClick, onDislike]", clickAndClose());
    }

    @Test
    public void unknownAdTypeLoadsNothing() {
        start("native", "code");
        // An adType the manager does not know gives one onError 3001 and no banner.
        assertEquals("[onError 3001]", events());
    }

    @Test
    public void releaseDestroysEveryHandleAndMayBeCalledTwice() {
        BannerAdManager manager = start("gdt", "gdt-code");
        manager.loadAd("csj", "csj-code");
        manager.loadAd("gm", "gm-code");
        manager.loadAd("gdt_banner_list", "list-code");
        manager.release();
        // The second release must find nothing left and must not throw.
        manager.release();
        assertTrue(manager.gdtBanner == null && manager.csjExpressAd == null && manager.gmBanner == null
                && manager.gdtBannerList == null);
    }

    @Test
    public void openLogWritesOutcomesToTheLogFile() throws Exception {
        BannerAdManager manager = start("gdt", "gdt-code");
        Path file = activity.getFileStreamPath(AdLogger.FILE_NAME).toPath();
        String text = Files.readString(file);
        assertTrue(text.contains("banner# gdt#") && !ShadowLog.getLogsForTag("SWL_SDK").isEmpty());
        // openLog is static, but every onCreate sets it again, so later tests start with logging
        // on.
        TrAdSdk.setOpenLog(false);
        // The empty id makes this load fail, which would have been logged if the switch were still
        // on.
        manager.loadAd("gdt", "");
        assertEquals(text, Files.readString(file));
    }

    @Test
    public void emptyCodeIdsAndEmptyAdListsReachOnError() {
        for (String adType : new String[]{"gdt", "csj", "gm", "gdt_banner_list", "csj_banner_list"}) {
            // The log is cleared for each type, so each check sees only its own load.
            ShadowLog.clear();
            start(adType, "");
            assertTrue(adType, events().matches("\\[onError \\d+]"));
        }
        // An empty ad list is fed straight to the manager's CSJ listener.
        start("csj", "csj-code").csjLoadListener.onNativeExpressAdLoad(List.of());
        assertTrue(events().endsWith("onError 3008]"));
    }

    @Test
    @Config(instrumentedPackages = "app.ads.banner") // a sandbox of its own: CSJ starts uninitialized
    public void csjLoadsWaitForInitUnlessReleased() {
        BannerAdManager csj = example("csj", "csj-code").create().get().bannerAdManager;
        csj.loadCsjExpress("csj-code");
        new BannerAdManager(csj.activity, csj.listener).loadAd("csj_banner_list", "mb-code");
        BannerAdManager released = new BannerAdManager(csj.activity, csj.listener);
        released.loadAd("csj", "csj-code");
        released.release();
        // Before CSJ is ready, only the released request reports, with onError 3007; the other two
        // loads are still waiting.
        assertEquals("[onError 3007]", events());
        shadowOf(Looper.getMainLooper()).idle();
        // After init and idling the main looper, both waiting loads have rendered and CSJ counts
        // as initialized.
        AdSdkManager.init(csj.activity, "csj-app-id", "", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[onError 3007, onAdRendered, onAdRendered]", events());
        assertTrue(AdSdkManager.isCsjInitialized());
    }
}
