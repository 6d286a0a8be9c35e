/*
 * Lazily creates one shared object that builds a single OkHttpClient and Retrofit instance and
 * hands out the ApiServer proxy. The constructor calls initRetrofit, which registers two
 * interceptors. The first times and logs every response body. The second adds the stored token and
 * session values as headers. Both interceptors read SPUtil on every request, so a token or cookie
 * saved after login applies to later calls without rebuilding the client.
 */
package com.talmevan.baselib.network;

import android.text.TextUtils;
import android.util.Log;

import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.SPUtil;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * @description Retrofit请求工具
 */
public class RetrofitUtils {
    private ApiServer apiServer;
    private Retrofit retrofit;
    private String TAG = "RetrofitUtils";

    /**
     * volatile is needed for the double-checked locking in getInstance, so that no thread sees a
     * reference to a half-constructed instance.
     */
    private static volatile RetrofitUtils mInstance;

    /**
     * Number of seconds applied separately to the connect, read and write timeouts in
     * initRetrofit.
     */
    public static final int TIMEOUT = 60;


    private RetrofitUtils() {
        initRetrofit();
    }

    /**
     * The first null check avoids locking once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from building two clients.
     */
    public static RetrofitUtils getInstance() {
        if (mInstance == null) {
            synchronized (RetrofitUtils.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitUtils();
                }
            }
        }
        return mInstance;
    }


    private Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            long t1 = System.currentTimeMillis();
            okhttp3.Response response = chain.proceed(chain.request());
            long t2 = System.currentTimeMillis();
            // string() reads the whole body into memory and consumes the stream. The response is
            // therefore rebuilt below with the same media type and the buffered text, so the
            // converter can still read it.
            MediaType mediaType = response.body().contentType();
            String content = response.body().string();
            Log.e(TAG, "----------Request Start----------------");
            Log.e(TAG, "| Response:" + content);
            Log.e(TAG, "----------Request End:" + (t2 - t1) + "毫秒----------");
            return response.newBuilder()
                    .body(ResponseBody.create(mediaType, content))
                    .build();
        }
    };



    public Interceptor getInstanceInterceptor() {
        Interceptor interceptor = chain -> {
            Request request = chain.request();
            // Rebuilds the URL with its own scheme and host, so the address is left as it was.
            HttpUrl.Builder url = request.url().newBuilder().scheme(request.url().scheme()).host(request.url().host());
            Request build = request.newBuilder().method(request.method(), request.body()).url(url.build()).build();

            Request.Builder builder = build.newBuilder();
            // The token header is added only when a non-empty token is stored, so requests made
            // before login carry no token header.
            if (!TextUtils.isEmpty(SPUtil.get("token", "").toString())) {
                builder.addHeader("token", SPUtil.get("token", "").toString());

            }
            // Stored cookies: index 0 is JSESSIONID, index 1 is APP_USER_SESSION
            List<Cookie> cookie = GsonUtil.parseString2List(SPUtil.get("cookie", "").toString(), Cookie.class);
            // The size checks allow for fewer than two stored cookies. A cookie with an empty
            // value adds no header.
            if (cookie.size() > 0 && !TextUtils.isEmpty(cookie.get(0).value())) {
                builder.addHeader("JSESSIONID", cookie.get(0).value());
            }
            if (cookie.size() > 1 && !TextUtils.isEmpty(cookie.get(1).value())) {
                builder.addHeader("APP_USER_SESSION", cookie.get(1).value());
            }

            return chain.proceed(builder.build());
        };
        return interceptor;
    }


    public void initRetrofit() {
        // Interceptors run in the order added, so the logging one wraps the header one. It
        // receives the response only after the headers have been added and the request has been
        // sent.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(getInstanceInterceptor())
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .build();
        // The base URL ends in a slash, so each relative path in ApiServer is appended after it.
        // Converters are tried in the order they are registered.
        retrofit = new Retrofit.Builder()
                .baseUrl("http://api.parking.example:800/api/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(client)
                .build();
        // create builds the proxy once, and getApiServer returns that same object on every call.
        apiServer = retrofit.create(ApiServer.class);
    }

    public ApiServer getApiServer() {
        return apiServer;
    }
}
