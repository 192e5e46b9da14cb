/*
 * Drives a bottom banner, an interstitial and a rewarded video from Google Mobile Ads for the
 * Unity game, all kept in static fields that init fills from the host activity. init must run
 * first, because every other method uses mContext; the first loads are delayed by 4 and 5 seconds,
 * and each listener requests a new ad after a close or a failure. Load callbacks set readiness
 * flags and show calls clear them, so the game can poll isInsertReady and isIncentReady. Closes
 * and rewards are passed as strings to Main.UnitySendMessage, and onPause, onResume and onDestroy
 * forward activity lifecycle calls.
 */
package com.velrelia.gettingover;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.oppo.ads.Main;
import com.unity3d.player.UnityPlayer;

public class Ads {
	/**
	 * Minimum gap in milliseconds between the last ad close and the next interstitial; only
	 * isInsertReady reads it.
	 */
	private static final double adsInterval = 10000.0; 
	/**
	 * Host activity stored by init, used as the context for every ad object and to run work on the
	 * UI thread.
	 */
	private static MainActivity 		mContext;
	//banner ad variables
	private static AdView				mBannerAdView;
	//insert ad variables
	private static InterstitialAd 		mInterstitialAd;
	//admob video ts ads
	private static RewardedVideoAd  	mAdmobVideoAd;
	
	private static String TAG = "crazyAds";
	
	/**
	 * Set when an interstitial finishes loading and cleared when one is shown; isInsertReady
	 * combines it with the time gap.
	 */
	private static boolean mInsertReady = false;
	/**
	 * Set by the rewarded load callback and cleared on show; isIncentReady returns it with no time
	 * gap.
	 */
	private static boolean mIncentReady = false;
	/**
	 * Time of the last interstitial or rewarded close, in ms. It starts at class load, so an
	 * interstitial that loads 4 s after start is not reported ready until 10 s after that load
	 * time.
	 */
	private static double lastAdTime = System.currentTimeMillis();
	
	private static final String AdmobAppId="ca-app-pub-0000000000000000~0000000000";
	private static final String AdmobVideoAdPUB="ca-app-pub-0000000000000000/1111111111";
	private static final String InterstitialPUB="ca-app-pub-0000000000000000/2222222222";
	private static final String BannerPUB="ca-app-pub-0000000000000000/3333333333";

	/**
	 * Call once on the main thread before anything else here. The Handler created below binds to
	 * the calling thread's looper, and the runOnUiThread blocks in the init helpers then run at
	 * once.
	 */
	public static void init(MainActivity activity) {
		mContext=activity;
		MobileAds.initialize(mContext, AdmobAppId);
		// The banner is built 5 s later; the interstitial (4 s) and rewarded (5 s) first loads are
		// scheduled by the two calls below.
		new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            	initBannerAd();
            }
         }, 5000);
		
		initInterstitial();
		initVideoAds();
	}
	
	//BannerAds functions
	private static void initBannerAd() {
		// This is reached from the main-thread Handler, so the block runs synchronously and
		// mBannerAdView exists by the time loadBanner checks it.
		mContext.runOnUiThread(new Runnable() {
			public void run() {
				mBannerAdView = new AdView(mContext);
				mBannerAdView.setAdSize(AdSize.BANNER);
				mBannerAdView.setAdUnitId(BannerPUB);
				mBannerAdView.setAdListener(new AdListener() {
					public void onAdLoaded() {
						Log.d(TAG, "BannerAds::onAdLoaded");
					}

					public void onAdFailedToLoad(int errorCode) {
						Log.d(TAG, "BannerAds::onAdFailedToLoad: " + errorCode);
					}

					public void onAdOpened() {
						Log.d(TAG, "BannerAds::onAdOpened");
					}

					public void onAdClosed() {
						Log.d(TAG, "BannerAds::onAdClosed");
					}

					public void onAdLeftApplication() {
						Log.d(TAG, "BannerAds::onAdLeftApplication");
					}
				});
				
				// A container that fills the width is added over the current content view, and the
				// banner is placed in it with bottom and left alignment rules.
				RelativeLayout bannerShowArea = new RelativeLayout(
						mContext.getApplicationContext());
				mContext.addContentView(bannerShowArea, new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
				bannerShowArea.addView(mBannerAdView, lp);
			}
		});
		// 加载Banner广告
		loadBanner();
	}

	/**
	 * Does nothing if the banner view has not been created yet; each call sends a fresh request.
	 */
	private static void loadBanner() {
		mContext.runOnUiThread(new Runnable() {
			public void run() {
				if (mBannerAdView != null) {
					AdRequest adRequest = new AdRequest.Builder().build();
					mBannerAdView.loadAd(adRequest);
				}
			}
		});
	}
	
	
	//Interstitial ads functions
	private static void initInterstitial() {
		mContext.runOnUiThread(new Runnable() {
			public void run() {
				mInterstitialAd = new InterstitialAd(mContext);
				mInterstitialAd.setAdUnitId(InterstitialPUB);

				mInterstitialAd.setAdListener(new AdListener() {
					public void onAdLoaded() {
						Log.d(TAG, "Interstitial::onAdLoaded");
						// This is the only place the flag is set; showInterstitial clears it.
						mInsertReady = true;
					}

					public void onAdFailedToLoad(int errorCode) {
						Log.d(TAG, "Interstitial::onAdFailedToLoad, "+ errorCode);
						// Retries 8 s after each failure with no limit, so a failing ad unit keeps
						// sending requests.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								loadInterstitial();
							}
						}, 8000);
					}

					public void onAdOpened() {
						Log.d(TAG, "Interstitial::onAdOpened");
					}

					public void onAdClosed() {
						Log.d(TAG, "Interstitial::onAdClosed");
						// Restarts the interval that isInsertReady checks; the next interstitial
						// is requested 2 s later.
						lastAdTime = System.currentTimeMillis();
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								loadInterstitial();
							}
						}, 2000);
						Main.UnitySendMessage("Insert|onADClosed");
					}

					public void onAdLeftApplication() {
						Log.d(TAG, "Interstitial::onAdLeftApplication");
					}
				});
			}
		});
		

		// The first request waits 4 s; loadInterstitial skips the request while a load is in
		// progress, so this call and the listener retries do not overlap.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				loadInterstitial();
			}
		}, 4000);
	}

	public static boolean isInsertReady() {
		// Example: if the last close was at 1000 ms and an ad is loaded, a call at 10999 ms
		// returns false and a call at 11000 ms returns true.
		boolean rtnVal = false;
		// Both conditions must hold: a loaded ad, and at least adsInterval ms since the last
		// close.
		if (mInsertReady && (System.currentTimeMillis() - lastAdTime) >= adsInterval) {
			rtnVal = true;
			
		}
		Log.d(TAG, "mInsertReady, " + rtnVal);
		return rtnVal;
	}

	private static void loadInterstitial(){
		mContext.runOnUiThread(new Runnable() {
			public void run() {
				if(mInterstitialAd!=null&&!mInterstitialAd.isLoading()){
					AdRequest adRequest = new AdRequest.Builder().build();
					mInterstitialAd.loadAd(adRequest);
				}
			}
		});
	}

	/**
	 * Checks only that an ad is loaded; the time gap is enforced only in isInsertReady.
	 */
	public static void showInterstitial() {
		Log.d(TAG, "showInterstitial");
		mContext.runOnUiThread(new Runnable() {
			public void run() {
				if (mInterstitialAd!=null&&mInterstitialAd.isLoaded()) {
					// Cleared before show, so isInsertReady stays false until the reload after the
					// close completes.
					mInsertReady = false;
					mInterstitialAd.show();
				}
			}
		});
	}
	//video ads
	private static void initVideoAds(){
		mContext.runOnUiThread(new Runnable() {
			public void run() {
				// The shared rewarded instance gets the static listener below, which drives
				// mIncentReady and the reloads.
				mAdmobVideoAd = MobileAds.getRewardedVideoAdInstance(mContext);
				mAdmobVideoAd.setRewardedVideoAdListener(mRewardedVideoAdListener);
			}
		});
		
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				loadRewardedVideoAd();
			}
		}, 5000);
	}
	
	/**
	 * Unlike isInsertReady, no time gap applies here.
	 */
	public static boolean isIncentReady() {
		Log.d(TAG, "isIncentReady, " + mIncentReady);
		return mIncentReady;
	}
	
	private static void loadRewardedVideoAd(){
		mContext.runOnUiThread(new Runnable() {
			public void run() {
				// The field stays null until the UI block in initVideoAds has run; the ad unit id
				// is passed with each request.
				if(mAdmobVideoAd!=null){
					AdRequest adRequest = new AdRequest.Builder().build();
					mAdmobVideoAd.loadAd(AdmobVideoAdPUB, adRequest);
				}
			}
		});
	}
	
	public static void showVideoAds() {
		Log.d(TAG, "showVideoAds");
		mContext.runOnUiThread(new Runnable() {
			public void run() {
				if (mAdmobVideoAd!=null&&mAdmobVideoAd.isLoaded()) {
					mIncentReady = false;
					mAdmobVideoAd.show();
				}
			}
		});
	}
	
	/**
	 * Listener for the single rewarded instance; its callbacks update mIncentReady and lastAdTime
	 * and send results through Main.UnitySendMessage.
	 */
	private static final RewardedVideoAdListener mRewardedVideoAdListener = new RewardedVideoAdListener() {
		// A reward sends "Incent|onADComplete"; the reward type and amount are only logged and are
		// not forwarded.
		@Override
		public void onRewarded(RewardItem reward) {
			Log.d(TAG, "AdmobVideo: onRewarded, currency: " + reward.getType()
					+ "  amount: " + reward.getAmount());
			// Reward the user.
			Main.UnitySendMessage("Incent|onADComplete");
		}

		@Override
		public void onRewardedVideoAdLoaded() {	
			Log.d(TAG, "onRewardedVideoAdLoaded");
			mIncentReady = true;
		}
		
		@Override
		public void onRewardedVideoAdFailedToLoad(int errorCode) {
			Log.d(TAG, "AdmobVideo: onRewardedVideoAdFailedToLoad, " + errorCode);
			// Same unbounded 8 s retry as the interstitial.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					loadRewardedVideoAd();
				}
			}, 8000);
		}

		@Override
		public void onRewardedVideoCompleted() {
			Log.d(TAG, "onRewardedVideoCompleted");
		}

		@Override
		public void onRewardedVideoAdOpened() {
			Log.d(TAG, "onRewardedVideoAdOpened");
		}

		@Override
		public void onRewardedVideoStarted() {
			Log.d(TAG, "onRewardedVideoStarted");
		}

		@Override
		public void onRewardedVideoAdClosed() {
			Log.d(TAG, "AdmobVideo: onRewardedVideoAdClosed");
			// A rewarded close also restarts the interstitial interval, so isInsertReady stays
			// false for 10 s after a video closes.
			lastAdTime = System.currentTimeMillis();
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					loadRewardedVideoAd();
				}
			}, 2000);
			Main.UnitySendMessage("Incent|onADClosed");
		}

		@Override
		public void onRewardedVideoAdLeftApplication() {
			Log.d(TAG, "onRewardedVideoAdLeftApplication");
		}
	};
	
	public static void onStart(Activity activity) {

	}

	public static void onStop(Activity activity) {}
	
	/**
	 * Only the banner and the rewarded ad receive lifecycle calls here; the interstitial gets
	 * none.
	 */
	public static void onPause(Activity activity) {
		if(mBannerAdView!=null){
			mBannerAdView.pause();
		}
		if(mAdmobVideoAd!=null){
			mAdmobVideoAd.pause(activity);
		}
	}
	
	public static void onResume(Activity activity) {
		if(mBannerAdView!=null){
			mBannerAdView.resume();
		}
		if(mAdmobVideoAd!=null){
			mAdmobVideoAd.resume(activity);
		}
	}

	/**
	 * The banner and the rewarded ad get destroy(); the interstitial reference is just
	 * dropped.
	 */
	public static void onDestroy(Activity activity) {
		if(mBannerAdView!=null){
			mBannerAdView.destroy();
			mBannerAdView=null;
		}
		if(mInterstitialAd!=null){
			mInterstitialAd=null;
		}
		if(mAdmobVideoAd!=null){
			mAdmobVideoAd.destroy(activity);
		}
	}
	
	/**
	 * The dialog is built on the UI thread, so this can be called from any thread.
	 */
	public static void exitGame() {
		mContext.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				builder.setTitle("EXIT");
				builder.setMessage("Do you want to exit?");
				builder.setIcon(android.R.drawable.ic_dialog_info);
				builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mContext.finish();
						// The process is killed right after finish() is requested.
						android.os.Process.killProcess(android.os.Process.myPid());
					}
				});
				builder.setNeutralButton("More Games", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Opens the URL through a generic VIEW intent started from
						// UnityPlayer.currentActivity rather than mContext.
						Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
						UnityPlayer.currentActivity.startActivity(intent);
					}
				});
				builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
			}
		});
	}
	
}
