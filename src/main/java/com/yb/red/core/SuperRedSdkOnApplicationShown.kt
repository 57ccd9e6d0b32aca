/*
 * Advances the packet's stage through the delegate, stores and shows the result, then zeroes
 * hasExperienceFlow and hiddenTimestamp.
 */
package com.yb.red.core

import com.yb.red.bean.SuperRedInfo
import com.yb.red.interfaces.ISuperRedVideoTaskDialog

suspend fun superRedSdkOnApplicationShown(
    redInfo: SuperRedInfo,
    dialog: ISuperRedVideoTaskDialog
) {
    val delegate = SuperRedSdk.redInfoDelegate
        ?: return
    // A null result skips the resets too.
    val newRedInfo = delegate.updateStage(redInfo, SuperRedSdk.remark)
        ?: return
    SuperRedSdk.updateSuperRedInfo(newRedInfo)
    dialog.showSuperRedInfo(newRedInfo)
    SuperRedSdk.hasExperienceFlow.value = 0
    SuperRedSdk.hiddenTimestamp = 0
}
