// Stand-in for Unity's player: there is no engine here. UnitySendMessage stands for the message
// to the game's C# object and logs it, so that a run shows what the game hears.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(\"" + message + "\")");
    }
}
