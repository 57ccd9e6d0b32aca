// Stand-in for the Alipay SDK's com.alipay.sdk.app.AlipayApi (not served by a registry): keeps the registration and debug options.
package com.alipay.sdk.app;

import android.content.Context;

import com.alipay.sdk.app.debug.AlipayDebugOptions;

public final class AlipayApi {
    private static AlipayDebugOptions debugOptions;
    private static String appId;
    private static Context appContext;

    private AlipayApi() {
    }

    public static synchronized void setAlipayDebugOptions(AlipayDebugOptions options) {
        debugOptions = options;
    }

    static synchronized AlipayDebugOptions getAlipayDebugOptions() {
        return debugOptions;
    }

    public static synchronized void registerApp(Context context, String id) {
        appId = id;
        appContext = context.getApplicationContext();
    }
}
