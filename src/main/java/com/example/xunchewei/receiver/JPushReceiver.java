/*
 * Handles the JPush broadcast sent when the user opens a notification. It parses the JSON in
 * EXTRA_EXTRA with Gson to get type, time and id, then starts JPushMessageActivity with them. Any
 * other broadcast action is ignored.
 */
package com.example.xunchewei.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.example.xunchewei.activity.JPushMessageActivity;
import com.google.gson.Gson;

/**
 * 极光推送：点击通知后打开消息详情，附加字段 type、time、id 转交 JPushMessageActivity
 */
public class JPushReceiver extends BroadcastReceiver {

    /**
     * Field names must match the JSON keys for Gson to fill them; keys missing from the JSON leave
     * the matching fields null.
     */
    private static class Extra {
        String type;
        String time;
        String id;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Extra extra = new Gson().fromJson(intent.getStringExtra(JPushInterface.EXTRA_EXTRA), Extra.class);
            Intent i = new Intent(context, JPushMessageActivity.class);
            i.putExtra("type", extra.type);
            i.putExtra("time", extra.time);
            i.putExtra("id", extra.id);
            // A receiver's context has no activity task, so NEW_TASK is needed to start an
            // activity. CLEAR_TOP closes any screens above an existing copy of the message screen.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);
        }
    }
}
