package com.iflytek.cloud;

// Stand-in for the iFlytek speech SDK's RecognizerResult (com.iflytek.cloud): one dictation result in
// the service's JSON.

public class RecognizerResult {
    private final String json;

    public RecognizerResult(String json) {
        this.json = json;
    }

    public String getResultString() {
        return json;
    }
}
