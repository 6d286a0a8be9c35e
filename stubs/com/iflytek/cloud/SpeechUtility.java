package com.iflytek.cloud;

// Stand-in for the iFlytek speech SDK's SpeechUtility (com.iflytek.cloud): the SDK set-up with the app's
// id; the stand-in engines need none.

import android.content.Context;

public class SpeechUtility {

    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
