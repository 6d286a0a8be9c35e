package com.iflytek.cloud;

// Stand-in for the iFlytek speech SDK's SpeechRecognizer (com.iflytek.cloud), in place of the
// microphone: a session hears the next utterance of the system property iflytek.asr.text
// (utterances separated by '|', each heard once) and reports it on the main thread in the
// dictation JSON, as the text (isLast false) then the closing empty result (isLast true). With no
// utterance left the session ends with error 10118 (no speech) once the leading silence has lasted
// SILENCE_MS (the vad_bos the apps set).

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class SpeechRecognizer {
    private static SpeechRecognizer instance;
    private static final String TEXT = "iflytek.asr.text";
    private static final long SILENCE_MS = 4000;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInit(ErrorCode.SUCCESS));
        }
        instance = new SpeechRecognizer();
        return instance;
    }

    // The engine created last, or null once it is destroyed.
    public static SpeechRecognizer getRecognizer() {
        return instance;
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startListening(final RecognizerListener listener) {
        cancel();
        final String text = nextUtterance();
        handler.post(listener::onBeginOfSpeech);
        if (text.isEmpty()) {
            handler.postDelayed(() -> listener.onError(new SpeechError(10118, "no speech")), SILENCE_MS);
        } else {
            handler.post(listener::onEndOfSpeech);
            handler.post(() -> listener.onResult(new RecognizerResult(iat(1, false, text)), false));
            handler.post(() -> listener.onResult(new RecognizerResult(iat(2, true, "")), true));
        }
        return ErrorCode.SUCCESS;
    }

    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        cancel();
        if (instance == this) {
            instance = null;
        }
    }

    private static synchronized String nextUtterance() {
        String all = System.getProperty(TEXT, "");
        int bar = all.indexOf('|');
        System.setProperty(TEXT, bar < 0 ? "" : all.substring(bar + 1));
        return (bar < 0 ? all : all.substring(0, bar)).trim();
    }

    private static String iat(int sn, boolean last, String text) {
        return "{\"sn\":" + sn + ",\"ls\":" + last + ",\"bg\":0,\"ed\":0,\"ws\":[{\"bg\":0,\"cw\":[{\"sc\":0,\"w\":"
                + JSONObject.quote(text) + "}]}]}";
    }
}
