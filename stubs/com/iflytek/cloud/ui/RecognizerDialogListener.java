package com.iflytek.cloud.ui;

// Stand-in for the iFlytek speech SDK's RecognizerDialogListener (com.iflytek.cloud.ui): the dictation
// dialog's results and error.

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

public interface RecognizerDialogListener {
    void onResult(RecognizerResult result, boolean isLast);

    void onError(SpeechError error);
}
