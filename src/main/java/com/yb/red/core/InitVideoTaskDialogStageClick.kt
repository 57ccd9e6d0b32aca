/*
 * Stage click handler for the video task dialog: VIDEO_AD shows the video ad, AVAILABLE receives
 * the reward and COMPLETE completes the flow. It has no EXPERIENCE branch, so that stage, any
 * other stage or missing info makes the click a no-op, and the stage is logged only when
 * debuggable.
 */
package com.yb.red.core

import android.util.Log
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.yb.red.constant.SuperRedStage
import com.yb.red.constant.debuggable
import com.yb.red.interfaces.ISuperRedVideoTaskDialog
import com.yb.red.interfaces.SuperRedPrimaryDialogCreator

internal class InitVideoTaskDialogStageClick(
    private val activity: FragmentActivity,
    private val dialog: ISuperRedVideoTaskDialog,
    private val primaryDialogCreator: SuperRedPrimaryDialogCreator
) : (View) -> Unit {
    override fun invoke(view: View) {
        val info = SuperRedSdk._redInfo ?: return
        if (debuggable) {
            Log.d("SuperRed", "阶段：${info.stage}")
        }
        when (info.stage) {
            SuperRedStage.VIDEO_AD -> SuperRedSdk.showSuperRedVideoAd(activity, dialog, info)

            SuperRedStage.AVAILABLE -> SuperRedSdk.receiveReward(
                dialog,
                info,
                primaryDialogCreator
            )

            SuperRedStage.COMPLETE -> SuperRedSdk.completeSuperRed(dialog)

            else -> Unit
        }
    }
}
