/*
 * Robolectric tests for the rest of the app: the exit dialog raised by Ads.exitGame, how activity
 * lifecycle calls reach the ad and Umeng stubs, and what Social and Api log. Each test drives the
 * code directly and then checks dialog state, started intents or ShadowLog messages, reusing the
 * launch, idle and log helpers from Start and AdsTest.
 */
package com.velrelia.gettingover;

import static com.velrelia.gettingover.AdsTest.heard;
import static com.velrelia.gettingover.AdsTest.logs;
import static com.velrelia.gettingover.Start.idle;
import static com.velrelia.gettingover.Start.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;

import com.aldalio.Social;
import com.tj.mta.Api;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Raises the exit dialog and checks that it is showing. It then presses one button and runs
     * the main looper's due tasks with idle(0), so that any work posted by the click finishes
     * before the caller checks the result.
     */
    private static AlertDialog exitDialog(int button) {
        Ads.exitGame();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        idle(0);
        return dialog;
    }

    @Test
    public void exitDialogClosesOpensTheStoreOrEndsTheApp() {
        Activity activity = launch().get();
        AlertDialog dialog = exitDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("EXIT", shadowOf(dialog).getTitle().toString());
        assertEquals("Do you want to exit?", shadowOf(dialog).getMessage().toString());
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        exitDialog(DialogInterface.BUTTON_NEUTRAL);
        // The neutral button starts a VIEW intent for the developer's store page and leaves the
        // activity running.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper", store.getDataString());
        assertFalse(activity.isFinishing());

        // Only the positive button finishes the activity and kills the process.
        exitDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void lifecyclePausesResumesAndDestroysTheAds() {
        ActivityController<? extends Activity> app = launch();
        // At six seconds the banner, added at five, exists; clearing the log leaves only the lines
        // from the lifecycle calls below.
        idle(6);
        ShadowLog.clear();
        app.pause().resume().pause().stop().destroy();
        // Each lifecycle step reaches the banner before the rewarded video. Stop adds no line, and
        // destroy reaches only the ads, not Umeng.
        assertEquals(List.of("banner paused", "rewarded video paused",
                "banner resumed", "rewarded video resumed", "banner paused", "rewarded video paused",
                "banner destroyed", "rewarded video destroyed"), logs("AdMob"));
        assertEquals(List.of("session end, MainActivity", "session start, MainActivity",
                "session end, MainActivity"), logs("Umeng"));
    }

    @Test
    public void socialLogsItsCallsAndSendsToItsCallBack() {
        Social social = new Social();
        social.init("");
        social.setKey("media", "key", "secret");
        // The six-key setKey logs only its first, third and fifth arguments, and the five-argument
        // SetShare leaves out its data argument.
        social.setKey("k1", "k2", "k3", "k4", "k5", "k6");
        social.SetShare("data", "text", "img", "url", true);
        social.SetShare("type", "data", "text", "img", "url");
        social.Share("data", "text", "img", "url", false);
        social.Share("type", "data", "text", "img", "url");
        social.Share("title", "text", "img", "url");
        social.setCallBack("Game", "OnShare");
        try {
            // Social's static UnitySendMessage goes to the target set by setCallBack.
            Social.UnitySendMessage("shared");
            assertEquals(List.of("Game.OnShare(\"shared\")"), heard());
        } finally {
            social.setCallBack("TJSDK", "OnShareResult");
        }
        // The restore in finally is logged too, so the expected list ends with it and is checked
        // only after the finally block.
        assertEquals(List.of("init", "setKey, media, key", "setKey, k1, k3, k5",
                "SetShare, data, text, img, url, true", "SetShare, type, text, img, url",
                "Share, data, text, img, url, false", "Share, type, data, text, img, url",
                "Share, title, text, img, url", "setCallBack, Game, OnShare",
                "setCallBack, TJSDK, OnShareResult"), logs("crazySocial"));
    }

    @Test
    public void apiLogsItsTrackingCalls() {
        // Each static tracking call logs its name and arguments under crazyApi, separated by
        // commas.
        Api.TrackBeginPage("menu");
        Api.TrackEndPage("menu");
        Api.TrackCustomBeginKVEvent("level", "{\"n\":1}");
        Api.TrackCustomEndKVEvent("level", "{\"n\":1}");
        Api.TrackCustomKVEvent("win", "{}");
        assertEquals(List.of("TrackBeginPage, menu", "TrackEndPage, menu",
                "TrackCustomBeginKVEvent, level, {\"n\":1}", "TrackCustomEndKVEvent, level, {\"n\":1}",
                "TrackCustomKVEvent, win, {}"), logs("crazyApi"));
    }
}
