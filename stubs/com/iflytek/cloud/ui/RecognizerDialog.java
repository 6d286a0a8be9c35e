package com.iflytek.cloud.ui;

// Stand-in for the iFlytek speech SDK's RecognizerDialog (com.iflytek.cloud.ui): no window; show()
// runs one dictation session of the stand-in SpeechRecognizer (which hears iflytek.asr.text) and
// passes its results and error to the dialog listener.

import android.content.Context;
import android.os.Bundle;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

public class RecognizerDialog {
    private final SpeechRecognizer recognizer;
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
        recognizer = SpeechRecognizer.createRecognizer(context, initListener);
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    public void show() {
        final RecognizerDialogListener l = listener;
        recognizer.startListening(new RecognizerListener() {
            @Override
            public void onResult(RecognizerResult result, boolean isLast) {
                l.onResult(result, isLast);
            }

            @Override
            public void onError(SpeechError error) {
                l.onError(error);
            }

            @Override
            public void onVolumeChanged(int volume, byte[] data) {
            }

            @Override
            public void onBeginOfSpeech() {
            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            }
        });
    }
}
