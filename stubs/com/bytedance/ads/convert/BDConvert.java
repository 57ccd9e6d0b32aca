// Stand-in for ByteDance's BDConvert (not served by the registry): the conversion SDK, which here only records its start.
package com.bytedance.ads.convert;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.ads.convert.config.BDConvertConfig;

public final class BDConvert {
    private static BDConvertConfig config;

    private BDConvert() {
    }

    public static synchronized void init(Context context, BDConvertConfig convertConfig, Activity activity) {
        config = convertConfig;
        if (convertConfig.getEnableLog()) {
            Log.d("BDConvert", "init " + context.getPackageName() + " with " + activity);
        }
    }
}
