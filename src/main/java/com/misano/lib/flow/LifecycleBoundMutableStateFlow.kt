/*
 * Holds what one lifecycle-bound collection needs: owner, state flow, minimum active state and
 * collecting job. When the observed lifecycle is destroyed, it unregisters itself and cancels that
 * job.
 */
package com.misano.lib.flow

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

class LifecycleBoundMutableStateFlow<T> : DefaultLifecycleObserver {

    /**
     * LifecycleOwner
     */
    lateinit var owner: LifecycleOwner

    /**
     * flow
     */
    lateinit var stateFlow: MutableStateFlow<T>

    /**
     * minActiveState
     */
    lateinit var minActiveState: Lifecycle.State

    /**
     * job
     */
    var job: Job? = null

    /**
     * cancel Job
     */
    fun cancelJob() {
        job?.cancel()
        // Clearing the reference makes repeated calls harmless, since a null job is skipped.
        job=null
    }

    /**
     * remove the observer and cancel the job
     */
    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        cancelJob()
    }
}
