// Stand-in for AdMob's banner view: once loaded it shows a plain solid banner of its AdSize.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        request.answer(getContext(), () -> {
            setBackgroundColor(Color.rgb(255, 193, 7));
            listener.onAdLoaded();
        }, listener::onAdFailedToLoad);
    }

    /**
     * This only logs; AdMob's AdView pauses its ad here, while this stub keeps no paused state.
     */
    public void pause() {
        Log.i("AdMob", "banner paused");
    }

    public void resume() {
        Log.i("AdMob", "banner resumed");
    }

    public void destroy() {
        Log.i("AdMob", "banner destroyed");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (adSize.width * density), (int) (adSize.height * density));
    }
}
