package com.alipay.sdk.app;

// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): there is no Alipay here, so every
// payment answers UNPAID, as the user cancelling (resultStatus "6001"), in the SDK's result map
// {resultStatus, result, memo}. Only test code may set paidForTests; then the answer is paid
// ("9000") and its result names the order's out_trade_no and total_amount.

import android.app.Activity;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayTask {

    public static volatile boolean paidForTests;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (paidForTests) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\","
                    + "\"out_trade_no\":\"" + orderField(orderInfo, "out_trade_no") + "\","
                    + "\"total_amount\":\"" + orderField(orderInfo, "total_amount") + "\"}}");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
            result.put("result", "");
        }
        return result;
    }

    /** A field of the order's biz_content, which is URL-encoded JSON inside the order string. */
    private static String orderField(String orderInfo, String name) {
        try {
            Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"?([^\",}]*)")
                    .matcher(URLDecoder.decode(orderInfo, "UTF-8"));
            return m.find() ? m.group(1) : "";
        } catch (Exception e) {
            return "";
        }
    }
}
