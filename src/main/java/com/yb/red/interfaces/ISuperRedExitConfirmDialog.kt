/*
 * Contract for an exit-confirm dialog: list options, optionally preselect one, and report the
 * committed choice through a callback.
 */
package com.yb.red.interfaces

import com.yb.red.constant.ExitConfirmOptionEnum

interface ISuperRedExitConfirmDialog : IDialog {
    fun showOptionsList(options: List<ExitConfirmOptionEnum>, selectedOption: ExitConfirmOptionEnum? = null)
    fun setCommitCallback(callback: (ExitConfirmOptionEnum) -> Unit)
}
