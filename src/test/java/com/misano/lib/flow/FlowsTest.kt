/*
 * Tests the flow helpers under runTest's virtual time. It covers countdown and count-up timers, an
 * endless timer, collectors that stop after a count or after one value, lifecycle-gated
 * collection, and a lifecycle-bound flow whose job is cancelled on destroy.
 */
package com.misano.lib.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.jvm.internal.Ref

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class FlowsTest {
    /**
     * createUnsafe skips the main-thread check, so the tests can set states directly.
     */
    private class Owner : LifecycleOwner {
        override val lifecycle = LifecycleRegistry.createUnsafe(this)
    }

    /**
     * Main is swapped for a test dispatcher, so code on Dispatchers.Main runs inside the test.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun timersTickOncePerIntervalAndCountDownOrUp() = runTest {
        assertEquals(listOf(3, 2, 1, 0), timerDown(3).toList())
        // Four values cost 4000 ms of virtual time, one second per value.
        assertEquals(4000L, currentTime)
        // The Long overload counts milliseconds down in steps of 1000 and stops before going
        // negative: 2500, 1500, 500.
        assertEquals(listOf(2500L, 1500L, 500L), timerDown(2500L).toList())
        // Below one step, only the start value comes out.
        assertEquals(listOf(999L), timerDown(999L).toList())
        assertEquals(listOf(0, 1, 2), timerUp(2).toList())
        val start = currentTime
        assertEquals(listOf(0, 1, 2), timer(100).take(3).toList())
        // Three values take 200 ms: the first comes at once, then one every 100 ms.
        assertEquals(200L, currentTime - start)
        // The mapping overload turns each tick index into a value, so 0, 1, 2 become "0", "2",
        // "4".
        assertEquals(listOf("0", "2", "4"), timer({ (it * 2).toString() }, 100).take(3).toList())
    }

    @Test
    fun collectWithCountStopsAfterMaxCountAndOnlyOnceAfterTheFirst() = runTest {
        val seen = mutableListOf<Any?>()
        val job = Ref.ObjectRef<Job?>()
        // The job sits in a Ref so that collectWithCount can clear it when done; the max count is
        // 3.
        job.element = launch { timer(100).collectWithCount(Ref.IntRef(), { seen += it }, 3, job) }
        advanceTimeBy(10_000)
        assertEquals(listOf<Any?>(0, 1, 2), seen)
        assertNull(job.element)

        val owner = Owner().apply { lifecycle.currentState = Lifecycle.State.RESUMED }
        val once = Ref.ObjectRef<Job?>()
        seen.clear()
        // collectOnlyOnce, with an owner already past STARTED, takes just the first tick.
        once.element = launch { timer(100).collectOnlyOnce(owner, Lifecycle.State.STARTED, { seen += it }, once) }
        advanceTimeBy(10_000)
        assertEquals(listOf<Any?>(0), seen)
    }

    @Test
    fun lifecycleCollectWaitsForTheStateAndTheBoundJobEndsOnDestroy() = runTest {
        val owner = Owner().apply { lifecycle.currentState = Lifecycle.State.CREATED }
        val seen = mutableListOf<Any?>()
        val job = launch { flowOf(1, 2).collect(owner, Lifecycle.State.STARTED) { seen += it } }
        // runCurrent runs due tasks without moving the clock.
        runCurrent()
        assertTrue(seen.isEmpty())
        owner.lifecycle.currentState = Lifecycle.State.STARTED
        runCurrent()
        assertEquals(listOf<Any?>(1, 2), seen)

        val bound = LifecycleBoundFlow<Int>().apply { flow = timer(100) }
        owner.lifecycle.addObserver(bound)
        val collecting = launch { bound.flow.collect { } }
        bound.job = collecting
        // Moving to DESTROYED dispatches the event synchronously, so the checks below need no
        // runCurrent.
        owner.lifecycle.currentState = Lifecycle.State.DESTROYED
        assertTrue(collecting.isCancelled)
        assertNull(bound.job)
        assertEquals(0, owner.lifecycle.observerCount)
        job.cancel()
    }
}
