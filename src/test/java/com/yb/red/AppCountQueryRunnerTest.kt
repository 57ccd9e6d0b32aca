/*
 * Tests AppCountQueryRunner.startQuery, which requests QUERY_ALL_PACKAGES, counts the installed
 * packages and returns the apps added since its previous count. Packages come from Robolectric's
 * package manager shadow, and the permission answer is fed back by hand through
 * onRequestPermissionsResult. Because startQuery suspends, it is launched in the activity's
 * lifecycleScope and the main looper is idled to run it. When too few apps are visible, a runner
 * shows PermissionTipDialog, whose buttons close it or open this app's settings page.
 */
package com.yb.red

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.AppContext
import com.permissionx.guolindev.dialog.DefaultDialog
import com.yb.red.R
import com.yb.red.bean.AppInfo
import com.yb.red.dialog.PermissionTipDialog
import com.yb.red.util.AppCountQueryRunner
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The app list query behind the download task, with its permission and its tip dialog. */
@RunWith(RobolectricTestRunner::class)
class AppCountQueryRunnerTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh activity and runner.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val runner = AppCountQueryRunner()
    private val permission = "android.permission.QUERY_ALL_PACKAGES"

    @Before
    fun start() = AppContext.init(activity.application)

    /**
     * The packages carry no label, and the expected AppInfo values repeat the package name in both
     * fields.
     */
    private fun install(name: String) = shadowOf(activity.packageManager).installPackage(
        PackageInfo().apply { packageName = name; applicationInfo = ApplicationInfo().apply { packageName = name } })

    /**
     * Returns null if startQuery is still suspended after idling, for example while it waits for a
     * permission answer.
     */
    private fun query(): List<AppInfo>? {
        var result: List<AppInfo>? = null
        activity.lifecycleScope.launch { result = runner.startQuery(activity) }
        shadowOf(Looper.getMainLooper()).idle()
        return result
    }

    private fun answerPermission(granted: Boolean) {
        // Checks that exactly this one permission was requested before answering it. Granting on
        // the application shadow as well keeps later permission checks in line with the answer
        // passed to the callback.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(permission), request.requestedPermissions.toList())
        if (granted) shadowOf(activity.application).grantPermissions(permission)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, arrayOf(permission), intArrayOf(result))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun asksThePermissionThenTheFirstQueryIsTheBaselineAndLaterOnesOnlyNewApps() {
        (1..10).forEach { install("com.old$it") }
        // With the rationale flag set, a denial is expected to show PermissionX's DefaultDialog
        // together with a toast.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(permission, true)
        var result: List<AppInfo>? = null
        activity.lifecycleScope.launch { result = runner.startQuery(activity) }
        shadowOf(Looper.getMainLooper()).idle()
        // The coroutine is suspended on the permission request, so nothing has been returned yet.
        assertNull(result)
        answerPermission(granted = false)
        assertTrue(ShadowDialog.getLatestDialog() is DefaultDialog)
        assertEquals("获取权限失败，请前往设置开启“获取应用列表”权限", ShadowToast.getTextOfLatestToast())
        // Even after a denial, the first query records the visible package count as its baseline
        // (at least the 10 installed) and returns an empty list.
        assertEquals(emptyList<AppInfo>(), result)
        assertTrue(runner.appSize >= 10)

        install("com.game")
        activity.lifecycleScope.launch { result = runner.startQuery(activity) }
        shadowOf(Looper.getMainLooper()).idle()
        // The second call asks for the permission again because the first answer was a denial.
        // Once granted, only com.game, installed after the baseline, is returned.
        answerPermission(granted = true)
        assertEquals(listOf(AppInfo("com.game", "com.game")), result)
        // With no new package the result is empty, and afterwards only com.next comes back, so
        // every query moves the baseline forward.
        assertEquals(emptyList<AppInfo>(), query())
        install("com.next")
        assertEquals(listOf(AppInfo("com.next", "com.next")), query())
    }

    @Test
    fun tooFewAppsShowTheTipOnceWhichOpensThisAppsSettings() {
        // With the permission granted up front and nothing installed, the count is 0, which is
        // expected to show the tip.
        shadowOf(activity.application).grantPermissions(permission)
        assertEquals(emptyList<AppInfo>(), query())
        assertEquals(0, runner.appSize)
        val tip = ShadowDialog.getLatestDialog() as PermissionTipDialog
        tip.findViewById<android.view.View>(R.id.ivClose)!!.performClick()
        assertFalse(tip.isShowing)
        // A second query on the same runner shows no new tip: the latest dialog is still the one
        // that was closed.
        query()
        assertEquals(tip, ShadowDialog.getLatestDialog())

        // A new runner is expected to show the tip again, so the once-only rule holds per runner
        // instance.
        val second = AppCountQueryRunner().also { activity.lifecycleScope.launch { it.startQuery(activity) } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, second.appSize)
        val again = ShadowDialog.getLatestDialog() as PermissionTipDialog
        // ivOperation is expected to open the app details settings for this package and close the
        // tip.
        again.findViewById<android.view.View>(R.id.ivOperation)!!.performClick()
        val settings = shadowOf(activity.application).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals(Uri.fromParts("package", activity.packageName, null), settings.data)
        assertFalse(again.isShowing)
    }
}
