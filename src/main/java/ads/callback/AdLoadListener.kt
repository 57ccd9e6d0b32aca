/*
 * Reports ad load results; a lambda supplies the success callback, and failures default to a
 * no-op.
 */
package ads.callback

fun interface AdLoadListener {
    // 加载成功回调
    fun onAdLoadSuccess(price: Number)

    // 失败回调
    fun onAdLoadFailed(errorCode: String, errorMsg: String) = Unit
}
