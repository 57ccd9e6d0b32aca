/*
 * Tracks activities through Application lifecycle callbacks. Created activities are appended and
 * destroyed ones removed, and the resumed one is remembered. A count of started activities decides
 * when listeners hear that the app is shown or hidden. All state is guarded by the instance's
 * monitor. Listeners are called outside the monitor, on a copied list, so a listener may register
 * or unregister listeners during a call. Nothing is recorded until init registers the callbacks
 * with an Application.
 */
package com.misano.library.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The app's live activities in creation order, kept by the application's lifecycle callbacks once
 * [init] has run. Tells listeners when the app comes to the foreground or goes to the background.
 */
class ActivityStack private constructor() : Application.ActivityLifecycleCallbacks {

    /** Told when the app is shown (first activity started) or hidden (last activity stopped). */
    interface OnAppStatusChangedListener {
        fun onAppShown(activity: Activity)
        fun onAppHidden(activity: Activity)
    }

    /**
     * Kept in creation order. Destroyed activities are removed, so the last element is the newest
     * live activity.
     */
    private val activities = ArrayList<Activity>()
    private val listeners = LinkedHashSet<OnAppStatusChangedListener>()
    /**
     * Cleared when that same activity pauses, so it is null between a pause and the next resume.
     */
    private var resumed: Activity? = null
    /**
     * Counts activities that have started and not yet stopped. When the user moves from A to B, B
     * starts before A stops, so the count goes 1, 2, 1 and no hidden/shown pair fires.
     */
    private var startedCount = 0
    private var application: Application? = null

    /** Registers the lifecycle callbacks once per application (a new one, as each Robolectric test makes, starts afresh). */
    @Synchronized
    fun init(app: Application) {
        // For the same application again, keeps the current state and avoids registering the
        // callbacks twice.
        if (application === app) return
        // Moving to a new application drops the old registration and all the state gathered under
        // it.
        application?.unregisterActivityLifecycleCallbacks(this)
        activities.clear()
        resumed = null
        startedCount = 0
        application = app
        app.registerActivityLifecycleCallbacks(this)
    }

    /** The most recently created activity that is still alive. */
    @Synchronized
    fun getTopActivity(): Activity? = activities.lastOrNull()

    /** The activity the user last saw resumed, or the top one when none is resumed. */
    @Synchronized
    fun currentActivity(): Activity? = resumed ?: getTopActivity()

    /** The last activity the stack holds (same as the top one). */
    val lastActivity: Activity? get() = getTopActivity()

    /** Finishes every activity the stack holds. */
    fun finishAllActivity() {
        // Finishes from a copy taken under the lock, so the loop never sees the list change
        // through lifecycle callbacks.
        val all = synchronized(this) { ArrayList(activities) }
        all.forEach { if (!it.isFinishing) it.finish() }
    }

    @Synchronized
    fun registerAppStatusChangedListener(listener: OnAppStatusChangedListener) {
        listeners.add(listener)
    }

    @Synchronized
    fun unregisterAppStatusChangedListener(listener: OnAppStatusChangedListener) {
        listeners.remove(listener)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        synchronized(this) { activities.add(activity) }
    }

    override fun onActivityStarted(activity: Activity) {
        // Only the step from 0 to 1 reports that the app is shown.
        val shown = synchronized(this) { ++startedCount == 1 }
        if (shown) listenersCopy().forEach { it.onAppShown(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        synchronized(this) { resumed = activity }
    }

    override fun onActivityPaused(activity: Activity) {
        synchronized(this) { if (resumed === activity) resumed = null }
    }

    override fun onActivityStopped(activity: Activity) {
        // The startedCount > 0 guard stops the count going below zero when an activity that
        // started before init stops.
        val hidden = synchronized(this) { startedCount > 0 && --startedCount == 0 }
        // A stop caused by rotation or another configuration change is not reported as hiding.
        if (hidden && !activity.isChangingConfigurations) listenersCopy().forEach { it.onAppHidden(activity) }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        synchronized(this) {
            activities.remove(activity)
            if (resumed === activity) resumed = null
        }
    }

    /**
     * Takes a snapshot under the lock so that callers can notify listeners without holding it.
     */
    @Synchronized
    private fun listenersCopy() = ArrayList(listeners)

    companion object {
        // Created eagerly with the class, so every caller shares one stack.
        private val INSTANCE = ActivityStack()

        @JvmStatic
        fun getInstance(): ActivityStack = INSTANCE
    }
}
