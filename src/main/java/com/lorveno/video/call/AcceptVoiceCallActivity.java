/*
 * Shows a connected voice call: a chronometer counts up while a bundled recording plays through
 * mediaPlayer. Ending the call stops the audio, asks AdsManager for an interstitial, starts
 * ChatActivity and finishes; the back button and onPause also stop playback, and onDestroy
 * releases the player.
 */
package com.lorveno.video.call;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Chronometer;

import androidx.appcompat.app.AppCompatActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class AcceptVoiceCallActivity extends AppCompatActivity {
   Chronometer chronometer;

MediaPlayer mediaPlayer;

    CircleImageView refuse_call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_voice_call);
        chronometer = findViewById(R.id.timer);
        chronometer.start();

        // MediaPlayer.create returns a player that is already prepared, so start can follow at
        // once.
        mediaPlayer = MediaPlayer.create(this, R.raw.voicecall);
        mediaPlayer.start();

        AdsManager.getInstance().LoadInterstitialAd();


        refuse_call=findViewById(R.id.refuse_call);
        refuse_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checked first because the recording may already have finished playing.
                if (mediaPlayer.isPlaying()){
                    mediaPlayer.stop();
                }

                AdsManager.getInstance().ShowInterstitialAds();


                Intent intent = new Intent(AcceptVoiceCallActivity.this, ChatActivity.class);
                startActivity(intent);
                finish();
            }
        });


    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }
@Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player once the screen is gone; the stop calls elsewhere only halt playback.
        mediaPlayer.release();
    }
}
