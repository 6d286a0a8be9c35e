package com.iflytek.cloud;

// Stand-in for the iFlytek speech SDK's SpeechError (com.iflytek.cloud): an error code and its text.

public class SpeechError extends Exception {
    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
