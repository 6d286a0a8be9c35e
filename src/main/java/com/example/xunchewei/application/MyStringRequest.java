/*
 * Thin subclass of Volley's StringRequest that passes its four arguments straight through and adds
 * no behaviour of its own.
 */
package com.example.xunchewei.application;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Volley 字符串请求，POST 参数由调用处覆盖 getParams 给出
 */
public class MyStringRequest extends StringRequest {

    public MyStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
