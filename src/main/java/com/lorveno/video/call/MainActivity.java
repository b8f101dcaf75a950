/*
 * Turns activity_main into a menu: four buttons each get a click listener that starts one fixed
 * screen through an explicit intent with no extras, and nothing here keeps any other state.
 */
package com.lorveno.video.call;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Home screen opened by SplashActivity. Each button opens one of the app's screens and leaves
 * this one on the back stack.
 */
public class MainActivity extends AppCompatActivity {

    Button call_type, select_video, select_audio, meme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // These lookups must come after setContentView; before it, findViewById returns null and
        // the setOnClickListener calls below would throw.
        call_type = findViewById(R.id.call_type);
        select_video = findViewById(R.id.select_video);
        select_audio = findViewById(R.id.select_audio);
        meme = findViewById(R.id.meme);

        // MainActivity.this is needed as the context because plain this inside the anonymous
        // listener is the listener, not a Context.
        call_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, SelectCallType.class));
            }
        });

        select_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, SelectVideo.class));
            }
        });

        select_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, SelectAudio.class));
            }
        });

        meme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MemeActivity plays sound clips that, as ScreensTest checks, stop when that
                // screen is paused or left.
                startActivity(new Intent(MainActivity.this, MemeActivity.class));
            }
        });
    }
}
