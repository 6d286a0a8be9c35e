package com.norbetor.android.map.event;

// Stand-in for the indoor map SDK's theme listener: told once the map's theme is applied.

public interface OnFMMapThemeListener {

    void onSuccess(String theme);

    void onFailure(String msg, int errorCode);
}
