/*
 * Registers the given user id as a common "userId" parameter on the shared OkGo instance, so later
 * requests carry it.
 */
package com.example.xunchewei.uitls;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

/**
 * 每个请求都带上当前用户 id
 */
public class OkGoHelper {

    public static void setUserId(String uid) {
        HttpParams params = new HttpParams();
        params.put("userId", uid);
        OkGo.getInstance().addCommonParams(params);
    }
}
