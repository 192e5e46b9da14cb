// Stand-in for AdMob's rewarded video: show() of a loaded one plays it through at once, so it
// reports opened, started, completed, rewarded and closed.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private final Context context;
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context) {
        this.context = context;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * The ad unit ID is ignored, so any ID loads; AdMob requests an ad for that unit.
     */
    public void loadAd(String adUnitId, AdRequest request) {
        request.answer(context, () -> {
            loaded = true;
            listener.onRewardedVideoAdLoaded();
        }, errorCode -> listener.onRewardedVideoAdFailedToLoad(errorCode));
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
            listener.onRewardedVideoCompleted();
            listener.onRewarded(new RewardItem("reward", 1));
            listener.onRewardedVideoAdClosed();
        }
    }

    public void pause(Context context) {
        Log.i("AdMob", "rewarded video paused");
    }

    public void resume(Context context) {
        Log.i("AdMob", "rewarded video resumed");
    }

    public void destroy(Context context) {
        loaded = false;
        Log.i("AdMob", "rewarded video destroyed");
    }
}
