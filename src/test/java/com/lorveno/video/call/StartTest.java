/*
 * Tests the splash: it opens the main screen 2 s after creation only once all four permissions are
 * held, and otherwise asks for them through the system request, which the test answers by hand.
 */
package com.lorveno.video.call;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {

    /**
     * Order matters: answer compares the requested names with this array element by element.
     */
    private static final String[] ALL = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA",
            "android.permission.RECORD_AUDIO"};
    /**
     * Extra keys under which Android's permission request intent lists the names and its result
     * lists the grants.
     */
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    @Test
    public void withAllPermissionsTheSplashOpensMainAfterTwoSecondsWithAdsReady() {
        grantAll();
        // Measured from creation, so the idle below stops 1999 ms after it, one short of the
        // delay.
        long created = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(created + 1999 - SystemClock.uptimeMillis());
        assertNull(shadowOf(app()).getNextStartedActivity());
        idle(2000);
        next(MainActivity.class);
        assertTrue(splash.isFinishing());
        assertTrue(AdsManager.getInstance().mInterstitialAd.isLoaded());
    }

    /** Answers the open permission request as the system's dialog would. */
    private static void answer(SplashActivity splash, int... results) {
        Intent request = shadowOf(app()).getNextStartedActivity();
        assertArrayEquals(ALL, request.getStringArrayExtra(NAMES));
        // With no results the answer carries no data, so the splash sees no grants.
        shadowOf(splash).receiveResult(request, Activity.RESULT_OK, results.length == 0 ? null
                : new Intent().putExtra(NAMES, ALL).putExtra(RESULTS, results));
    }

    @Test
    public void permissionsAreAskedForUntilAllFourAreGranted() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // An answer without results must leave the splash open and never start main.
        answer(splash);
        idle(2000);
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Three grants and one denial with no rationale to show: the splash gives up rather than
        // asking again.
        answer(splash, PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_DENIED);
        assertNull(shadowOf(app()).getNextStartedActivity()); // denied for good: not asked again
        // Once the system says a rationale should be shown, a denial leads to a second request,
        // and granting all four then lets the splash go on.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(ALL[3], true);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        answer(splash, PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_DENIED);
        answer(splash, PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED);
        idle(2000);
        next(MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainOpensEachScreen() {
        MainActivity main = start();
        click(main, R.id.call_type, SelectCallType.class);
        click(main, R.id.select_video, SelectVideo.class);
        click(main, R.id.select_audio, SelectAudio.class);
        click(main, R.id.meme, MemeActivity.class);
    }
}
