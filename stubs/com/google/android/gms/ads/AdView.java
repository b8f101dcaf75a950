// Stand-in for the ad service (play-services-ads is not served): no ads are fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A banner slot: it shows a plain placeholder once a request has been answered. */
public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        MobileAds.later(new Runnable() {
            @Override
            public void run() {
                setText("Ad");
            }
        });
    }
}
