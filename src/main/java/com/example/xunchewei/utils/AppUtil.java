/*
 * Checks whether a package is installed by delegating to the static helper in
 * ButtomChoiceMapDialog.
 */
package com.example.xunchewei.utils;

import android.content.Context;

import com.example.xunchewei.dialog.ButtomChoiceMapDialog;

public class AppUtil {

    /**
     * 手机上是否安装了指定的应用
     */
    public static boolean isInstalledApk(Context context, String packageName) {
        return ButtomChoiceMapDialog.isAvilible(context, packageName);
    }
}
