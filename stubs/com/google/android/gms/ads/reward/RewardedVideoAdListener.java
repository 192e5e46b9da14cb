// Stand-in for AdMob's rewarded video listener.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void onRewarded(RewardItem reward);

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewardedVideoCompleted();

    void onRewardedVideoAdOpened();

    void onRewardedVideoStarted();

    void onRewardedVideoAdClosed();

    /**
     * Never called by this stub's RewardedVideoAd, unlike AdMob, which calls it when a click
     * leaves the app.
     */
    void onRewardedVideoAdLeftApplication();
}
