/*
 * Starts an Alipay payment on a background thread and reports its outcome on the main thread
 * through one of three callbacks.
 */
package com.lorsarel.sharecar.utils;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝支付：在子线程调起支付，结果回到主线程（"9000" 成功，"8000" 处理中，其余失败）
 */
public class AliPayUtils {

    /**
     * The activity is used both to build the PayTask and to post the result back to its UI thread.
     */
    private final Activity activity;

    public interface AliPlayInterface {
        void success(String result, HashMap<String, String> resultMap);

        void fail();

        void ensureing();
    }

    public AliPayUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * payV2 blocks until the payment flow ends, so each call starts its own thread, and callbacks
     * arrive through runOnUiThread so they may update views.
     */
    public void payGood(String orderInfo, AliPlayInterface callback) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            activity.runOnUiThread(() -> {
                // If the resultStatus key is missing, status is null, matches neither code and
                // ends in fail().
                String status = result.get("resultStatus");
                if ("9000".equals(status)) {
                    // The callback gets the result string plus a fresh HashMap copy of the whole
                    // result map.
                    callback.success(result.get("result"), new HashMap<>(result));
                } else if ("8000".equals(status)) {
                    callback.ensureing();
                } else {
                    callback.fail();
                }
            });
        }).start();
    }
}
