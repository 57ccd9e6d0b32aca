/*
 * Lifecycle observer that, when its owner is destroyed, detaches itself, clears the SDK's dialog
 * reference and unregisters the SDK from ActivityStack app status callbacks.
 */
package com.yb.red.core

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.misano.library.utils.ActivityStack

class InitSuperRedPrimaryDialogObserver : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        SuperRedSdk._dialog = null
        ActivityStack.getInstance().unregisterAppStatusChangedListener(SuperRedSdk)

    }
}
