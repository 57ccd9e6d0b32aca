// Stand-in for Umeng's MobclickAgent (not served by the registry): counts the custom events the app sends.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class MobclickAgent {
    private static final Map<String, Integer> counts = new HashMap<>();

    private MobclickAgent() {
    }

    /**
     * Uploads nothing, unlike Umeng; it only logs a count.
     */
    public static synchronized void onEvent(Context context, String eventId) {
        counts.merge(eventId, 1, Integer::sum);
        Log.i("MobclickAgent", eventId + " x" + counts.get(eventId));
    }
}
