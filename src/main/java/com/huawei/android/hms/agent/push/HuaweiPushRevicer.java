/*
 * Receives Huawei push events and forwards them to listeners registered in a static list. onToken
 * saves the latest token in TOKEN and sends it in an Intent with action ACTION_TOKEN. onPushMsg
 * sends the raw message text in an Intent with action ACTION_MSG, parses it as JSON into PushMsg,
 * updates a badge counter in SpUtils chosen by the badge key, and then refreshes the app badge.
 * Every callback runs synchronously on the thread that delivered the event, while CALLBACK_LOCK is
 * held.
 */
package com.huawei.android.hms.agent.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.xunchewei.utils.FastJsonUtils;
import com.example.xunchewei.utils.PushUtils;
import com.example.xunchewei.utils.SpUtils;
import com.google.gson.Gson;
import com.huawei.hms.support.api.push.PushReceiver;
import com.lzy.okgo.utils.OkLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 华为推送消息接收
 */
public class HuaweiPushRevicer extends PushReceiver {

    /**
     * 透传消息回调Intent的action及extra键
     */
    public static final String ACTION_MSG = "action_msg";

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        super.onEvent(context, event, extras);
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        super.onToken(context, token, extras);
        OkLogger.e("------------接收到token结果：");
        // Static and overwritten on every token, so it always holds the most recent token
        // received.
        TOKEN = token;
        Intent intent = new Intent();
        intent.setAction(ACTION_TOKEN);
        intent.putExtra(ACTION_TOKEN, token);
        // The callback loop runs while CALLBACK_LOCK is held and iterates the list, so an
        // onReceive implementation must not register or unregister a callback from inside the
        // call.
        callBack(intent);
    }

    //推送消息内容，用Gson解析
    public class PushMsg {
        public String badge;
        public Integer signNum;
    }

    public static final String KEY_COUPON = "key_coupon";
    public static final String KEY_UPDATE = "key_update";

    public static final String KEY_PROMOTION = "key_promotion";


    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            // CP可以自己解析消息内容，然后做相应的处理

            final String pushMsg = new String(msg, "UTF-8");
            // Listeners receive the undecoded text before parsing starts, so they still get it
            // when the JSON turns out to be invalid.
            Intent intent = new Intent();
            intent.setAction(ACTION_MSG);
            intent.putExtra(ACTION_MSG, pushMsg);
            callBack(intent);
            OkLogger.e("------------接收到后台推送：" + pushMsg);

            Gson gson = new Gson();
            PushMsg pushMsg1 = gson.fromJson(pushMsg, PushMsg.class);
            OkLogger.e("------------解析后：" + FastJsonUtils.toJSONString(pushMsg1));
            // A null badge or signNum throws, and the empty catch then skips the counters and the
            // badge refresh. For example, a stored coupon count of 3 and
            // {"badge":"key_coupon","signNum":2} gives 5.
            if (pushMsg1.badge.equals(KEY_COUPON)) {
                SpUtils.put(context, KEY_COUPON, (Integer) SpUtils.get(context, KEY_COUPON, 0) + pushMsg1.signNum);
            } else if (pushMsg1.badge.equals(KEY_UPDATE)) {
                // Update counts replace the stored value, while coupon and promotion counts are
                // added to it. An unknown badge changes nothing.
                SpUtils.put(context, KEY_UPDATE, pushMsg1.signNum);
            } else if (pushMsg1.badge.equals(KEY_PROMOTION)) {
                SpUtils.put(context, KEY_PROMOTION, ((Integer) SpUtils.get(context, KEY_PROMOTION, 0)) + pushMsg1.signNum);
            }
            // Runs only when every earlier step succeeded.
            PushUtils.setBadgeNum(context);

        } catch (Exception e) {
        }

        // The superclass result is returned whether parsing succeeded or not.
        return super.onPushMsg(context, msg, bundle);
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        super.onPushState(context, pushState);
    }

    public static final String ACTION_TOKEN = "action_token";

    public static String TOKEN = "";


    /**
     * Shared by every receiver instance. All access goes through CALLBACK_LOCK.
     */
    private static List<IPushCallback> pushCallbacks = new ArrayList<>();

    private static final Object CALLBACK_LOCK = new Object();

    //对外公布接口
    public static void registerPushCallback(IPushCallback callback) {
        synchronized (CALLBACK_LOCK) {
            pushCallbacks.add(callback);
        }
    }

    public static void unRegisterPushCallback(IPushCallback callback) {
        synchronized (CALLBACK_LOCK) {
            pushCallbacks.remove(callback);
        }
    }

    public interface IPushCallback {
        void onReceive(Intent intent);
    }

    private static void callBack(Intent intent) {
        synchronized (CALLBACK_LOCK) {
            // Null entries in the list are skipped instead of being called.
            if (pushCallbacks != null && pushCallbacks.size() > 0) {
                for (IPushCallback pushCallback : pushCallbacks) {
                    if (pushCallback != null) {
                        pushCallback.onReceive(intent);
                    }
                }
            }
        }
    }


}
