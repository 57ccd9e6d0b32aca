/*
 * Checks AppUsageTracker against Robolectric's usage-stats and app-ops shadows. Foreground time is
 * summed per package over the daily stats entries. The permission check follows the
 * GET_USAGE_STATS app-op mode.
 */
package com.prinotro.cgdzz.superRed

import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Process
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder

@RunWith(RobolectricTestRunner::class)
class AppUsageTrackerTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun sumsForegroundTimeOfThePackageSinceTrackingStarted() {
        // Constructing the tracker registers it as the shared instance, which getInstance then
        // returns.
        val tracker = AppUsageTracker(context)
        assertSame(tracker, AppUsageTracker.getInstance())
        val usage = shadowOf(context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
        val now = System.currentTimeMillis()
        fun stats(pkg: String, ms: Long) = UsageStatsBuilder.newBuilder().setPackageName(pkg)
            .setFirstTimeStamp(now).setLastTimeStamp(now + 1).setTotalTimeInForeground(ms).build()
        usage.addUsageStats(UsageStatsManager.INTERVAL_DAILY, stats("com.game.a", 300))
        usage.addUsageStats(UsageStatsManager.INTERVAL_DAILY, stats("com.game.a", 200))
        usage.addUsageStats(UsageStatsManager.INTERVAL_DAILY, stats("com.game.b", 900))
        // Sleeping 5 ms puts the query's end past the entries' last timestamp of now + 1 ms.
        Thread.sleep(5)
        // Both entries for com.game.a count, 300 + 200 = 500; com.game.b's 900 is left out, and a
        // package with no entries reads 0.
        assertEquals(500L, tracker.getUsageTime("com.game.a"))
        assertEquals(0L, tracker.getUsageTime("com.game.c"))
    }

    @Test
    fun permissionFollowsTheUsageStatsAppOp() {
        val tracker = AppUsageTracker(context)
        val ops = shadowOf(context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
        // MODE_IGNORED makes the check fail and MODE_ALLOWED makes it pass for this uid and
        // package, so the result tracks the op mode.
        ops.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName, AppOpsManager.MODE_IGNORED)
        assertFalse(tracker.checkUsageStatsPermission(context))
        ops.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
        assertTrue(tracker.checkUsageStatsPermission(context))
    }
}
