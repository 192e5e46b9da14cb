/*
 * Page and custom key-value tracking calls arrive through static methods, and each one is only
 * written to the debug log under a fixed tag.
 */
package com.tj.mta;

import android.util.Log;

public class Api {

    private static String TAG = "crazyApi";
	public Api(){
		
	}
	public static void TrackBeginPage(String eventId){ 
		Log.d(TAG, "TrackBeginPage, " + eventId);  
	}

	public static void TrackEndPage (String eventId){
		Log.d(TAG, "TrackEndPage, " + eventId);  
	} 

    /**
     * The map arrives as a single string and is logged as is, without parsing.
     */
    public static void TrackCustomBeginKVEvent  (String eventId, String map){
        Log.d(TAG, "TrackCustomBeginKVEvent, " + eventId + ", " + map);  
    }

    public static void TrackCustomEndKVEvent    (String eventId, String map) {
        Log.d(TAG,  "TrackCustomEndKVEvent, " + eventId + ", " + map);  
    } 

    public static void TrackCustomKVEvent       (String eventId, String map) {
        Log.d(TAG,  "TrackCustomKVEvent, " + eventId + ", " + map);  
    }

}
