/*
 * Adapts an ad interface for Unity. Readiness and show calls for interstitial and incentive ads go
 * to the Ads class; init, load, splash and banner methods do nothing, and isBannerReady always
 * reports true. UnitySendMessage prefixes the message with "OppoAds=" and sends it to the object
 * and method last set by setCallBack.
 */
package com.oppo.ads;

import android.os.Handler;

import com.velrelia.gettingover.Ads;
import com.unity3d.player.UnityPlayer;

public class Main {

	private static String platform = "OppoAds";
	private static String callBackClassName = "TJSDK";
	private static String callBackFunctionName = "OnADReciever"; 
			
	public Main(){ }
	
	public void setCallBack(String ClassName, String FunctionName){
		callBackClassName = ClassName;
		callBackFunctionName = FunctionName;
	}
	
	public static void UnitySendMessage(String msg){
		UnityPlayer.UnitySendMessage(callBackClassName, callBackFunctionName, platform+"="+msg);
	}
	public void init(final String appKeyId){ }

	public void initSplash(final String SplashID){ }
	
	public void initBanner(final String BannerID,final int x,final int y){ }

    public void initInsert(final String InsertID){ }
	
	public void initIncent(final String IncentID){ }
	
	public void showSplash(){ }

	public boolean isBannerReady(){
		return true;
	}

	public boolean isInsertReady(){
		return Ads.isInsertReady();
	}

    public boolean isIncentReady(){
    	return Ads.isIncentReady();
    }

    public void loadInsert(){ }
	

	public void showBanner(){ }

	public void showInsert(){ 

		// new Handler() binds to the calling thread's Looper, so showInsert needs a thread that
		// has one; the interstitial appears about one second later.
		new Handler().postDelayed(new Runnable(){
			@Override
			public void run() {
				Ads.showInterstitial();
			}
		}, 1000);
	}

    public void loadIncent(){ }
	

    public void showIncent(){ 
    	Ads.showVideoAds();
    }

	public void closeBanner(){

	}
	public void setBannerUp(boolean up){

	}
	

}
