/*
 * Claims the packet's reward through the delegate. Only on success does it record the packet as
 * COMPLETE and let the creator decide whether the dialog closes right away.
 */
package com.yb.red.core

import com.yb.red.bean.SuperRedInfo
import com.yb.red.bean.updateToStage
import com.yb.red.constant.SuperRedStage
import com.yb.red.interfaces.ISuperRedVideoTaskDialog
import com.yb.red.interfaces.SuperRedPrimaryDialogCreator

suspend fun superRedSdkReceiveReward(
    redInfo: SuperRedInfo,
    creator: SuperRedPrimaryDialogCreator,
    dialog: ISuperRedVideoTaskDialog
) {
    val receiveRewardDelegate = SuperRedSdk.redInfoDelegate
        ?: return
    val isSuc = receiveRewardDelegate.receiveReward(redInfo, SuperRedSdk.remark)
    if (!isSuc) {
        return
    }
    val newInfo = redInfo.updateToStage(SuperRedStage.COMPLETE)
    SuperRedSdk.updateSuperRedInfo(newInfo)
    // The creator is asked with the scene type of the info passed in, not of the updated copy.
    if (creator.autoDismissWhenReceiveSuccess(redInfo.sceneType)) {
        SuperRedSdk.completeSuperRed(dialog)
    }
}
