package com.yb.adx

import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.misano.encrypt.RSAUtil
import com.yb.adx.core.AdSdkCore
import com.yb.adx.topon.TopOnSdkCore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdSdkCoreTest {
    private lateinit var activity: ComponentActivity

    @Before
    fun setUp() {
        Adx.start()
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    @Test
    fun j18InitFindsThePlatformAndTheKey() {
        assertTrue(AdSdkCore.isInitialized())
        assertTrue(AdSdkCore.sdkCore is TopOnSdkCore)
        assertTrue(RSAUtil.getPublicKeyMap().containsKey("AdSdk"))
    }
}
