/*
 * Handles the experience step. While _leftSecondsFlow is above zero it launches the first app
 * recorded for this info's id, or moves the task to the background if it cannot. Once the
 * countdown is at zero it asks the delegate to advance the stage, then refreshes the primary
 * dialog and resets the experience tracking values.
 */
package com.yb.red.core

import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.yb.red.bean.SuperRedInfo
import com.yb.red.constant.debuggable
import com.yb.red.interfaces.ISuperRedPrimaryDialog

internal suspend fun SuperRedSdk.experienceInstalledAppBody(
    superRedInfo: SuperRedInfo,
    primaryDialog: ISuperRedPrimaryDialog,
    activity: FragmentActivity
) {
    // While the countdown is still running, open the app to experience (or hide this one)
    if (_leftSecondsFlow.value > 0) {
        // Only the first app in the list for this id is used; a missing entry or an empty list
        // falls through to the background branch.
        val app = installAppArray[superRedInfo.id]?.getOrNull(0)
        if (app != null) {
            val intent = activity.packageManager.getLaunchIntentForPackage(app.packageName)
            if (debuggable) {
                Log.d(
                    "SuperRed",
                    "要打开的App名为【${app.appName}】，包名为【${app.packageName}】，intent存在？${intent != null}"
                )
            }
            if (intent != null) {
                activity.startActivity(intent)
            } else {
                // A package with no launch intent is treated the same as having no app: the task
                // is sent to the background.
                activity.moveTaskToBack(true)
            }
        } else {
            activity.moveTaskToBack(true)
            if (debuggable) {
                Log.d("SuperRed", "App隐藏到后台")
            }
        }
    } else {
        // With no delegate, or a null result from updateStage, the stage, dialog and tracking
        // values all stay as they are.
        val delegate = redInfoDelegate ?: return
        val modifiedSuperRedInfo = delegate.updateStage(superRedInfo, remark)
        if (modifiedSuperRedInfo != null) {
            updateSuperRedInfo(modifiedSuperRedInfo)
            primaryDialog.showSuperRedInfo(modifiedSuperRedInfo)
            // Resets hasExperienceFlow and hiddenTimestamp only after a successful stage update.
            hasExperienceFlow.value = 0
            hiddenTimestamp = 0
        }
    }
}
