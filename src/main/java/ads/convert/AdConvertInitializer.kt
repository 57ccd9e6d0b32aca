/*
 * Starts the BDConvert SDK once with an application context and the most recent activity on the
 * shared ActivityStack.
 */
package ads.convert

import android.app.Application
import ads.callback.AdConfigManager
import com.bytedance.ads.convert.BDConvert
import com.bytedance.ads.convert.config.BDConvertConfig
import com.misano.library.utils.ActivityStack

object AdConvertInitializer {
    fun init(app: Application) {
        BDConvert.init(
            app, BDConvertConfig().apply {
                // SDK logging follows the shared ad config's logEnabled flag.
                enableLog = AdConfigManager.config.logEnabled
            }, ActivityStack.getInstance().lastActivity
        )
    }
}
