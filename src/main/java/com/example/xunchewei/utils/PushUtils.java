/*
 * Coordinates push setup: initActivityPush checks the needed permissions and either hands them to
 * PermissionActivity or requests an HMS push token at once, and the token arrives through
 * HuaweiPushRevicer callbacks that callers register and unregister here. setBadgeNum sums three
 * unread counters kept in preferences and sends the total to the launcher's badge provider.
 * cancelPush clears both stored push ids.
 */
package com.example.xunchewei.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.example.xunchewei.activity.PermissionActivity;
import com.example.xunchewei.receiver.XiaoMiMessageReceiver;
import com.huawei.android.hms.agent.push.HuaweiPushRevicer;
import com.huawei.hms.support.api.push.PushReceiver;
import com.lzy.okgo.utils.OkLogger;

/**
 * 推送：华为 token、回调、桌面角标
 */
public class PushUtils {

    /**
     * 推送需要的权限
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 缺少推送权限时先由 PermissionActivity 申请，授权后它再调 reInitPush
     */
    public static void initActivityPush(Activity activity) {
        // Stops at the first permission not yet granted and passes the whole array; in that case
        // no token is requested here.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                activity.startActivity(new Intent(activity, PermissionActivity.class).putExtra("permissions", PERMISSIONS));
                return;
            }
        }
        reInitPush(activity);
    }

    /**
     * 重新连接推送，token 由 HuaweiPushRevicer.onToken 收到
     */
    public static void reInitPush(Context context) {
        PushReceiver.getToken(context.getApplicationContext());
    }

    /**
     * Issues the same token request as reInitPush.
     */
    public static void updateHuaweiToken(Context context) {
        PushReceiver.getToken(context.getApplicationContext());
    }

    public static void registerPushCallback(HuaweiPushRevicer.IPushCallback callback) {
        HuaweiPushRevicer.registerPushCallback(callback);
    }

    public static void unRegisterPushCallback(HuaweiPushRevicer.IPushCallback callback) {
        HuaweiPushRevicer.unRegisterPushCallback(callback);
    }

    /**
     * 桌面角标 = 优惠券 + 更新 + 活动 的未读数
     */
    public static void setBadgeNum(Context context) {
        // Each counter defaults to 0 when absent, and the casts expect the stored values to be
        // Integer; 2 coupons, 1 update and 0 promotions give a badge of 3.
        int num = (Integer) SpUtils.get(context, HuaweiPushRevicer.KEY_COUPON, 0)
                + (Integer) SpUtils.get(context, HuaweiPushRevicer.KEY_UPDATE, 0)
                + (Integer) SpUtils.get(context, HuaweiPushRevicer.KEY_PROMOTION, 0);
        Bundle extra = new Bundle();
        extra.putString("package", context.getPackageName());
        // Names the launcher activity the badge belongs to, built from the package name.
        extra.putString("class", context.getPackageName() + ".activity.StartActivity");
        extra.putInt("badgenumber", num);
        // A launcher without this provider throws, so the failure is only logged and the badge
        // stays as it was.
        try {
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra);
        } catch (Exception e) {
            OkLogger.e("角标设置失败：" + e);
        }
    }

    /**
     * 退出登录后不再带推送 id
     */
    public static void cancelPush() {
        HuaweiPushRevicer.TOKEN = "";
        XiaoMiMessageReceiver.mRegId = null;
    }
}
