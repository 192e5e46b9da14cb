// Stand-in for AdMob's ad request. AdMob's servers can't be reached here: a load is answered a
// moment later on the main looper, and fails with ERROR_CODE_NETWORK_ERROR while the device has
// no active network.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import java.util.function.IntConsumer;

public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    public void answer(Context context, Runnable loaded, IntConsumer failed) {
        ConnectivityManager network =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (network.getActiveNetworkInfo() != null) {
                loaded.run();
            } else {
                failed.accept(ERROR_CODE_NETWORK_ERROR);
            }
        });
    }
}
