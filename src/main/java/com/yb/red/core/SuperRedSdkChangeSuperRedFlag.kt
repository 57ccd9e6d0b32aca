/*
 * Suspending body that asks the info delegate to change the flag on the given info and, on
 * success, replaces the current dialogs with a new primary dialog built from the modified info.
 */
package com.yb.red.core

import androidx.fragment.app.FragmentActivity

import com.yb.red.bean.SuperRedInfo
import com.yb.red.interfaces.ISuperRedExitConfirmDialog
import com.yb.red.interfaces.ISuperRedPrimaryDialog
import com.yb.red.interfaces.SuperRedPrimaryDialogCreator

internal suspend fun SuperRedSdk.changeSuperRedFlagBody(
    superRedInfo: SuperRedInfo,
    exitDialog: ISuperRedExitConfirmDialog,
    primaryDialog: ISuperRedPrimaryDialog,
    activity: FragmentActivity,
    primaryDialogCreator: SuperRedPrimaryDialogCreator
) {
    // Without a delegate nothing happens, and a null result from changeFlag likewise leaves the
    // stored info and all dialogs unchanged.
    val delegate = redInfoDelegate ?: return
    val modifiedSuperRedInfo = delegate.changeFlag(superRedInfo, remark)
    if (modifiedSuperRedInfo != null) {
        // The stored info is updated first; the exit dialog is dismissed and the old primary
        // completed before the new one is shown with the original sceneType.
        updateSuperRedInfo(modifiedSuperRedInfo)
        exitDialog.dismissDialog()
        SuperRedSdk.completeSuperRed(primaryDialog)
        SuperRedSdk.showSuperRedDialogInner(
            activity,
            superRedInfo.sceneType,
            modifiedSuperRedInfo,
            primaryDialogCreator
        )
    }
}
