package com.misano.lib.flow

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * Ties the collecting job of a flow to an owner's lifecycle.
 */
class LifecycleBoundFlow<T> : DefaultLifecycleObserver {

    /**
     * flow
     */
    lateinit var flow: Flow<T>

    /**
     * collecting job
     */
    var job: Job? = null

    /**
     * cancel Job
     */
    fun cancelJob() {
        job?.cancel()
        // Clearing the job makes repeat calls a no-op.
        job=null
    }

    /**
     * remove the observer and cancel the job
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // Detaches first, so no further callbacks reach this instance.
        owner.lifecycle.removeObserver(this)
        cancelJob()
    }
}
