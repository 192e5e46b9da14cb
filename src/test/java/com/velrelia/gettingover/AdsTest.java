/*
 * Launches the app's launcher activity under Robolectric and steps the main looper in whole
 * seconds to check when the banner, interstitial and rewarded video become ready through Main, and
 * what each show sends to the game. Results are read from ShadowLog: the AdMob and Umeng stubs log
 * under their own tags, and heard() returns the Unity-tagged lines that
 * UnityPlayer.UnitySendMessage writes as object.method("message"). Removing the active network
 * makes every stub load fail with code 2.
 */
package com.velrelia.gettingover;

import static com.velrelia.gettingover.Start.idle;
import static com.velrelia.gettingover.Start.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.oppo.ads.Main;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Main main = new Main();

    /** Robolectric keeps static fields from test to test, where a real start has a new process. */
    @Before
    public void newProcess() {
        ReflectionHelpers.setStaticField(Ads.class, "mInsertReady", false);
        ReflectionHelpers.setStaticField(Ads.class, "mIncentReady", false);
        // Set to the shadow clock's current time, the same clock that idle() moves forward.
        ReflectionHelpers.setStaticField(Ads.class, "lastAdTime", (double) ShadowSystem.currentTimeMillis());
    }

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    static List<String> heard() {
        return logs("Unity");
    }

    @Test
    public void startInitialisesUmengThenMobileAds() {
        // Umeng must log its init before the session start, because the stub logs an error for a
        // session begun before init.
        assertEquals("MainActivity", launch().get().getClass().getSimpleName());
        assertEquals(List.of("init com.velrelia.gettingover, device type 1",
                "session start, MainActivity"), logs("Umeng"));
        assertTrue(logs("AdMob").contains("initialize ca-app-pub-0000000000000000~0000000000"));
    }

    @Test
    public void bannerLoadsOverTheGameViewAfterFiveSeconds() {
        ViewGroup content = launch().get().findViewById(android.R.id.content);
        // At four seconds the content view holds only its first child; one second later the ad
        // layer is added as the second child.
        idle(4);
        assertEquals(1, content.getChildCount());
        idle(1);
        ViewGroup layer = (ViewGroup) content.getChildAt(1);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, layer.getLayoutParams().width);
        AdView banner = (AdView) layer.getChildAt(0);
        assertEquals(AdSize.BANNER, banner.getAdSize());
        assertEquals("ca-app-pub-0000000000000000/3333333333", banner.getAdUnitId());
        // getRules is indexed by rule verb, and TRUE pins the banner to the layer's bottom-left
        // corner.
        int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_LEFT]);
        // The stub answers the load in a later looper task, so one more second runs before
        // onAdLoaded is logged.
        idle(1);
        assertTrue(logs("crazyAds").contains("BannerAds::onAdLoaded"));
        assertTrue(main.isBannerReady());
    }

    @Test
    public void interstitialWaitsOutTheCooldownAndReloadsAfterClose() {
        launch();
        idle(5);
        assertFalse(main.isInsertReady());
        idle(6);
        assertTrue(main.isInsertReady());
        main.showInsert();
        // The interstitial does not report synchronously: nothing reaches the game until the
        // looper runs, and then only the close message arrives.
        assertTrue(heard().isEmpty());
        idle(1);
        assertEquals(List.of("TJSDK.OnADReciever(\"OppoAds=Insert|onADClosed\")"), heard());
        // Four seconds after the close the interstitial is not back; by twelve seconds it is.
        idle(3);
        assertFalse(main.isInsertReady());
        idle(8);
        assertTrue(main.isInsertReady());
    }

    @Test
    public void rewardedVideoRewardsThenHoldsBackTheInterstitial() {
        launch();
        idle(4);
        assertFalse(main.isIncentReady());
        idle(2);
        assertTrue(main.isIncentReady());
        // Unlike the interstitial, showIncent reports at once, sending completion before close.
        main.showIncent();
        assertEquals(List.of("TJSDK.OnADReciever(\"OppoAds=Incent|onADComplete\")",
                "TJSDK.OnADReciever(\"OppoAds=Incent|onADClosed\")"), heard());
        assertFalse(main.isIncentReady());
        // Five seconds after the video the next one is ready, but the interstitial is held until
        // eleven seconds after the show.
        idle(5);
        assertTrue(main.isIncentReady());
        assertFalse(main.isInsertReady());
        idle(6);
        assertTrue(main.isInsertReady());
    }

    @Test
    public void failedLoadsAreTriedAgainEveryEightSeconds() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        launch();
        // In 13 s each ad fails exactly twice: a first try and one retry eight seconds later.
        idle(13);
        List<String> failures = logs("crazyAds");
        assertEquals(2, failures.stream().filter("Interstitial::onAdFailedToLoad, 2"::equals).count());
        assertEquals(2, failures.stream().filter("AdmobVideo: onRewardedVideoAdFailedToLoad, 2"::equals).count());
        // Restoring the saved network lets the next retry, due within 8 s, succeed for both ads.
        shadowOf(network).setActiveNetworkInfo(online);
        idle(8);
        assertTrue(main.isIncentReady());
        assertTrue(main.isInsertReady());
    }

    @Test
    public void setCallBackRetargetsTheAdMessages() {
        main.setCallBack("Game", "OnAd");
        try {
            launch();
            idle(6);
            main.showIncent();
            // Index 1 is the close message; index 0 is the completion, as in the rewarded video
            // test.
            assertEquals("Game.OnAd(\"OppoAds=Incent|onADClosed\")", heard().get(1));
        } finally {
            // Puts back the target that the other tests expect; newProcess does not reset it.
            main.setCallBack("TJSDK", "OnADReciever");
        }
    }
}
