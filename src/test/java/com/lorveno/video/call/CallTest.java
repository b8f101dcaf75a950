/*
 * Follows the call path under Robolectric: a schedule option sets one alarm, and firing it through
 * AlarmReciever rings the screen of its type. Answering opens the video or voice call, whose
 * screens drive the shadow camera, video view, media player, chronometer and interstitial. Each
 * test reaches its screen from the splash through the AppTest helpers.
 */
package com.lorveno.video.call;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

public class CallTest extends AppTest {

    @Test
    public void eachOptionSchedulesOneExactAlarmCarryingTheTypeAndCloses() {
        // The two arrays pair by index: option i must schedule its alarm delays[i] ms ahead, so
        // thirty_Sec expects 30000 and even now_Call waits 1000.
        int[] options = {R.id.now_Call, R.id.thirty_Sec, R.id.one_min, R.id.five_min, R.id.ten_min};
        long[] delays = {1000, 30000, 60000, 300000, 600000};
        SelectCallType select = click(start(), R.id.call_type, SelectCallType.class);
        for (int i = 0; i < options.length; i++) {
            // Even indexes use video and odd ones voice, so now_Call, one_min and ten_min are
            // checked as video calls and thirty_Sec and five_min as voice.
            String type = i % 2 == 0 ? "video" : "voice";
            ScheduleCallActivity schedule = click(select,
                    type.equals("video") ? R.id.video_Call : R.id.voice_call, ScheduleCallActivity.class);
            // Read just before the click; the 100 ms tolerance below covers the time the click
            // itself takes.
            long now = System.currentTimeMillis();
            schedule.findViewById(options[i]).performClick();
            assertEquals("Fake " + type + " Scheduled..!!", ShadowToast.getTextOfLatestToast());
            assertTrue(schedule.isFinishing());
            // getNextScheduledAlarm removes the alarm it returns, so the null peek proves the
            // click set exactly one, and the next pass of the loop starts with none left.
            ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
            assertNull(alarms().peekNextScheduledAlarm());
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            assertEquals(now + delays[i], alarm.getTriggerAtMs(), 100);
            assertTrue(alarm.isAllowWhileIdle());
            // The type travels in the pending intent's saved intent as a bundle extra, which
            // AlarmReciever reads to pick the screen.
            assertEquals(type, shadowOf(alarm.operation).getSavedIntent()
                    .getBundleExtra("BUNDLE_EXTRA").getString("Type"));
        }
    }

    @Test
    public void theAlarmRingsTheScreenOfItsTypeAndNothingWithoutABundle() {
        // A broadcast receiver's context is not an activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((ring("video").getIntent().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue((ring("voice").getIntent().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        app().sendBroadcast(new Intent(app(), AlarmReciever.class));
        idle(0);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void answerOpensTheCallAndDeclineOnlyCloses() {
        VideoCallActivity ringing = ring("video");
        click(ringing, R.id.answer, AcceptVideoCallActivity.class);
        assertTrue(ringing.isFinishing());
        ringing = ring("voice");
        click(ringing, R.id.answer, AcceptVoiceCallActivity.class);
        assertTrue(ringing.isFinishing());
        ringing = ring("voice");
        ringing.findViewById(R.id.decline).performClick();
        assertTrue(ringing.isFinishing());
        // Each earlier start was taken off the queue by next, so an empty queue shows that decline
        // started nothing.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(id, info);
    }

    private static CameraPreview preview(AcceptVideoCallActivity call) {
        return (CameraPreview) ((LinearLayout) call.findViewById(R.id.camera_preview)).getChildAt(0);
    }

    @Test
    public void videoCallPreviewsTheCameraPlaysTheClipAndSwitchesCameras() {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        AcceptVideoCallActivity call = click(ring("video"), R.id.answer, AcceptVideoCallActivity.class);
        CameraPreview preview = preview(call);
        Camera back = preview.mCamera;
        assertTrue(shadowOf(back).isPreviewing());
        ShadowVideoView video = shadowOf((VideoView) call.findViewById(R.id.videoView));
        assertEquals("android.resource://com.lorveno.video.call/" + R.raw.video, video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // Switching releases the back camera, opens id 1 and passes it to refreshCamera, so it
        // previews on the same holder.
        call.findViewById(R.id.switch_cam).performClick();
        assertTrue(shadowOf(back).isReleased());
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertSame(preview.getHolder(), shadowOf(preview.mCamera).getPreviewDisplay());
        assertTrue(shadowOf(preview.mCamera).isPreviewing());
        Camera front = preview.mCamera;
        // Pausing releases the front camera; resuming must reopen id 1, the one in use, not the
        // default id 0.
        getInstrumentation().callActivityOnPause(call);
        assertTrue(shadowOf(front).isReleased());
        getInstrumentation().callActivityOnResume(call);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(preview.mCamera).isPreviewing());
        // A second switch returns to id 0, so the button toggles between the two cameras.
        call.findViewById(R.id.switch_cam).performClick();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(preview.mCamera).isPreviewing());
    }

    @Test
    public void withOneCameraSwitchKeepsItAndRejectShowsTheAdAndOpensTheChat() {
        // With only one camera registered, switching keeps the same camera object and does not
        // release it.
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        AcceptVideoCallActivity call = click(ring("video"), R.id.answer, AcceptVideoCallActivity.class);
        Camera only = preview(call).mCamera;
        call.findViewById(R.id.switch_cam).performClick();
        assertSame(only, preview(call).mCamera);
        assertFalse(shadowOf(only).isReleased());

        // The stub's load was posted to the main looper and next idled it, so the ad is loaded;
        // rejecting shows it, which the stub marks as no longer loaded.
        assertTrue(AdsManager.getInstance().mInterstitialAd.isLoaded());
        call.findViewById(R.id.reject).performClick();
        assertFalse(AdsManager.getInstance().mInterstitialAd.isLoaded());
        next(ChatActivity.class);
        assertTrue(call.isFinishing());
    }

    @Test
    public void voiceCallRunsTheTimerAndPlaysUntilRefused() {
        AcceptVoiceCallActivity call = click(ring("voice"), R.id.answer, AcceptVoiceCallActivity.class);
        assertTrue(call.mediaPlayer.isPlaying());
        assertEquals(R.raw.voicecall, shadowOf(call.mediaPlayer).getSourceResId());
        // A Chronometer only updates its text while it is running and its window is visible.
        call.chronometer.dispatchWindowVisibilityChanged(View.VISIBLE); // the device shows the window
        // 3500 ms covers three whole seconds, so the text reads 00:03, not 00:04.
        idle(3500);
        assertEquals("00:03", ((TextView) call.findViewById(R.id.timer)).getText().toString());

        call.findViewById(R.id.refuse_call).performClick();
        assertFalse(call.mediaPlayer.isPlaying());
        assertFalse(AdsManager.getInstance().mInterstitialAd.isLoaded());
        next(ChatActivity.class);
        assertTrue(call.isFinishing());
    }

    @Test
    public void voiceCallStopsOnBackAndWhenLeft() {
        // start runs the splash and main screen first, so the app is set up as at launch; the call
        // screen is then built directly, with no intent.
        start();
        AcceptVoiceCallActivity call = Robolectric.buildActivity(AcceptVoiceCallActivity.class).setup().get();
        call.onBackPressed();
        assertFalse(call.mediaPlayer.isPlaying());
        AcceptVoiceCallActivity left = Robolectric.buildActivity(AcceptVoiceCallActivity.class).setup().pause().get();
        assertFalse(left.mediaPlayer.isPlaying());
    }
}
