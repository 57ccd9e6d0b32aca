/*
 * Lifecycle observer for the video task dialog that removes itself and clears the SDK's dialog
 * reference on destroy.
 */
package com.yb.red.core

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class InitVideoTaskDialogObserver : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        SuperRedSdk._dialog = null
    }
}
