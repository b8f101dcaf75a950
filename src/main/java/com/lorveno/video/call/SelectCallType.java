/*
 * Lets the user pick a video or a voice call and opens ScheduleCallActivity for it, after loading
 * a native and a banner ad. The choice travels only as the "type" extra, "video" or "voice". This
 * screen stays open underneath, so it shows again when the scheduling screen finishes.
 */
package com.lorveno.video.call;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class SelectCallType extends AppCompatActivity {

    ImageView video_call,voice_call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_call_type);

        // The listener styles the template and shows the ad only once one has loaded.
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
        // Each ad gets its own request object from AdsManager.
        adLoader.loadAd(AdsManager.getInstance().RequestAd());


        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(AdsManager.getInstance().RequestAd());

        video_call = findViewById(R.id.video_Call);
        voice_call = findViewById(R.id.voice_call);

        // The value "video" is what ScheduleCallActivity reads back from "type" and forwards in
        // its alarm bundle.
        video_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SelectCallType.this, ScheduleCallActivity.class)
                        .putExtra("type","video"));
            }
        });

        // Same path as the video button with "voice", so the two choices differ only in that
        // string.
        voice_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SelectCallType.this, ScheduleCallActivity.class)
                        .putExtra("type","voice"));
            }
        });
    }
}
