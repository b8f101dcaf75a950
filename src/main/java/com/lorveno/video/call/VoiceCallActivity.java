package com.lorveno.video.call;

/**
 * Incoming voice call screen: the same as VideoCallActivity, answered by AcceptVoiceCallActivity.
 */
public class VoiceCallActivity extends VideoCallActivity {
    {
        layout = R.layout.activity_voice_call;
        acceptCall = AcceptVoiceCallActivity.class;
    }
}
