package com.lorveno.video.call;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** Drives the app from its start as a user would; the device supplies media info for the clips. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void deviceKnowsTheClips() {
        for (int clip : new int[]{R.raw.voicecall, R.raw.meme1, R.raw.meme2}) {
            ShadowMediaPlayer.addMediaInfo(
                    DataSource.toDataSource("android.resource://com.lorveno.video.call/" + clip),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void grantAll() {
        shadowOf(app())
                .grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA, RECORD_AUDIO);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The splash with all four permissions held, 2 s later the main screen. */
    static MainActivity start() {
        grantAll();
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle(2000);
        return next(MainActivity.class);
    }

    /** Opens the screen started last, as Android would, after checking it is the expected one. */
    static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(0);
        return activity;
    }

    static <T extends Activity> T click(Activity from, int id, Class<T> type) {
        from.findViewById(id).performClick();
        return next(type);
    }

    static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
    }

    /** Schedules a call "now" from the main screen, fires its alarm and opens the ringing screen. */
    static VideoCallActivity ring(String type) {
        SelectCallType select = click(start(), R.id.call_type, SelectCallType.class);
        ScheduleCallActivity schedule = click(select,
                type.equals("video") ? R.id.video_Call : R.id.voice_call, ScheduleCallActivity.class);
        schedule.findViewById(R.id.now_Call).performClick();
        alarms().fireAlarm(alarms().peekNextScheduledAlarm());
        idle(0);
        Class<? extends VideoCallActivity> ringing =
                type.equals("video") ? VideoCallActivity.class : VoiceCallActivity.class;
        return next(ringing);
    }

    /** Ends a voice call, which opens the chat. */
    static ChatActivity chat() {
        AcceptVoiceCallActivity call = click(ring("voice"), R.id.answer, AcceptVoiceCallActivity.class);
        return click(call, R.id.refuse_call, ChatActivity.class);
    }
}
