/*
 * Plays one of two bundled sound clips when the matching image is tapped, after loading a native
 * ad and a banner ad. A single MediaPlayer field is shared by both tap handlers and the lifecycle
 * methods. Each tap swaps in a fresh player for its clip. Back and pause stop whatever is playing,
 * and destroy releases the player the field holds last.
 */
package com.lorveno.video.call;

import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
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

public class MemeActivity extends AppCompatActivity {
    MediaPlayer mediaPlayer;
    ImageView Meme1,Meme2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meme);

        // The listener runs only once an ad has arrived, and it styles the template with the
        // background color before handing it the ad.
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
        // The native loader and the banner each get their own request from the shared AdsManager
        // singleton.
        adLoader.loadAd(AdsManager.getInstance().RequestAd());


        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(AdsManager.getInstance().RequestAd());

        Meme1 = findViewById(R.id.meme1);
        Meme2 = findViewById(R.id.meme2);

        // The player starts with no clip, so the first tap's isPlaying check is false and its
        // release just discards this unused instance.
        mediaPlayer = new MediaPlayer();

        Meme1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                // Each tap replaces the field with a new player for the chosen clip, so the old one
                // is released first, and later stop calls reach only the most recent clip.
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(MemeActivity.this, R.raw.meme1);
                // MediaPlayer.create returns a player already prepared for the clip, so start can
                // follow at once.
                mediaPlayer.start();
            }
        });

        // Works like the first handler but with the second clip, so tapping either image
        // mid-playback cuts the current sound and starts the chosen one from its beginning.
        Meme2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(MemeActivity.this, R.raw.meme2);
                mediaPlayer.start();
            }
        });


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The activity is already finishing after super, and the stop ends sound that would
        // otherwise outlast the screen.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A clip stopped here is not resumed when the screen returns; the next tap builds its own
        // player anyway.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After any tap this is the player for the last clip chosen; before any tap it is the
        // empty one made in onCreate.
        mediaPlayer.release();
    }
}
