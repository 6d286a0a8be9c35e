/*
 * Wraps ConnectivityManager to report whether the active network is connected and whether it is
 * WiFi or mobile. Both checks look only at the active network, so a WiFi link that is not the
 * active one counts as off.
 */
package com.example.xunchewei.receirve;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 查看 WiFi 和移动网络是否连着
 */
public class NetManager {

    private final ConnectivityManager manager;

    public NetManager(Context context) {
        manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean isOpenWifi() {
        return connected(ConnectivityManager.TYPE_WIFI);
    }

    public boolean isOpenNetwork() {
        return connected(ConnectivityManager.TYPE_MOBILE);
    }

    private boolean connected(int type) {
        NetworkInfo info = manager.getActiveNetworkInfo();
        // info is null when no network is active, and the result is then false.
        return info != null && info.isConnected() && info.getType() == type;
    }
}
