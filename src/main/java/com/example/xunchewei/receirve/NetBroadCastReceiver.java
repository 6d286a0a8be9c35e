/*
 * On each connectivity broadcast, stores whether a network is available in the shared flag
 * Global.IS_NETWORK_CONTECT. A toast is shown only when the connection is lost.
 */
package com.example.xunchewei.receirve;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.xunchewei.utils.Global;
import com.example.xunchewei.utils.NetUtils;
import com.example.xunchewei.utils.ToastUtil;

/**
 * 网络变化：记下是否有网，断网时提示
 */
public class NetBroadCastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Overwritten on every broadcast, so it holds the result of the latest change.
        Global.IS_NETWORK_CONTECT = NetUtils.isHasNet(context);
        if (!Global.IS_NETWORK_CONTECT) {
            ToastUtil.show(context, "网络连接已断开");
        }
    }
}
