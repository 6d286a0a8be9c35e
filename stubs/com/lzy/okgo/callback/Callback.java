package com.lzy.okgo.callback;

// Stand-in for OkGo 3's Callback (com.lzy.okgo.callback): what a request reports, on the main thread.

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    void uploadProgress(Progress progress);

    /** Runs on the network thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
