/*
 * Process-wide setup and shared services. On start it stores itself as the static instance, gives
 * OkGo an OkHttp client with 30-second timeouts whose cookies persist in SharedPreferences,
 * registers the WeChat API, and tracks live activities through lifecycle callbacks. Other code
 * reaches these through getInstance and getWechatApi; Volley requests go through
 * addToRequestQueue, which creates the queue when it is first used; exit finishes every tracked
 * activity.
 */
package com.example.xunchewei.application;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.example.xunchewei.utils.ToastUtil;
import com.lorsarel.sharecar.SCApplictaion;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class AppApplication extends SCApplictaion {

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Set in onCreate, so getInstance returns null until the application has been created.
     */
    private static AppApplication instance;
    private static IWXAPI wechatApi;

    private RequestQueue requestQueue;
    /**
     * Filled and emptied by the lifecycle callbacks on the main thread; it holds activities that
     * have been created and not yet destroyed, in creation order.
     */
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Cookies from any OkGo response are saved to preferences and sent on later requests, so
        // the login session survives a process restart.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .cookieJar(new CookieJarImpl(new SPCookieStore(this)))
                .build();
        // Must run before any OkGo request; the client given here replaces OkGo's default client.
        OkGo.getInstance().init(this).setOkHttpClient(client);
        wechatApi = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        // Registers under the same id the API was created with, before anything uses it.
        wechatApi.registerApp(WX_APP_ID);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static AppApplication getInstance() {
        return instance;
    }

    public static IWXAPI getWechatApi() {
        return wechatApi;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        // The queue is created on first use and reused after that.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(request);
    }

    /**
     * 关闭所有界面
     */
    public void exit() {
        // Loops over a copy, so the destroy callbacks can remove activities from the list without
        // disturbing the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /**
     * 请求失败的提示
     */
    public static void showResultToast(Context context, Response<String> response) {
        Throwable e = response.getException();
        // SocketTimeoutException is a kind of IOException, so it must be tested first or the
        // timeout message would never show; anything else, a null exception included, shows the
        // server-data message.
        if (e instanceof SocketTimeoutException) {
            ToastUtil.show(context, "网络请求超时，请稍后重试");
        } else if (e instanceof java.io.IOException) {
            ToastUtil.show(context, "网络连接失败，请检查网络");
        } else {
            ToastUtil.show(context, "服务器数据异常");
        }
    }
}
