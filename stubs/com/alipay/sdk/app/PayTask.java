// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (not served by a registry): every payment stays unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import com.alipay.sdk.app.debug.AlipayDebugOptions;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The payment was left unpaid. Only a test's own call to {@link #answerNext} changes one answer. */
    private static final String UNPAID = "unpaid";
    private static String nextStatus;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Makes the next payment answer with this status (a test's own call). */
    public static synchronized void answerNext(String resultStatus) {
        nextStatus = resultStatus;
    }

    private static synchronized String takeStatus() {
        String status = nextStatus == null ? UNPAID : nextStatus;
        nextStatus = null;
        return status;
    }

    /**
     * Unlike the SDK's payV2, no payment page opens and showPayLoading is ignored; the status is
     * "unpaid", not one of the SDK's numeric codes such as "9000", unless answerNext set one.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = takeStatus();
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("memo", "9000".equals(status) ? "" : "unpaid");
        result.put("result", "9000".equals(status) ? orderInfo : "");
        AlipayDebugOptions options = AlipayApi.getAlipayDebugOptions();
        if (options != null && options.getAlipayPayLifeCycle() != null) {
            JSONObject payCtx = new JSONObject();
            try {
                payCtx.put("orderInfo", orderInfo).put("resultStatus", status);
            } catch (JSONException ignored) {
            }
            options.getAlipayPayLifeCycle().onPayEnd(payCtx);
        }
        return result;
    }
}
