package com.prinotro.cgdzz

import android.content.Intent
import android.os.Looper
import com.cocos.lib.CocosJavascriptJavaBridge
import com.yb.adx.Adx
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.TimeUnit

/** Plays the game's side: starts the launcher and reads what the game received through the Cocos stand-in. */
object Game {
    /** The launcher's controller, for configuration changes. */
    lateinit var launcher: ActivityController<AppActivity>

    /** The launcher up, the game not yet initialised, nothing received. */
    fun start(intent: Intent? = null): AppActivity {
        Adx.start()
        CocosJavascriptJavaBridge.clear()
        GameUtil.setGameInited(false)
        GameUtil.openGameActivity = false
        GameActivity.doFinish()
        val controller = if (intent == null) Robolectric.buildActivity(AppActivity::class.java)
        else Robolectric.buildActivity(AppActivity::class.java, intent)
        launcher = controller
        return controller.setup().get()
    }

    /** The launcher up and the game initialised. */
    fun ready(): AppActivity = start().also { GameUtil.gameInited() }

    fun gameActivity(): GameActivity = Robolectric.buildActivity(GameActivity::class.java).setup().get()

    val received: List<String> get() = CocosJavascriptJavaBridge.received()

    /**
     * Runs the main looper for millis, then on (its clock keeping pace) until the game received a call of
     * this method or 5 s pass; the call, or null.
     */
    fun waitFor(method: String, millis: Long = 0): String? {
        val prefix = "window.callGame('$method'"
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(millis, TimeUnit.MILLISECONDS)
        // The 5 s limit is wall-clock time, while each pass also advances the looper by 10 ms, so
        // work on other threads gets real time to post back. A matching call received earlier in
        // the test also ends the wait.
        val end = System.currentTimeMillis() + 5000
        while (received.none { it.startsWith(prefix) } && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            looper.idleFor(10, TimeUnit.MILLISECONDS)
        }
        // If several calls match, the latest is returned.
        return received.lastOrNull { it.startsWith(prefix) }
    }
}
