/*
 * Callbacks for an ad's lifecycle; only onAdClosed has no default body, so a lambda can implement
 * the whole interface.
 */
package ads.callback

import com.yb.adx.bean.AdxInfo

fun interface AdEventListener {
    // 广告被关闭时的回调（如点击关闭按钮）
    fun onAdClosed(mediaPlayEnd: Boolean)

    // 广告展示时的回调（可选）
    fun onAdShown(adxInfo: AdxInfo)=Unit

    // 广告被点击时的回调（可选）
    fun onAdClicked(adxInfo: AdxInfo) = Unit

    // 广告奖励达成时的回调（用于激励广告）
    fun onAdRewarded() = Unit

    // 广告加载或展示错误的回调（可选）
    fun onAdError(code: String, msg: String) = Unit
}
