/*
 * Static get and put over the base library's SPUtil, calling init with the context before every
 * access so callers need no separate setup.
 */
package com.example.xunchewei.utils;

import android.content.Context;

import com.talmevan.baselib.utils.SPUtil;

/**
 * SharedPreferences 存取，与共享车位模块的 SPUtil 用同一个文件
 */
public class SpUtils {

    public static void put(Context context, String key, Object value) {
        SPUtil.init(context);
        SPUtil.put(key, value);
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SPUtil.init(context);
        return SPUtil.get(key, defaultObject);
    }
}
