/*
 * Measures how long a package has been in the foreground since tracking began, using
 * UsageStatsManager. The constructor gets the manager, records the start time and stores itself as
 * the static instance returned by getInstance. The last tracker built wins, and getInstance
 * returns null before any is built. checkUsageStatsPermission reports whether usage access is
 * granted; without it the queries return no data.
 */
package com.prinotro.cgdzz.superRed;

import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

public class AppUsageTracker {

    private static AppUsageTracker _instance;
    private static final String TAG = "AppUsageTracker";
    private UsageStatsManager mUsageStatsManager;
    private long mStartTime;

    public AppUsageTracker(Context context) {
        mUsageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        startTracking();
        _instance = this;
    }

    public static AppUsageTracker getInstance() {
        return _instance;
    }

    public boolean checkUsageStatsPermission(Context context) {
        try {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            if (appOps == null) {
                return false;
            }
            // checkOpNoThrow returns a mode instead of throwing. Only MODE_ALLOWED counts, so
            // MODE_DEFAULT also reads as not granted.
            int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Adds up getTotalTimeInForeground over the daily buckets for packageName, so two buckets of
     * 600000 and 300000 ms give 900000. Buckets that overlap mStartTime can include earlier use
     * from that day.
     */
    public long getUsageTime(String packageName) {
        long endTime = System.currentTimeMillis();
        long totalTime = 0;

        if (mUsageStatsManager == null) {
            return 0;
        }

        // 使用 INTERVAL_DAILY 获取按天聚合的统计信息
        List<UsageStats> usageStatsList = mUsageStatsManager.queryUsageStats(
                UsageStatsManager.INTERVAL_DAILY,
                mStartTime,
                endTime
        );

        for (UsageStats usageStats : usageStatsList) {
            if (usageStats.getPackageName().equals(packageName)) {
                totalTime += usageStats.getTotalTimeInForeground();
            }
        }

        return totalTime;
    }

    public void startTracking() {
        // Calling this again moves the start of the measured window to now, shrinking what
        // getUsageTime counts.
        mStartTime = System.currentTimeMillis();
    }
}
