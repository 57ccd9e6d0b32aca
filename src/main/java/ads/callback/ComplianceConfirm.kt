/*
 * Declares the host's confirmation dialog for a reward video. The caller passes what to run when
 * the user declines and what to run when the user agrees.
 */
package ads.callback

import android.app.Activity

/**
 * Asks a regulated user whether to go on to a reward video; the host app provides it as a service.
 */
interface ComplianceConfirm {
    fun showComplianceConfirmDialog(activity: Activity, negativeAction: () -> Unit, positiveAction: () -> Unit)
}
