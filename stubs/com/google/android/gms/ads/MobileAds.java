// Stand-in for the ad service (play-services-ads is not served): no ads are fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Completes later on the main looper, as the service does. */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        later(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(new InitializationStatus() {
                });
            }
        });
    }

    /** No ads are requested, so test devices need no setting. */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }

    static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
