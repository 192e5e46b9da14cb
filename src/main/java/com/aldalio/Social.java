/*
 * Receives sharing calls and only writes them to the Android debug log under a fixed tag; init,
 * setKey, SetShare and Share do nothing else. The one outbound path is the static
 * UnitySendMessage, which forwards a string to the Unity object and method named by two static
 * fields. Because those fields are static, a setCallBack call on any instance redirects later
 * messages for every instance.
 */
package com.aldalio;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class Social {
    private static String TAG = "crazySocial";

    /**
     * These defaults stay in use until setCallBack replaces them.
     */
    private static String callBackClassName = "TJSDK";
    private static String callBackFunctionName = "OnShareResult"; 
            
    public Social(){
        
    }
    public static void UnitySendMessage(String msg){
        UnityPlayer.UnitySendMessage(callBackClassName, callBackFunctionName, msg);
    }

    public void init(String str) {
        Log.d(TAG, "init");  
    }

    public void setCallBack(String clsName, String name) {
        Log.d(TAG, "setCallBack, " + clsName + ", " + name);  
        callBackClassName = clsName;
        callBackFunctionName = name;
    }

    public void setKey(String media, String str1, String str2) {
        Log.d(TAG, "setKey, " + media + ", " + str1); 
    }

    public void setKey(String key1, String key2, String key3, String key4, String key5, String key6) {
        // Only the first, third and fifth keys are logged; the other three are accepted and
        // ignored.
        Log.d(TAG, "setKey, " + key1 + ", " + key3 + ", " + key5); 
    }

    public void SetShare(String shareData, String shareText, String shareImg, String shareUrl, boolean hasAll) {
        Log.d(TAG, "SetShare, " + shareData + ", " + shareText + ", " + shareImg + ", " + shareUrl + ", " + hasAll); 
    }

    public void SetShare(String type, String shareData, String shareText, String shareImg, String shareUrl) {
        // shareData is accepted but left out of this log line, unlike the other SetShare overload.
        Log.d(TAG, "SetShare, " + type + ", " + shareText + ", " + shareImg + ", " + shareUrl); 
    }

    public void Share(String shareData, String shareText, String shareImg, String shareUrl, boolean hasAll) {
        Log.d(TAG, "Share, " + shareData + ", " + shareText + ", " + shareImg + ", " + shareUrl + ", " + hasAll); 
    }

    public void Share(String type, String shareData, String shareText, String shareImg, String shareUrl) {
        Log.d(TAG, "Share, " + type + ", " + shareData + ", " + shareText + ", " + shareImg + ", " + shareUrl); 
    }

    public void Share(String title, String text, String imgUrl, String url) {
        Log.d(TAG, "Share, " + title + ", " + text + ", " + imgUrl + ", " + url); 
    }
}
