package com.iflytek.cloud;

// Stand-in for the iFlytek speech SDK's SpeechSynthesizer (com.iflytek.cloud): prints the text
// ("TTS: ...") instead of speaking it and reports begin and completion on the main thread. A new
// text cuts off the one not yet finished, whose listener hears nothing more.

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechSynthesizer {
    private static SpeechSynthesizer instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInit(ErrorCode.SUCCESS));
        }
        instance = new SpeechSynthesizer();
        return instance;
    }

    // The engine created last, or null once it is destroyed.
    public static SpeechSynthesizer getSynthesizer() {
        return instance;
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startSpeaking(String text, final SynthesizerListener listener) {
        stopSpeaking();
        System.out.println("TTS: " + text);
        handler.post(listener::onSpeakBegin);
        handler.post(() -> listener.onCompleted(null));
        return ErrorCode.SUCCESS;
    }

    public void stopSpeaking() {
        handler.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        stopSpeaking();
        if (instance == this) {
            instance = null;
        }
    }
}
