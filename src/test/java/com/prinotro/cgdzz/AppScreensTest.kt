/*
 * Robolectric tests of the app's screens, driven through the Game and Adx helpers. They cover the
 * uninstall shortcut flow with its confirm steps and animation, rotation of the launcher, Alipay
 * pay and auth, WeChat login and payment results through WXEntryActivity, and the timed tip popup.
 * Results are checked mostly as the window.callGame scripts the game receives.
 */
package com.prinotro.cgdzz

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alipay.sdk.app.AlipayApi
import com.alipay.sdk.app.AuthTask
import com.alipay.sdk.app.PayTask
import com.prinotro.cgdzz.dialog.UninstallVerifyDialog
import com.prinotro.cgdzz.fragment.UninstallFirstStepFragment
import com.prinotro.cgdzz.util.CacheUtil
import com.prinotro.cgdzz.util.ShortcutUtil
import com.prinotro.cgdzz.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.yb.adx.Adx
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppScreensTest {
    private fun uninstallShortcut(): AppActivity {
        // ShortcutUtil keeps static flags, so each test resets them before starting.
        ShortcutUtil.isAgreeUninstall = false
        ShortcutUtil.isUninstallAnimFinished = false
        // The handle extra selects the uninstall shortcut; gameInited is reported before any test
        // step.
        return Game.start(Intent().putExtra("handle", "uninstall")).also { GameUtil.gameInited() }
    }

    @Test
    fun uninstallShortcutAsksTwiceThenPlaysTheAnimation() {
        val activity = uninstallShortcut()
        assertEquals("uninstall", ShortcutUtil.getShortcutParam())
        // The parameter is handed out once, then reads as "".
        assertEquals("", ShortcutUtil.getShortcutParam())
        val first = activity.supportFragmentManager.findFragmentByTag("uninstall") as UninstallFirstStepFragment
        assertEquals(View.VISIBLE, first.binding.groupUninstall.visibility)
        first.binding.tvConfirm.performClick()
        // Adx.runUntil runs pending work so that the verify dialog appears.
        Adx.runUntil()
        val verify = ShadowDialog.getLatestDialog() as UninstallVerifyDialog
        verify.findViewById<View>(R.id.tvConfirm)!!.performClick()
        assertFalse(verify.isShowing)
        // AgreeUninstall is the only script sent so far.
        assertEquals(listOf("window.callGame('AgreeUninstall');"), Game.received)
        assertTrue(ShortcutUtil.getIsAgreeUninstall())
        assertEquals(View.VISIBLE, first.binding.ivUnInstallAnim.visibility)
        // At 3400 ms the animation has not finished yet.
        Adx.runUntil(3400)
        assertFalse(ShortcutUtil.getIsUninstallAnimFinished())
        // Another 100 ms is enough for the finish script to arrive.
        assertEquals("window.callGame('UninstallAnimFinished');", Game.waitFor("UninstallAnimFinished", 100))
        assertTrue(ShortcutUtil.getIsUninstallAnimFinished())
        ShortcutUtil.closeUninstallFragment()
        // The removal is carried out only once pending work runs.
        Adx.runUntil()
        assertNull(activity.supportFragmentManager.findFragmentByTag("uninstall"))
    }

    @Test
    fun signedInUserGoesStraightToTheAnimationAndTheAnimScreenCloses() {
        // A cached accountCode makes the shortcut agree without asking.
        CacheUtil.setData("accountCode", "A-7")
        val activity = uninstallShortcut()
        // Agreed at once, while the game still starts: the game reads the flag.
        assertTrue(ShortcutUtil.getIsAgreeUninstall())
        // No AgreeUninstall script is sent in this case.
        assertTrue(Game.received.isEmpty())
        ShortcutUtil.showUninstallAnim()
        Adx.runUntil()
        // showUninstallAnim adds a fragment tagged uninstallAnim.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("uninstallAnim") != null)
        Adx.runUntil(3500)
        // By 3500 ms the finish script has been sent twice.
        assertEquals(2, Game.received.count { it == "window.callGame('UninstallAnimFinished');" })
        ShortcutUtil.closeUninstallAnim()
        Adx.runUntil()
        assertNull(activity.supportFragmentManager.findFragmentByTag("uninstallAnim"))
    }

    @Test
    fun rotationKeepsTheLauncherWithoutTheSplashOrASecondUninstallScreen() {
        val activity = uninstallShortcut()
        GameUtil.hideSplash()
        Adx.runUntil()
        val config = Configuration(activity.resources.configuration)
        // A landscape configuration with width and height swapped.
        Game.launcher.configurationChange(Configuration(config).apply {
            orientation = Configuration.ORIENTATION_LANDSCAPE
            screenWidthDp = config.screenHeightDp
            screenHeightDp = config.screenWidthDp
        })
        val now = Game.launcher.get()
        // The same instance: rotation does not recreate the launcher activity.
        assertSame(activity, now)
        // The first content child is not an ImageView, so the hidden splash did not come back.
        assertFalse(now.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) is ImageView)
        // Exactly one uninstall fragment survives the change.
        assertEquals(1, now.supportFragmentManager.fragments.count { it.tag == "uninstall" })
    }

    @Test
    fun alipayPayStaysUnpaidUnlessPaidAndAuthSendsTheGrantedCode() {
        Game.ready()
        // AlipayApi's private static appContext must hold the application.
        assertSame(RuntimeEnvironment.getApplication(),
            AlipayApi::class.java.getDeclaredField("appContext").apply { isAccessible = true }.get(null))
        AlipayUtil.payV2("order=1")
        // With no answer queued, a payment ends as ZfbPayFail.
        assertEquals("window.callGame('ZfbPayFail');", Game.waitFor("ZfbPayFail"))
        // PayTask.answerNext queues the answer for the next payment.
        PayTask.answerNext("9000")
        AlipayUtil.payV2("order=2")
        assertEquals("window.callGame('ZfbPaySuccess');", Game.waitFor("ZfbPaySuccess"))
        AlipayUtil.authV2("auth=1")
        // authV2 was first called before this answer was queued; only the second call reports a
        // code.
        AuthTask.answerNext("9000", "success=true&result_code=200&auth_code=A1")
        AlipayUtil.authV2("auth=2")
        assertEquals("window.callGame('ZfbLogin', {code:'A1'});", Game.waitFor("ZfbLogin"))
        Adx.runUntil(200)
        // 200 ms later there is still just one ZfbLogin, so the first call sent none.
        assertEquals(1, Game.received.count { it.startsWith("window.callGame('ZfbLogin'") })
    }

    private fun deliver(resp: BaseResp): WXEntryActivity =
        Robolectric.buildActivity(WXEntryActivity::class.java, Intent().putExtras(Bundle().also { resp.toBundle(it) })).create().get()

    @Test
    fun weChatLoginAndPaymentResultsReachTheGame() {
        Game.ready()
        // The entry activity finishes itself after handling the response.
        assertTrue(deliver(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "C1" }).isFinishing)
        deliver(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        // An error response passes errStr on as the code.
        deliver(SendAuth.Resp().apply { errCode = -4; errStr = "denied" })
        deliver(WXOpenBusinessView.Resp().apply { extMsg = "{\"result\":\"success\"}" })
        deliver(WXOpenBusinessView.Resp().apply { extMsg = "not json" })
        // Cancel reports an empty code, and unparseable extMsg reports WxReceivePaymentError.
        assertEquals(listOf(
            "window.callGame('WxLoginSuccess', {result:\"LoginSuccess\", code:\"C1\"});",
            "window.callGame('WxLoginSuccess', {result:\"LoginCancel\", code:\"\"});",
            "window.callGame('WxLoginSuccess', {result:\"LoginFailed\", code:\"denied\"});",
            "window.callGame('WxReceivePaymentResult', {result:'success'});",
            "window.callGame('WxReceivePaymentError', \"处理确认收款失败\");"), Game.received)
    }

    @Test
    fun showTipsShowsTitleAndContentForItsDuration() {
        Game.ready()
        AdSdkUtil.showTips("content", "title", 2000)
        Adx.runUntil()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        assertEquals("title", popup.contentView.findViewById<TextView>(R.id.tvTipTitle)!!.text)
        assertEquals("content", popup.contentView.findViewById<TextView>(R.id.tvTipContent)!!.text)
        Adx.runUntil(1900)
        // Still showing at 1900 ms and gone at 2000 ms, the given duration.
        assertTrue(popup.isShowing)
        Adx.runUntil(100)
        assertFalse(popup.isShowing)
    }
}
