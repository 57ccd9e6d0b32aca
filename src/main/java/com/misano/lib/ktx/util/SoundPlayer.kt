/*
 * Shares one SoundPool and tracks which of its samples have finished loading, so raw resources can
 * be played without racing the pool's asynchronous load. loadSound starts a load and maps the
 * resource id to the returned sample id, and the load-complete listener later files that sample as
 * playable or failed. play reuses a mapped sample or starts a load, then checks the two lists
 * every 50 ms before handing the sample to the pool.
 */
package com.misano.lib.ktx.util

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.util.SparseArray
import androidx.annotation.RawRes
import collection.getOrNull
import com.misano.lib.ktx.lazy.lazyList
import com.misano.lib.ktx.lazy.lazySparseArray
import kotlinx.coroutines.delay
import java.io.Serializable

object SoundPlayer {
        /**
         * Built on first access with at most five simultaneous streams, and the listener is
         * attached here, before any load can start.
         */
        val soundPool by lazy {
                SoundPool
                        .Builder()
                        .setMaxStreams(5)
                        .setAudioAttributes(AudioAttributes
                                .Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .build())
                        .build().apply {
                                setOnLoadCompleteListener { _, sampleId, status ->
                                        // Only successfully loaded samples are marked as playable
                                        if (status == 0) {
                                                sounds.add(sampleId)
                                        } else {
                                                failedSounds.add(sampleId)
                                        }
                                }
                        }
        }
        private val sounds: MutableList<Int> by lazyList()
        private val failedSounds: MutableList<Int> by lazyList()
        val soundIds: SparseArray<Int> by lazySparseArray()

    fun loadSound(context: Context, resId: Int, priority: Int): Int =
            soundPool.run {

                        // The mapping is stored at once, before loading completes, so later calls
                        // for the same resource wait on this sample instead of loading it again.
                        load(context, resId, priority).apply { soundIds.put(resId, this) }

            }

    suspend fun play(
            context: Context,
            resId: Int,
            leftVolume: Float,
            rightVolume: Float,
            priority: Int,
            loop: Int,
            rate: Float ): Int {
            val soundId = soundIds.getOrNull(resId) ?: loadSound(context, resId, priority)
            // Waits until the sample has finished loading; a failed load plays nothing and gives 0.
            while (!sounds.contains(soundId)) {
                    if (failedSounds.contains(soundId)) return 0
                    delay(50)
            }
            return soundPool.play(soundId, leftVolume, rightVolume, priority, loop, rate)
    }

    data class SoundConfig(@RawRes val resId: Int, val priority: Int) : Serializable
}
