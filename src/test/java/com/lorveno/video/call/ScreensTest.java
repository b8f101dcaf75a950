/*
 * Covers the screens off the main menu and the ad wiring: meme clips, the select screens'
 * confirmations, the interstitial's show and reload cycle, and the banner and native slots, all
 * against the ad stubs.
 */
package com.lorveno.video.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends AppTest {

    @Test
    public void soundClipsPlayOneAtATimeAndStopWhenLeft() {
        MemeActivity meme = click(start(), R.id.meme, MemeActivity.class);
        meme.findViewById(R.id.meme1).performClick();
        // Starting a second clip must release the first; END is the state a MediaPlayer enters
        // after release.
        MediaPlayer first = meme.mediaPlayer;
        assertTrue(first.isPlaying());
        assertEquals(R.raw.meme1, shadowOf(first).getSourceResId());
        meme.findViewById(R.id.meme2).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(meme.mediaPlayer.isPlaying());
        assertEquals(R.raw.meme2, shadowOf(meme.mediaPlayer).getSourceResId());

        // Pausing stops the current clip; a clip started afterwards must also stop on back, which
        // finishes the screen.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(meme);
        assertFalse(meme.mediaPlayer.isPlaying());
        meme.findViewById(R.id.meme1).performClick();
        meme.onBackPressed();
        assertFalse(meme.mediaPlayer.isPlaying());
        assertTrue(meme.isFinishing());
    }

    @Test
    public void selectScreensConfirmAndClose() {
        MainActivity main = start();
        SelectVideo video = click(main, R.id.select_video, SelectVideo.class);
        video.findViewById(R.id.video_Selected).performClick();
        assertEquals("Video Seleted", ShadowToast.getTextOfLatestToast());
        assertTrue(video.isFinishing());
        SelectAudio audio = click(main, R.id.select_audio, SelectAudio.class);
        audio.findViewById(R.id.voice_Selected).performClick();
        assertEquals("Voice Selected", ShadowToast.getTextOfLatestToast());
        assertTrue(audio.isFinishing());
    }

    @Test
    public void theInterstitialIsShownWhenLoadedAndReloadedAfterwards() {
        start();
        AdsManager ads = AdsManager.getInstance();
        assertTrue(ads.mInterstitialAd.isLoaded());
        // Showing uses up the loaded ad; the second show finds nothing loaded and logs that as the
        // first AdsManager entry.
        ads.ShowInterstitialAds();
        assertFalse(ads.mInterstitialAd.isLoaded());
        ads.ShowInterstitialAds();
        assertTrue(ShadowLog.getLogsForTag("AdsManager").get(0).msg.contains("wasn't loaded"));
        // idle(0) runs the close callback that show posted and then the reload that follows it, so
        // the ad is loaded again.
        idle(0);
        assertTrue(ads.mInterstitialAd.isLoaded());
    }

    @Test
    public void everyScreenWithAdSlotsFillsTheBannerAndTheStyledNativeAd() {
        MainActivity main = start();
        SelectCallType callType = click(main, R.id.call_type, SelectCallType.class);
        // The schedule screen is reached from the call-type screen; the other three open from
        // main, which stays alive underneath.
        Activity[] screens = {callType, click(callType, R.id.video_Call, ScheduleCallActivity.class),
                click(main, R.id.select_video, SelectVideo.class),
                click(main, R.id.select_audio, SelectAudio.class), click(main, R.id.meme, MemeActivity.class)};
        // Each screen must style its native template with this test color, which the stub sets as
        // the template's background.
        int background = main.getResources().getColor(R.color.gnt_test_background_color);
        for (Activity screen : screens) {
            // The banner stub sets its text only when its posted answer runs, which the idle
            // inside next allows.
            assertEquals("Ad", ((TextView) screen.findViewById(R.id.adView)).getText().toString());
            TextView template = screen.findViewById(R.id.my_template);
            assertEquals("Native ad", template.getText().toString());
            assertEquals(background, ((ColorDrawable) template.getBackground()).getColor());
        }
    }
}
