/*
 * Checks AdManager against the logging SdkManager under Robolectric. Each test gets a freshly
 * set-up MainActivity, calls AdManager, drains the main Looper, then reads back which SDK calls
 * were logged under the SdkManager tag and which answers reached the recording callback.
 * SdkManager's static switches noFill and closeRewardVideoEarly choose the SDK's outcome. Because
 * static state outlives a test, setBack restores those switches and isGreen afterwards. Requests
 * expected on the UI thread are checked only after idle(), while answers the tests expect
 * synchronously are checked without one.
 */
package demo.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.qmwan.merge.SdkManager;

import demo.MainActivity;
import demo.Utils.CommonUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /**
     * Controller for the activity built in start(); awayFor drives its pause and resume.
     */
    private ActivityController<MainActivity> app;
    private final List<String> answers = new ArrayList<>();
    /**
     * Records every answer AdManager gives, in arrival order; the method reference means
     * CallBack's one method receives a String.
     */
    private final AdManager.CallBack record = answers::add;

    @Before
    public void start() {
        // setup() runs create, start and resume, so onCreate's initSDK has already run when each
        // test body starts.
        app = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
    }

    @After
    public void setBack() {
        // These statics are shared by all tests in the JVM, so a changed value would otherwise
        // leak into the next test.
        PlatformManager.isGreen = 0;
        SdkManager.noFill = false;
        SdkManager.closeRewardVideoEarly = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the SDK stand-in was asked for. */
    private static List<String> asked() {
        return ShadowLog.getLogsForTag("SdkManager").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static int splashes() {
        // Counts exact messages, so only requests for the placement named splash are counted.
        return Collections.frequency(asked(), "showSplash splash");
    }

    @Test
    public void startInitialisesTheSdksAndAsksForTheSplash() {
        assertEquals(app.get(), MainActivity.m_mainActivity);
        assertTrue(asked().contains("init " + SDKConfig.Appid + " " + SDKConfig.channel()));
        // Start-up alone is expected to have asked for exactly one splash.
        assertEquals(1, splashes());
    }

    @Test
    public void splashIsAskedForOnTheUiThread() {
        AdManager.showSplashAd();
        // Before idling the count is still the 1 from start-up; the new request appears only once
        // the Looper runs.
        assertEquals(1, splashes());
        idle();
        assertEquals(2, splashes());
    }

    @Test
    public void nativeAdIsShownThenHidden() {
        AdManager.showNativeAd();
        AdManager.hideNativeAd();
        idle();
        // containsAll ignores order and repeats; it only checks that both calls reached the SDK.
        assertTrue(asked().containsAll(List.of("showMessageAdWithDPOnBottom msg", "hideMessageAd")));
    }

    @Test
    public void rewardedVideoAnswersSuccessNoFinishOrFailed() {
        // Each case idles before the switch for the next one is set, so every posted show runs
        // under its own setting. The third case has no idle because its failed answer is expected
        // at once.
        AdManager.showRewardVideoAd(record);
        idle();
        SdkManager.closeRewardVideoEarly = true;
        AdManager.showRewardVideoAd(record);
        idle();
        SdkManager.noFill = true;
        AdManager.showRewardVideoAd(record);
        assertEquals(List.of("success", "noFinish", "failed"), answers);
    }

    @Test
    public void halfInterstitialIsShownWithoutAnswer() {
        AdManager.showInterstitialAd(record);
        idle();
        assertTrue(asked().contains("showInterstitial halfinterstitial"));
        // An empty list shows the callback was never called, although SdkManager reported both
        // show and close.
        assertEquals(List.of(), answers);
    }

    @Test
    public void fullVideoAnswersSuccessOnceClosedOrFailed() {
        AdManager.showFullVideoAd(record);
        idle();
        assertTrue(asked().contains("showInterstitial interstitial"));
        SdkManager.noFill = true;
        AdManager.showFullVideoAd(record);
        // The first call answers success after idling; the second, under noFill, answers failed
        // without idling.
        assertEquals(List.of("success", "failed"), answers);
    }

    @Test
    public void greenBuildShowsNoAds() {
        PlatformManager.isGreen = 1;
        // Drops the start-up calls, so asked() sees only calls made after the flag is set.
        ShadowLog.clear();
        AdManager.showSplashAd();
        AdManager.showNativeAd();
        AdManager.hideNativeAd();
        AdManager.showInterstitialAd(record);
        AdManager.showRewardVideoAd(record);
        AdManager.showFullVideoAd(record);
        // Only the rewarded and full video calls answer, each with success. The empty log after
        // idling shows that no call reached the SDK.
        assertEquals(List.of("success", "success"), answers);
        idle();
        assertEquals(List.of(), asked());
    }

    /** Pauses and resumes the app as if the player had been away for the given seconds. */
    private void awayFor(int seconds) throws Exception {
        app.pause();
        // Skips the last 100 ms of a second, so the clock cannot tick over between this timestamp
        // and the resume. Otherwise an absence of 60 seconds could be measured as 61.
        while (System.currentTimeMillis() % 1000 > 900) {
            Thread.sleep(10);
        }
        // pauseTime is a private static int, written after pause() so that any value the pause
        // stored is replaced. The null target works because the field is static.
        Field pauseTime = AdManager.class.getDeclaredField("pauseTime");
        pauseTime.setAccessible(true);
        pauseTime.setInt(null, CommonUtils.getSecondTimestampTwo(new Date()) - seconds);
        app.resume();
        idle();
    }

    @Test
    public void splashOnReturnOnlyAfterMoreThanSixtySecondsOnceArmed() throws Exception {
        ShadowLog.clear();
        // Arms the return splash. An absence of 60 seconds is expected not to show it, 61 to show
        // it once, and a second 61 not at all.
        AdManager.resetShowSplashAd();
        awayFor(60);
        assertEquals(0, splashes());
        awayFor(61);
        assertEquals(1, splashes());
        awayFor(61);
        assertEquals(1, splashes());

        // When a rewarded or full video comes between arming and returning, the splash is expected
        // not to show, so the count stays at 1.
        AdManager.resetShowSplashAd();
        AdManager.showRewardVideoAd(record);
        idle();
        awayFor(61);
        AdManager.resetShowSplashAd();
        AdManager.showFullVideoAd(record);
        idle();
        awayFor(61);
        assertEquals(1, splashes());
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp-xxhdpi")
    public void deviceWidthIsInPhysicalPixels() {
        // 400 dp at xxhdpi, which has density 3, gives 400 × 3 = 1200 pixels.
        assertEquals(1200, AdManager.getDevicesWidth());
    }

    @Test
    public void secondTimestampIsWholeSecondsSinceTheEpoch() {
        // The 999 ms remainder is dropped, not rounded up.
        assertEquals(1700000123, CommonUtils.getSecondTimestampTwo(new Date(1700000123999L)));
    }
}
