/*
 * Keeps one AppCountQueryRunner per adapter, so repeated startQuery calls on the same adapter
 * share its state. The loop runs in the activity's lifecycleScope and checks the stop flag both
 * before and after each 3 s wait, so a stop during a wait sends no further result.
 */
package com.prinotro.cgdzz.superRed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.prinotro.cgdzz.GameActivity
import com.yb.red.util.AppCountQueryRunner
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs AppCountQueryRunner for GameActivity: the first query records the installed apps, then a
 * query every [INTERVAL_MS] reports the newly installed ones, until GameActivity.stopCheckAppCount
 * is called or the activity is destroyed.
 */
class SuperRedQueryAdapter {
    private val runner = AppCountQueryRunner()

    fun startQuery(activity: FragmentActivity, callback: GameActivity.QueryCallback) {
        activity.lifecycleScope.launch {
            try {
                runner.startQuery(activity)
                while (!GameActivity.isStopCheckAppCount()) {
                    delay(INTERVAL_MS)
                    if (GameActivity.isStopCheckAppCount()) break
                    callback.onResult(runner.startQuery(activity))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                callback.onError(e)
            }
        }
    }

    private companion object {
        const val INTERVAL_MS = 3000L
    }
}
