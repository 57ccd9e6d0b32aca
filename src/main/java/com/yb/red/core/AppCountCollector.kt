/*
 * Watches a flow of app lists and, whenever a non-empty list arrives, refreshes the red-packet
 * stage from the dialog's lifecycle scope.
 */
package com.yb.red.core

import androidx.lifecycle.lifecycleScope
import com.yb.red.bean.SuperRedInfo
import com.yb.red.interfaces.ISuperRedVideoTaskDialog
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class AppCountCollector<T>(
    private val dialog: ISuperRedVideoTaskDialog,
    private val info: SuperRedInfo
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Each value must be a List; empty ones trigger nothing.
        if ((value as List<*>).isNotEmpty()) {
            dialog.lifecycleScope.launch {
                updateRedInfoStage(info, dialog)
            }
        }
    }
}
