// Stand-in for Umeng's set-up: no analytics service is reached; it logs the init.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean initialized;

    public static void init(Context context, int deviceType, String pushSecret) {
        initialized = true;
        Log.i("Umeng", "init " + context.getPackageName() + ", device type " + deviceType);
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
