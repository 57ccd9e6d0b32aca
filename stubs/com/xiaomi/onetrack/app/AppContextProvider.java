// Stand-in for Xiaomi OneTrack's AppContextProvider: describes this device from android.os.Build.
package com.xiaomi.onetrack.app;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppContextProvider {
    private AppContextProvider() {
    }

    public static JSONObject getDeviceInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("model", Build.MODEL);
            info.put("manufacturer", Build.MANUFACTURER);
            info.put("os", Build.VERSION.RELEASE);
            info.put("sdk", Build.VERSION.SDK_INT);
        } catch (JSONException ignored) {
            // put only fails on non-finite numbers
        }
        return info;
    }

    public static String getUserAgent() {
        return "Android/" + Build.VERSION.RELEASE + " (" + Build.MODEL + ")";
    }
}
