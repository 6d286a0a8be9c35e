/*
 * Opens the phone's dialler with a number filled in, without placing the call.
 */
package com.lorsarel.sharecar.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开拨号界面并填好号码
 */
public class CallPhoneUtils {

    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only pre-fills the dialler, so the user still has to press call and no
        // call-phone permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // The new-task flag lets this start from a non-Activity context such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
