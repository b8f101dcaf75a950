/*
 * Gates app start on four runtime permissions: reading and writing storage, camera and audio
 * recording. If all are already granted, it waits two seconds, initializes ads and hands off to
 * MainActivity. Otherwise it asks for all four at once and continues from the result callback,
 * either proceeding the same way or asking again. requestPermission and onRequestPermissionsResult
 * rely on the same permission order.
 */
package com.lorveno.video.call;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class SplashActivity extends AppCompatActivity {

    /**
     * Request code that lets onRequestPermissionsResult recognize the answer to this activity's
     * own request.
     */
    public static final int RequestPermissionCode  = 1 ;
    /**
     * Delay in milliseconds before leaving the splash: 2000 ms, two seconds.
     */
    final int SPLASH_DISPLAY_LENGTH = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (checkPermission()){
            afterPermissions();

        }else{
            requestPermission();

        }

    }
    /**
     * True only when all four are granted. With even one missing, onCreate asks for all four
     * again, including those already held.
     */
    public boolean checkPermission() {
        int FirstPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        int SecondPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        int ThirdPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), CAMERA);
        int FourthPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), RECORD_AUDIO);
        return FirstPermissionResult == PackageManager.PERMISSION_GRANTED &&
                SecondPermissionResult == PackageManager.PERMISSION_GRANTED &&
                ThirdPermissionResult == PackageManager.PERMISSION_GRANTED &&
                FourthPermissionResult == PackageManager.PERMISSION_GRANTED;
    }


    private void requestPermission() {
        // The order of this array fixes grantResults indices 0 to 3 in the result callback.
        ActivityCompat.requestPermissions(this, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA, RECORD_AUDIO}, RequestPermissionCode);
    }

    private void afterPermissions() {
        // The Handler is bound to the main looper because it is created on the UI thread, so the
        // runnable runs there after the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Ads are initialized just before MainActivity starts, and finish drops the splash
                // from the back stack so back does not return to it.
                AdsManager.getInstance().InitAds(SplashActivity.this);
                startActivity(new Intent(SplashActivity.this,MainActivity.class));
                finish();
            }
        }, SPLASH_DISPLAY_LENGTH);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // An interrupted request delivers an empty result array, which skips everything here.
        if (requestCode == RequestPermissionCode && grantResults.length > 0) {
            // Indices follow requestPermission: 0 read storage, 1 write storage, 2 camera, 3
            // record audio.
            boolean FirstPermissionResult = grantResults[0]
                    == PackageManager.PERMISSION_GRANTED;
            boolean SecondPermissionResult = grantResults[1]
                    == PackageManager.PERMISSION_GRANTED;
            boolean ThirdPermissionResult = grantResults[2]
                    == PackageManager.PERMISSION_GRANTED;
            boolean FourthPermissionResult = grantResults[3]
                    == PackageManager.PERMISSION_GRANTED;
            if (FirstPermissionResult && SecondPermissionResult && ThirdPermissionResult && FourthPermissionResult) {
                afterPermissions();
            } else {
                // Any single denial repeats the request for all four permissions, unless a denied
                // one may no longer be asked for: the system answers that at once, so asking again
                // would loop. The splash then stays up, as for a cancelled request.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                            && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        return;
                    }
                }
                // For example, camera denied once without "don't ask again" still has a rationale
                // to show, so the loop finishes and the dialog appears again.
                requestPermission();
            }
        }
    }
}
