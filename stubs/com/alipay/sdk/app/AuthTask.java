// Stand-in for the Alipay SDK's com.alipay.sdk.app.AuthTask (not served by a registry): no account signs in.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private static String nextStatus;
    private static String nextResult;

    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    /** Makes the next authorisation answer with this status and result text (a test's own call). */
    public static synchronized void answerNext(String resultStatus, String result) {
        nextStatus = resultStatus;
        nextResult = result;
    }

    /**
     * authV2 contacts no Alipay app or page and ignores authInfo and isShowLoading, unlike the
     * SDK; the status is "unsigned" unless answerNext set one.
     */
    public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", nextStatus == null ? "unsigned" : nextStatus);
        answer.put("result", nextResult == null ? "" : nextResult);
        answer.put("memo", "");
        nextStatus = null;
        nextResult = null;
        return answer;
    }
}
