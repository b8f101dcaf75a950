package com.lorveno.video.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Receives the scheduled broadcast and opens the incoming call screen named by its Type extra.
 */
public class AlarmReciever extends BroadcastReceiver {
@Override
    public void onReceive(Context context, Intent intent) {

    // The default is empty, so a missing bundle matches neither type and no screen opens.
    String type="";

    Bundle bundle = intent.getBundleExtra("BUNDLE_EXTRA");

    if(bundle!=null)
        type= bundle.getString("Type");

    /*This important condition is check type of call is its video or voice call
     * if type = video then open video call
     * if type = voice then open voice call*/


    Log.d("Checking_AlarmReciever","type "+type);

    if (type.equals("video")){
        Intent newIntent = new Intent(context, VideoCallActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required because a receiver's Context is not an Activity.
        newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(newIntent);
    }
    else if (type.equals("voice")){

        Intent newIntent = new Intent(context, VoiceCallActivity.class);
        newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(newIntent);

    }


}
}
