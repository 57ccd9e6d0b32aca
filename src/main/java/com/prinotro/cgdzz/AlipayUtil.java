/*
 * Wraps the Alipay SDK for the game: payV2 and authV2 each run the blocking Alipay task on a new
 * thread and report the outcome through GameUtil.callGame, and registerApp registers the app id
 * with a context. Results are delivered from those worker threads, not from the UI thread.
 */
package com.prinotro.cgdzz;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.AlipayApi;
import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.app.debug.AlipayDebugOptions;
import com.prinotro.cgdzz.alipay.PayResult;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONObject;

public class AlipayUtil {

    /**
     * 支付
     */
    public static void payV2(String orderInfo) {
        // Each payV2 call installs debug options whose lifecycle hook only logs the pay context
        // when payment ends.
        AlipayDebugOptions alipayDebugOptions = new AlipayDebugOptions.Builder().setAlipayPayLifeCycle(new AlipayDebugOptions.AlipayPayLifeCycle() {
            @Override
            public void onPayEnd(JSONObject payCtx) {
                // payCtx为支付请求上下文
                Log.i("xxx", "onPayEnd:"+payCtx);
            }
        }).build();
        AlipayApi.setAlipayDebugOptions(alipayDebugOptions);


        // PayTask.payV2 blocks until the pay flow returns, so it runs on a new thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(AppActivity.getInstance());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.d("mine", "支付宝支付结果\n" + result.toString());
                PayResult payResult = new PayResult(result);
                // The returned value is not used; only the status decides the outcome.
                payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 支付成功
                    GameUtil.callGame("ZfbPaySuccess");
                } else {
                    // 支付失败
                    GameUtil.callGame("ZfbPayFail");
                }
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * 授权
     */
    public static void authV2(String authInfo) {
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                AuthTask authTask = new AuthTask(AppActivity.getInstance());
                Map<String, String> authResult = authTask.authV2(authInfo, true);
                // Splits the result string on & and then on =, keeping only pairs with exactly two
                // parts, e.g. a=1&b=2&c gives {a=1, b=2}. A value that itself contains = is
                // dropped, and a repeated key makes toMap throw.
                Map<String, String> authResultInfo = Arrays.stream(authResult.get("result").split("&")).map(x -> x.split("=")).filter(x -> x.length == 2).collect(Collectors.toMap(x -> x[0], x -> x[1]));
                String authCode = authResultInfo.get("auth_code");
                String resultCode = authResultInfo.get("result_code");
                // Both the outer resultStatus and the inner result_code must match. On success
                // authCode is sent as {code:'...'}; on failure only a log line is written, so the
                // game gets no event.
                if (TextUtils.equals(authResult.get("resultStatus"), "9000") && TextUtils.equals(resultCode, "200")) {
                    GameUtil.callGame("ZfbLogin", String.format("{code:'%s'}", authCode));
                } else {
                    Log.d("mine", "支付宝授权失败");
                }
            }
        };
        // 异步执行
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    public static void registerApp(Context context) {
        // Registers the fixed app id against the given context.
        AlipayApi.registerApp(context, "YOUR_ALIPAY_APP_ID");
    }

}
