/*
 * Base RxJava observer that turns a network response into either onSuccess or a single
 * onError(String) message. When a view is set and isShow is true, onStart shows the view's loading
 * dialog, and onComplete or onError(Throwable) hides it. A response counts as success only when it
 * is a BaseModel whose code is "200". Other codes go to the view and to onError, and thrown errors
 * are mapped by type to a short message.
 */
package com.talmevan.baselib.base;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> extends DisposableObserver<T> {
    public static final int PARSE_ERROR = 1001;  //解析错误
    public static final int BAD_NETWORK = 1002;  //网络问题
    public static final int CONNECT_ERROR = 1003; //连接错误
    public static final int CONNECT_TIMEOUT = 1004; //连接超时
    /**
     * May be null; then no loading dialog is shown and a non-200 response produces no callback at
     * all.
     */
    protected BaseView view;
    /**
     * Defaults to true; the two-argument constructor lets a request run without the loading
     * dialog.
     */
    protected boolean isShow = true;

    public BaseObserver(BaseView view) {
        this.view = view;
    }

    public BaseObserver(BaseView view, boolean showDialog) {
        this.view = view;
        this.isShow = showDialog;
    }

    @Override
    protected void onStart() {
        if (view != null && isShow) {
            view.showLoading();
        }

    }

    @Override
    public void onNext(T t) {
        try {
            // A response that is not a BaseModel throws ClassCastException here, which the catch
            // turns into onError with the exception text.
            BaseModel model = (BaseModel) t;
            if ("200".equals(model.getCode())) {
                onSuccess(t);
            } else {
                if (view != null) {
                    view.onErrorCode(model);
                    onError(model.getMsg());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(e.toString());
        }
    }

    @Override
    public void onError(Throwable e) {
        // The dialog is hidden first, so it closes whichever branch below reports the error.
        if (view != null && isShow) {
            view.hideLoading();
        }
        if (e instanceof HttpException) {     //HTTP错误
            onException(BAD_NETWORK);
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {   //连接错误
            onException(CONNECT_ERROR);
        } else if (e instanceof InterruptedIOException) {   //连接超时
            // InterruptedIOException also covers socket timeouts, which is why it maps to the
            // timeout message.
            onException(CONNECT_TIMEOUT);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            onException(PARSE_ERROR);   //解析错误
        } else {
            if (e != null) {
                onError(e.toString());
            } else {
                onError("未知错误");
            }
        }
    }

    private void onException(int type) {
        // Only the four constants above are passed in; any other value would produce no callback.
        switch (type) {
            case CONNECT_ERROR:
                onError("连接错误");
                break;

            case CONNECT_TIMEOUT:
                onError("连接超时");
                break;

            case BAD_NETWORK:
                onError("网络问题");
                break;

            case PARSE_ERROR:
                onError("解析数据失败");
                break;
        }
    }

    @Override
    public void onComplete() {
        if (view != null && isShow) {
            view.hideLoading();
        }

    }

    /**
     * 请求成功
     */
    public abstract void onSuccess(T result);

    public abstract void onError(String msg);
}
