/*
 * Shows an accepted video call: the device camera feeds a CameraPreview inside camera_preview
 * while a bundled clip plays in videoView. mCamera and cameraFront are shared by the lifecycle
 * methods and the switch button. The open camera is released before chooseCamera opens another,
 * and onResume reopens one only after onPause has released it. Ending the call asks AdsManager to
 * show an interstitial, then starts ChatActivity and finishes.
 */
package com.lorveno.video.call;

import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

public class AcceptVideoCallActivity extends AppCompatActivity {
    /**
     * True when the open camera faces front. It starts false because Camera.open() with no id
     * opens the first back-facing camera, and the find methods keep it in step with whatever they
     * locate.
     */
    private boolean cameraFront = false;
    private android.hardware.Camera mCamera;
    private CameraPreview mPreview;
    LinearLayout camera_preview;
    private ImageView reject;
    private VideoView videoView;
    private ImageView switch_cam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_video_call);
        // Rotated 90 degrees so the preview reads upright on a portrait screen; chooseCamera
        // repeats this on each reopen because the setting belongs to the Camera object.
        mCamera = android.hardware.Camera.open();
        mCamera.setDisplayOrientation(90);
        camera_preview = findViewById(R.id.camera_preview);
        // The preview view gets this first camera here; cameras opened later are handed over
        // through refreshCamera.
        mPreview = new CameraPreview(this, mCamera);
        camera_preview.addView(mPreview);
        videoView = findViewById(R.id.videoView);
        // The clip is addressed by an android.resource URI built from the package name and the
        // clip's resource id.
        Uri video = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video);
        videoView.setVideoURI(video);
        videoView.start();

        reject=findViewById(R.id.reject);
        reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If no ad is loaded yet, AdsManager only logs and starts a load, so the screen
                // moves on either way.
                AdsManager.getInstance().ShowInterstitialAds();


                Intent intent = new Intent(AcceptVideoCallActivity.this, ChatActivity.class);
                startActivity(intent);
                finish();
            }
        });

        switch_cam=findViewById(R.id.switch_cam);
        switch_cam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With only one camera there is nothing to switch to, so the open one is kept.
                if (android.hardware.Camera.getNumberOfCameras() > 1) {
                    // Released first so the device is not still held while the other facing is
                    // opened.
                    releaseCamera();
                    chooseCamera();
                }
            }
        });

        // Preview starts only once the CameraPreview view has been added to the layout.
        mCamera.startPreview();

        // Requested now so an ad has time to load before the reject button is tapped.
        AdsManager.getInstance().LoadInterstitialAd();

    }


    /**
     * The camera is released whenever the screen leaves the foreground, so other apps can open it,
     * and the facing that was in use is opened again on return.
     */
    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mCamera is still set on the first resume after onCreate, so nothing is reopened then; it
        // is null only after onPause released it. For example, with the front camera in use,
        // cameraFront true flips to false and chooseCamera's else branch opens the front camera
        // again.
        if (mCamera == null) {
            // chooseCamera toggles the facing, so flipping it first reopens the one in use.
            cameraFront = !cameraFront;
            chooseCamera();
        }
    }

    /**
     * Scans camera ids in order and returns the first front-facing one, or -1 if there is none; on
     * a hit it also sets cameraFront to true so the flag matches the camera chooseCamera then
     * opens.
     */
    private int findFrontFacingCamera() {
        int cameraId = -1;
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                cameraFront = true;
                break;
            }
        }
        return cameraId;
    }

    /**
     * Mirror of findFrontFacingCamera for the back facing: returns the first back camera id or -1,
     * and clears cameraFront on a hit.
     */
    private int findBackFacingCamera() {
        int cameraId = -1;

        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                cameraFront = false;
                break;
            }
        }
        return cameraId;
    }

    /**
     * Opens the camera facing opposite to cameraFront and hands it to the preview. If no camera of
     * that facing exists the id is -1, nothing is opened, mCamera stays as it was (null after a
     * release) and cameraFront is unchanged.
     */
    public void chooseCamera() {
        if (cameraFront) {
            int cameraId = findBackFacingCamera();
            if (cameraId >= 0) {

                mCamera = Camera.open(cameraId);
                mCamera.setDisplayOrientation(90);
                mPreview.refreshCamera(mCamera);
            }
        } else {
            int cameraId = findFrontFacingCamera();
            if (cameraId >= 0) {

                mCamera = Camera.open(cameraId);
                mCamera.setDisplayOrientation(90);

                mPreview.refreshCamera(mCamera);
            }
        }
    }

    /**
     * Does nothing when no camera is held, so onPause and the switch button can both call it. The
     * preview is stopped and the callback cleared before release, and the null left behind is what
     * onResume checks.
     */
    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }
}
