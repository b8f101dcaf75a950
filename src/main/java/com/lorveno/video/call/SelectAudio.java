/*
 * Shows a voice card below a native ad and a banner ad. Tapping the card only confirms with a
 * toast and closes the screen, returning to the one that opened it, without storing any choice.
 */
package com.lorveno.video.call;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class SelectAudio extends AppCompatActivity {

    CardView voice_Selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_audio);

        // The listener runs only once an ad loads, then styles the template's background and hands
        // it the ad.
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.native_id))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(@NonNull UnifiedNativeAd unifiedNativeAd) {
                        // Show the ad.
                        NativeTemplateStyle styles = new
                                NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(getResources().getColor(R.color.gnt_test_background_color))).build();
                        TemplateView template = findViewById(R.id.my_template);
                        template.setStyles(styles);
                        template.setNativeAd(unifiedNativeAd);
                    }

                })
                .build();
        // The native loader and the banner each take a separate request built by the shared
        // AdsManager.
        adLoader.loadAd(AdsManager.getInstance().RequestAd());


        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(AdsManager.getInstance().RequestAd());

        voice_Selected = findViewById(R.id.voice_Selected);

        // The toast is created before finish, and Toast.LENGTH_SHORT keeps it visible after the
        // activity closes.
        voice_Selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(SelectAudio.this, "Voice Selected", Toast.LENGTH_SHORT).show();
                finish();
            }
        });

    }
}
