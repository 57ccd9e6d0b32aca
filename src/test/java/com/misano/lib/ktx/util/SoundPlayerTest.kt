/*
 * Drives SoundPlayer against Robolectric's shadow SoundPool. play waits for the sample to load,
 * then plays it, and later calls reuse the loaded sample. When loading fails, play returns 0
 * without playing, both now and on later calls.
 */
package com.misano.lib.ktx.util

import kotlinx.coroutines.async
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SoundPlayerTest {
    // Robolectric's SoundPool records the resource id without reading the sound.
    private val rawSound = 0x7f130001

    @Test
    fun playWaitsForTheLoadThenPlaysAndReusesTheSample() = runTest {
        val context = RuntimeEnvironment.getApplication()
        // Run in async because play suspends until the load is reported.
        val first = async { SoundPlayer.play(context, rawSound, 1f, 1f, 1, 0, 1f) }
        // Lets play start loading and then suspend.
        runCurrent()
        val pool = shadowOf(SoundPlayer.soundPool)
        assertFalse(pool.wasResourcePlayed(rawSound))
        pool.notifyResourceLoaded(rawSound, true)
        first.await()
        assertTrue(pool.wasResourcePlayed(rawSound))

        // Called directly: if it waited for another load it would never resume, so its return
        // proves the sample is reused.
        SoundPlayer.play(context, rawSound, 0.5f, 0.5f, 1, -1, 1f)
        assertEquals(2, pool.getResourcePlaybacks(rawSound).size)
    }

    @Test
    fun aSoundThatFailsToLoadPlaysNothingNowAndLater() = runTest {
        val context = RuntimeEnvironment.getApplication()
        val broken = 0x7f130002
        // withTimeout turns a play that never resumes into a failure rather than a hang.
        val first = async { withTimeout(1000) { SoundPlayer.play(context, broken, 1f, 1f, 1, 0, 1f) } }
        runCurrent()
        val pool = shadowOf(SoundPlayer.soundPool)
        pool.notifyResourceLoaded(broken, false)
        assertEquals(0, first.await())
        assertEquals(0, withTimeout(1000) { SoundPlayer.play(context, broken, 1f, 1f, 1, 0, 1f) })
        assertFalse(pool.wasResourcePlayed(broken))
    }
}
