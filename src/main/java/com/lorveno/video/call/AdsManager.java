/*
 * Keeps one interstitial ad for the whole app behind a lazily created singleton. InitAds must run
 * first with a context: it initializes the Mobile Ads SDK and, once that completes, creates the ad
 * and loads it. LoadInterstitialAd starts a load when none is ready, and its listener reloads
 * after each ad is closed, so ShowInterstitialAds usually finds one ready; when it does not, it
 * starts a load and returns without showing.
 */
package com.lorveno.video.call;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;

public class AdsManager {

    private Context mContext;
    /**
     * Created on the first getInstance call and returned by every later one.
     */
    private static AdsManager instance = null;
    InterstitialAd mInterstitialAd;

    public static AdsManager getInstance() {

        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    public void InitAds(Context m_Context) {
        mContext = m_Context;
        // The callback runs once the SDK has initialized; only then is the request configuration
        // set and the ad built.
        MobileAds.initialize(mContext, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                RequestConfiguration requestConfiguration
                        = new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("6D0E757E80D8AC5FDFB354D658C360B0")).build();
                MobileAds.setRequestConfiguration(requestConfiguration);

                // Replaces any ad object LoadInterstitialAd created before initialization
                // finished.
                mInterstitialAd = new InterstitialAd(mContext);
                mInterstitialAd.setAdUnitId(mContext.getString(R.string.intersitial_id));

                LoadInterstitialAd();
            }
        });

    }

    public void LoadInterstitialAd() {

        // Built on demand when a screen asks before the InitAds callback has run; this needs
        // mContext, which only InitAds sets.
        if (mInterstitialAd == null) {
            mInterstitialAd = new InterstitialAd(mContext);
            mInterstitialAd.setAdUnitId(mContext.getString(R.string.intersitial_id));

        }

        // An ad that is already loaded is kept, and neither a new request nor a new listener is
        // made.
        if (!mInterstitialAd.isLoaded()) {

            mInterstitialAd.loadAd(new AdRequest.Builder().build());


            // Each new load attaches a fresh listener to the same ad object, replacing the
            // previous one.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // Code to be executed when an ad request fails.
                    super.onAdFailedToLoad(adError);
                    Log.d("AdsManager->", "onAdFailedToLoad->" + adError);
                }


                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    super.onAdLoaded();
                    Log.d("AdsManager->", "onAdLoaded->" + mInterstitialAd.getResponseInfo().getMediationAdapterClassName());
                }


                @Override
                public void onAdClosed() {
                    // Code to be executed when the interstitial ad is closed.
                    super.onAdClosed();
                    // Starting the next load right after a close keeps an ad ready for the
                    // following show.
                    LoadInterstitialAd();
                }
            });
        }
    }

    public void ShowInterstitialAds() {
        // Shows only a loaded ad; otherwise a load is started and the caller carries on without
        // waiting.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("AdsManager", "The interstitial wasn't loaded yet.");
            LoadInterstitialAd();
        }
    }

    public AdRequest RequestAd() {
        return new AdRequest.Builder().build();
    }


}
