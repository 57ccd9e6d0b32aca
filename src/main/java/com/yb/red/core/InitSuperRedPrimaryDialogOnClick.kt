/*
 * Click handler for the primary dialog. With no SuperRed info it does nothing, and when the flow
 * is finished or conversion to video is not allowed it completes the flow directly. Otherwise it
 * shows an exit confirmation dialog.
 */
package com.yb.red.core

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.yb.red.constant.SuperRedStage
import com.yb.red.interfaces.ISuperRedPrimaryDialog
import com.yb.red.interfaces.SuperRedPrimaryDialogCreator

internal class InitSuperRedPrimaryDialogOnClick(
    private val primaryDialog: ISuperRedPrimaryDialog,
    private val activity: FragmentActivity,
    private val primaryDialogCreator: SuperRedPrimaryDialogCreator
) : (View) -> Unit {
    override fun invoke(view: View) {
        val superRedInfo = SuperRedSdk._redInfo ?: return
        when {
            // This relies on stage values being ordered, so any stage at or after COMPLETE ends
            // the flow before allowConvertVideo is consulted.
            superRedInfo.stage >= SuperRedStage.COMPLETE -> {
                SuperRedSdk.completeSuperRed(primaryDialog)
            }

            !superRedInfo.allowConvertVideo -> {
                SuperRedSdk.completeSuperRed(primaryDialog)
            }

            else -> {
                SuperRedSdk.showExitConfirmDialog(
                    activity,
                    primaryDialog,
                    primaryDialogCreator
                )
            }
        }
    }

}
