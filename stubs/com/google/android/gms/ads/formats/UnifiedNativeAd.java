// Stand-in for the ad service (play-services-ads is not served): no ads are fetched.
package com.google.android.gms.ads.formats;

/** A blank native ad. */
public class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
