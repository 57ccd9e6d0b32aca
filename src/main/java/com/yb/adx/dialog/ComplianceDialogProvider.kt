/*
 * Implements ComplianceConfirm by showing a ComplianceConfirmDialog on the given activity, and
 * reorders the callbacks to match the dialog's positive-first constructor.
 */
package com.yb.adx.dialog

import android.app.Activity
import ads.callback.ComplianceConfirm

class ComplianceDialogProvider : ComplianceConfirm {
    override fun showComplianceConfirmDialog(
        activity: Activity,
        negativeAction: () -> Unit,
        positiveAction: () -> Unit
    ) {
        ComplianceConfirmDialog(activity, positiveAction, negativeAction).show()
    }
}
