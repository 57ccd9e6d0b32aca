/*
 * Boots the app end to end under Robolectric. It makes sure the stub server is listening and sets
 * up AppActivity. It then makes the game's boot calls in order, waiting on the main looper until
 * the game receives each expected reply.
 */
package com.prinotro.cgdzz

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.net.Socket

/**
 * The start command (README): launches AppActivity under Robolectric with the stub server up and plays the
 * game's boot (init, hide the splash, start the ads); the Cocos stand-in prints each script the game receives.
 * Not a test: run it with `mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun run() {
        // A connect that succeeds means a server already listens on the port, so a second start is
        // skipped; only a failed connect starts one.
        if (runCatching { Socket("127.0.0.1", StubServer.PORT).close() }.isFailure) StubServer.start(StubServer.PORT)
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        GameUtil.gameInited()
        GameUtil.hideSplash()
        AdSdkUtil.initSdk()
        Game.waitFor("AdSdkInitComplete")
        // The system opens what the launcher started.
        shadowOf(activity).nextStartedActivity?.let { Robolectric.buildActivity(GameActivity::class.java, it).setup() }
        println("[app] GameActivity open: " + GameUtil.isGameActivityCreated())
        AdSdkUtil.showSplashAd()
        Game.waitFor("ComplianceReport")
    }
}
