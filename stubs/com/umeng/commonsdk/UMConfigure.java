// Stand-in for Umeng's UMConfigure (not served by the registry): the analytics SDK's start, which here only records its settings.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static String appKey;
    private static String channel;

    private UMConfigure() {
    }

    /**
     * Starts no SDK and ignores pushSecret, unlike Umeng's init.
     */
    public static synchronized void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        appKey = key;
        channel = channelName;
        Log.i("UMConfigure", "init " + key + " channel " + channelName + " device " + deviceType);
    }
}
