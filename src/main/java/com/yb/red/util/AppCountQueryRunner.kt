/*
 * Tracks installed apps and returns, on each query, only those not seen before. startQuery first
 * asks for QUERY_ALL_PACKAGES on Android 11 and later, then reads installed applications through
 * PackageManager. Fewer than ten known apps afterwards counts as the permission not being truly
 * granted. In that case the baseline is cleared and a settings tip dialog is shown once per
 * instance.
 */
package com.yb.red.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import com.yb.red.R
import com.yb.red.bean.AppInfo
import com.yb.red.constant.debuggable
import com.yb.red.dialog.PermissionTipDialog
import com.misano.library.utils.ActivityStack
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import toast.Toasts

class AppCountQueryRunner {

    /**
     * Baseline of every app seen so far; duplicate checks rely on AppInfo equality.
     */
    private val appList by lazy { ArrayList<AppInfo>() }

    /**
     * Set only to the grant result, so a denial means the next startQuery asks again.
     */
    private var hasRequestedPermission = false
    private var tipShown = false

    suspend fun startQuery(activity: FragmentActivity): List<AppInfo> {
        errorCount = 0
        requestPermission(activity)
        val result = queryByApi(activity)
        // 应用数量过少，视为权限未真正授予
        if (appList.isEmpty() || appList.size < 10) {
            appList.clear()
            showPermissionFakeGrantedTipDialog(activity)
        }
        return result
    }

    private fun queryByApi(context: Context): List<AppInfo> {
        val result = ArrayList<AppInfo>()
        // An empty baseline means this read only seeds appList and returns an empty list. A later
        // read with 50 known apps plus one new install returns just that one app.
        val isFirstQuery = appList.isEmpty()
        val pm = context.packageManager
        val installedPackages =
            pm.getInstalledApplications(PackageManager.GET_META_DATA)
        if (debuggable) {
            Log.d("SuperRed", "通过[PackageManager.getInstalledPackages]查询获取应用列表结果：${installedPackages.size}")
        }
        installedPackages.forEach {
            val appInfo = it.toAppInfo(context)
            if (isFirstQuery) {
                appList.add(appInfo)
            } else {
                if (!appList.contains(appInfo)) {
                    result.add(appInfo)
                    appList.add(appInfo)
                }
            }
        }
        return result
    }

    private var errorCount = 0
    private fun queryByCommand(
        context: Context, command: String = "pm list package -3"
    ): List<AppInfo> {
        val result = ArrayList<AppInfo>()
        try {
            val isFirstQuery = appList.isEmpty()
            Runtime.getRuntime().exec(command)
                .inputStream.bufferedReader().use { reader ->
                    reader.lineSequence().forEach {
                        val packageName = it.replace("package:", "")
                        val packageInfo = context.packageManager.getPackageInfo(
                            packageName, PackageManager.GET_GIDS
                        )
                        val appInfo = packageInfo.toAppInfo(context)
                        if (isFirstQuery) {
                            appList.add(appInfo)
                        } else {
                            if (!appList.contains(appInfo)) {
                                result.add(appInfo)
                                appList.add(appInfo)
                            }
                        }
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
            when (e) {
                is PackageManager.NameNotFoundException -> {
                    if (errorCount > 0) return result
                    errorCount++
                    return queryByCommand(context, "adb shell pm list package -3")
                }
            }
        }
        return result
    }

    suspend fun requestPermission(activity: FragmentActivity) {
        if (hasRequestedPermission) return
        // Below Android 11 nothing is requested, and the query runs right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Suspends until PermissionX reports back, so the query never runs before the user
            // answers. It resumes whether or not the permission was granted.
            suspendCancellableCoroutine<Unit> { cont ->
                PermissionX.init(activity).permissions("android.permission.QUERY_ALL_PACKAGES")
                    .onExplainRequestReason { scope, deniedList ->
                        val permissionTipContent = activity.getString(R.string.permission_tip_content)
                        val permissionForward = activity.getString(R.string.permission_forward)
                        val permissionCancel = activity.getString(R.string.permission_cancel)
                        // Rationale dialog built from the three string resources, shown for
                        // denials that can still be explained.
                        scope.showRequestReasonDialog(deniedList,permissionTipContent,permissionForward,permissionCancel)
                    }.request { allGranted, _, _ ->
                        if (!allGranted) {
                            Toasts.show("获取权限失败，请前往设置开启“获取应用列表”权限")
                        }
                        if (debuggable) {
                            Log.d("SuperRed", "获取应用列表权限授权结果：${allGranted}")
                        }
                        hasRequestedPermission = allGranted
                        cont.resume(Unit)
                    }
            }

        }
    }

    private fun showPermissionFakeGrantedTipDialog(activity: FragmentActivity) {
        // At most one tip per runner instance, however many low counts follow.
        if (tipShown) {
            return
        } else {
            // Prefers the current top activity, falling back to the passed one when the stack
            // gives null.
            val currentActivity = ActivityStack.getInstance().getTopActivity()
            PermissionTipDialog(currentActivity ?: activity).show()
            tipShown = true
        }
    }

    /**
     * Baseline size, which is zero right after a too-small read cleared it.
     */
    public val appSize get() = appList.size

}
