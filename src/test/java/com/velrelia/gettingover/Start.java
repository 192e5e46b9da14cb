package com.velrelia.gettingover;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.oppo.ads.Main;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start, as Android and the game do it: the launcher activity is resolved from the
 * manifest and launched, the main looper runs on for 12 s so that the ads load, then the game
 * shows an interstitial and a rewarded video. The log (ShadowLog) shows what the game hears.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @BeforeClass
    public static void printLog() {
        ShadowLog.stream = System.out;
    }

    @Test
    public void start() {
        launch();
        idle(12);
        Main main = new Main();
        if (main.isInsertReady()) {
            main.showInsert();
        }
        idle(1);
        if (main.isIncentReady()) {
            main.showIncent();
        }
        idle(3);
    }

    static ActivityController<? extends Activity> launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return Robolectric.buildActivity(activity, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
