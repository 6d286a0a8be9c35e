package com.iflytek.cloud;

// Stand-in for the iFlytek speech SDK's InitListener (com.iflytek.cloud): told when an engine is ready.

public interface InitListener {
    void onInit(int code);
}
