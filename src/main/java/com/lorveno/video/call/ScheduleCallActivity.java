/*
 * Schedules a one-shot broadcast to AlarmReciever after a delay the user picks (now, 30 seconds,
 * or one, five or ten minutes), passing on the call type this screen was started with. onCreate
 * reads the "type" extra into a field, loads a native and a banner ad, and wires one click handler
 * per delay. Each handler builds the same intent, computes a wall-clock fire time and registers it
 * with AlarmManager using the most exact method the Android version offers. It then shows a toast
 * and closes the screen. The handlers differ only in the delay, the label they set and what they
 * log.
 */
package com.lorveno.video.call;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class ScheduleCallActivity extends AppCompatActivity {

    ImageView now_Call, five_minute, thirty_Sec, ten_minute, one_minute;
    /**
     * Extras of the launching intent; null when it was started without any.
     */
    Bundle extras;
    /**
     * Call type from the "type" extra, null if absent; it is forwarded as is in every scheduled
     * intent and shown in the toast.
     */
    String type;
    /**
     * Delay in milliseconds set by the last timed button tapped; the now button uses its own fixed
     * 1000 ms and leaves this untouched.
     */
    long alarm;
    /**
     * Word label of the chosen delay, set alongside alarm by the timed buttons.
     */
    String time = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_call);

        // SelectCallType sends "video" or "voice" under the lowercase key "type", while the bundle
        // sent on uses "Type" with a capital.
        extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString("type");
        }

        // The listener fills the template only after an ad has loaded.
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.native_id))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(@NonNull UnifiedNativeAd unifiedNativeAd) {
                        // Show the ad.
                        NativeTemplateStyle styles = new
                                NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(getResources().getColor(R.color.gnt_test_background_color))).build();
                        TemplateView template = findViewById(R.id.my_template);
                        template.setStyles(styles);
                        template.setNativeAd(unifiedNativeAd);
                    }

                })
                .build();
        adLoader.loadAd(AdsManager.getInstance().RequestAd());


        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(AdsManager.getInstance().RequestAd());


        now_Call = findViewById(R.id.now_Call);
        thirty_Sec = findViewById(R.id.thirty_Sec);
        one_minute = findViewById(R.id.one_min);
        five_minute = findViewById(R.id.five_min);
        ten_minute = findViewById(R.id.ten_min);

        // Thirty seconds: the delay is 30000 ms, so a tap at time t fires at t + 30000.
        thirty_Sec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                time = "thirty";
                alarm = 30000;
                Log.d("Checking_Schedule", "alarm " + alarm);
                Log.d("Checking_Schedule", "type " + type);
                // The intent names AlarmReciever explicitly, and the type sits in an inner Bundle
                // under "Type" stored under "BUNDLE_EXTRA", so reading it takes two lookups.
                Intent alarmIntent = new Intent(ScheduleCallActivity.this, AlarmReciever.class);
                Bundle bundle = new Bundle();
                bundle.putString("Type", type);
                alarmIntent.putExtra("BUNDLE_EXTRA", bundle);
                // RTC_WAKEUP takes an absolute epoch time in milliseconds, so the delay is added
                // to the current wall-clock time rather than to uptime.
                long alarm_time = System.currentTimeMillis() + alarm;
                Log.d("Checking_Schedule", "alarm_time " + alarm_time);
                Toast.makeText(ScheduleCallActivity.this,"Fake "+type+" Scheduled..!!",Toast.LENGTH_SHORT).show();
                // The request code folds the 64-bit fire time into an int by XOR of its high and
                // low halves; for alarm_time = 2^32 + 5 the halves are 1 and 5, giving 4.
                // Different codes keep earlier alarms as separate PendingIntents, but two taps
                // with the same fire time share a code, and the later one replaces the earlier
                // alarm and its extras.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(ScheduleCallActivity.this, (int) (alarm_time >>> 32 ^ alarm_time), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                // From API 23 setExactAndAllowWhileIdle fires on time even in Doze. From 19 to 22
                // setExact is needed because plain set may be delayed there. Below 19 plain set is
                // already exact.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarm_time, pendingIntent);
                } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarm_time, pendingIntent);
                } else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, alarm_time, pendingIntent);
                }
                // The alarm is held by the system, so closing this screen does not cancel it.
                finish();
            }
        });

        // One minute: same steps with a 60000 ms delay.
        one_minute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                time = "one";
                alarm = 60000;
                Log.d("Checking_Schedule", "alarm " + alarm);
                Log.d("Checking_Schedule", "type " + type);
                Intent alarmIntent = new Intent(ScheduleCallActivity.this, AlarmReciever.class);
                Bundle bundle = new Bundle();
                bundle.putString("Type", type);
                alarmIntent.putExtra("BUNDLE_EXTRA", bundle);
                long alarm_time = System.currentTimeMillis() + alarm;
                Log.d("Checking_Schedule", "alarm_time " + alarm_time);
                Toast.makeText(ScheduleCallActivity.this,"Fake "+type+" Scheduled..!!",Toast.LENGTH_SHORT).show();
                PendingIntent pendingIntent = PendingIntent.getBroadcast(ScheduleCallActivity.this, (int) (alarm_time >>> 32 ^ alarm_time), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarm_time, pendingIntent);
                } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarm_time, pendingIntent);
                } else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, alarm_time, pendingIntent);
                }
                finish();
            }
        });

        // Five minutes: same steps with a 300000 ms delay.
        five_minute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                time = "five";
                alarm = 300000;
                Log.d("Checking_Schedule", "alarm " + alarm);
                Log.d("Checking_Schedule", "type " + type);
                Intent alarmIntent = new Intent(ScheduleCallActivity.this, AlarmReciever.class);
                Bundle bundle = new Bundle();
                bundle.putString("Type", type);
                alarmIntent.putExtra("BUNDLE_EXTRA", bundle);
                long alarm_time = System.currentTimeMillis() + alarm;
                Log.d("Checking_Schedule", "alarm_time " + alarm_time);
                Toast.makeText(ScheduleCallActivity.this,"Fake "+type+" Scheduled..!!",Toast.LENGTH_SHORT).show();
                PendingIntent pendingIntent = PendingIntent.getBroadcast(ScheduleCallActivity.this, (int) (alarm_time >>> 32 ^ alarm_time), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarm_time, pendingIntent);
                } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarm_time, pendingIntent);
                } else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, alarm_time, pendingIntent);
                }
                finish();
            }
        });

        // Ten minutes: same steps with a 600000 ms delay.
        ten_minute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                time = "ten";
                alarm = 600000;
                Log.d("Checking_Schedule", "alarm " + alarm);
                Log.d("Checking_Schedule", "type " + type);
                Intent alarmIntent = new Intent(ScheduleCallActivity.this, AlarmReciever.class);
                Bundle bundle = new Bundle();
                bundle.putString("Type", type);
                alarmIntent.putExtra("BUNDLE_EXTRA", bundle);
                long alarm_time = System.currentTimeMillis() + alarm;
                Log.d("Checking_Schedule", "alarm_time " + alarm_time);
                Toast.makeText(ScheduleCallActivity.this,"Fake "+type+" Scheduled..!!",Toast.LENGTH_SHORT).show();
                PendingIntent pendingIntent = PendingIntent.getBroadcast(ScheduleCallActivity.this, (int) (alarm_time >>> 32 ^ alarm_time), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarm_time, pendingIntent);
                } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarm_time, pendingIntent);
                } else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, alarm_time, pendingIntent);
                }
                finish();
            }
        });
        // Even the immediate call goes through AlarmManager, set 1000 ms ahead, so it reaches
        // AlarmReciever the same way as the timed ones.
        now_Call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent alarmIntent = new Intent(ScheduleCallActivity.this, AlarmReciever.class);
                Bundle bundle = new Bundle();
                bundle.putString("Type", type);
                alarmIntent.putExtra("BUNDLE_EXTRA", bundle);
                long alarm_time = System.currentTimeMillis() + 1000;
                Log.d("Checking_Schedule", "alarm_time " + alarm_time);
                Toast.makeText(ScheduleCallActivity.this,"Fake "+type+" Scheduled..!!",Toast.LENGTH_SHORT).show();
                PendingIntent pendingIntent = PendingIntent.getBroadcast(ScheduleCallActivity.this, (int) (alarm_time >>> 32 ^ alarm_time), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarm_time, pendingIntent);
                } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarm_time, pendingIntent);
                } else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, alarm_time, pendingIntent);
                }
                finish();
            }
        });


    }
}
