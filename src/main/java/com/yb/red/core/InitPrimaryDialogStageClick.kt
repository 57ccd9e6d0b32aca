/*
 * Click handler for the primary dialog that reads the SDK's current SuperRed info at click time
 * and dispatches by stage: VIDEO_AD shows the video ad, EXPERIENCE experiences an installed app,
 * AVAILABLE receives the reward and COMPLETE completes the flow. With no info loaded, or any other
 * stage, the click does nothing; the stage is logged only when debuggable.
 */
package com.yb.red.core

import android.util.Log
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.yb.red.constant.SuperRedStage
import com.yb.red.constant.debuggable
import com.yb.red.interfaces.ISuperRedPrimaryDialog
import com.yb.red.interfaces.SuperRedPrimaryDialogCreator

internal class InitPrimaryDialogStageClick(
    private val activity: FragmentActivity,
    private val dialog: ISuperRedPrimaryDialog,
    private val primaryDialogCreator: SuperRedPrimaryDialogCreator
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The shared info is read on every click rather than kept in a field, so a stage changed
        // elsewhere in the SDK is what gets dispatched.
        val superRedInfo = SuperRedSdk._redInfo ?: return
        if (debuggable) {
            Log.d("SuperRed", "阶段：${superRedInfo.stage}")
        }
        when (superRedInfo.stage) {
            SuperRedStage.VIDEO_AD -> {
                SuperRedSdk.showSuperRedVideoAd(activity, dialog, superRedInfo)
            }

            SuperRedStage.EXPERIENCE -> {
                SuperRedSdk.experienceInstalledApp(activity, dialog, superRedInfo)
            }

            SuperRedStage.AVAILABLE -> {
                SuperRedSdk.receiveReward(dialog, superRedInfo, primaryDialogCreator)
            }

            SuperRedStage.COMPLETE -> {
                SuperRedSdk.completeSuperRed(dialog)
            }

            else -> Unit
        }
    }
}
