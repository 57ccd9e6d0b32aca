/*
 * Builds the click handler for the exit-confirm dialog. It captures the dialogs, activity and
 * creator, so each chosen option can dismiss the dialog, switch the packet's flag or finish the
 * flow.
 */
package com.yb.red.core

import androidx.fragment.app.FragmentActivity

import com.yb.red.constant.ExitConfirmOptionEnum
import com.yb.red.interfaces.ISuperRedExitConfirmDialog
import com.yb.red.interfaces.ISuperRedPrimaryDialog
import com.yb.red.interfaces.SuperRedPrimaryDialogCreator

internal fun superRedSdkExitConfirmOption(
    exitDialog: ISuperRedExitConfirmDialog,
    activity: FragmentActivity,
    dialog: ISuperRedPrimaryDialog,
    creator: SuperRedPrimaryDialogCreator
): (op: ExitConfirmOptionEnum) -> Unit = { op ->
    when (op) {
        ExitConfirmOptionEnum.CANCEL -> {
            exitDialog.dismissDialog()
        }

        ExitConfirmOptionEnum.CHANGE -> {
            SuperRedSdk.changeSuperRedFlag(activity, dialog, exitDialog, creator)
        }

        ExitConfirmOptionEnum.EXIT -> {
            // Closes the confirm dialog first, because completeSuperRed is given only the primary
            // dialog.
            exitDialog.dismissDialog()
            SuperRedSdk.completeSuperRed(dialog)
        }

        else -> {}
    }
}
