package com.lorveno.video.call;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Incoming video call screen, opened by AlarmReciever and ChatActivity. Answer opens the call and
 * closes this screen; decline only closes it. VoiceCallActivity reuses it with its own layout and
 * call screen.
 */
public class VideoCallActivity extends AppCompatActivity {

    int layout = R.layout.activity_video_call;
    Class<?> acceptCall = AcceptVideoCallActivity.class;
    ImageView answer, decline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);

        answer = findViewById(R.id.answer);
        decline = findViewById(R.id.decline);

        answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(VideoCallActivity.this, acceptCall));
                finish();
            }
        });

        decline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
