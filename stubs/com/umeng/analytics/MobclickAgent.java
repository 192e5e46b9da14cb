// Stand-in for Umeng's analytics: it logs each session's start and end, and an error for a
// session call made before UMConfigure.init.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

public class MobclickAgent {
    public static void onResume(Context context) {
        session("start", context);
    }

    public static void onPause(Context context) {
        session("end", context);
    }

    private static void session(String what, Context context) {
        if (UMConfigure.isInitialized()) {
            Log.i("Umeng", "session " + what + ", " + context.getClass().getSimpleName());
        } else {
            Log.e("Umeng", "session " + what + " before UMConfigure.init");
        }
    }
}
