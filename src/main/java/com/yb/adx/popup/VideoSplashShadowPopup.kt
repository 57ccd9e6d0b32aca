/*
 * Transparent full-screen popup over a video splash ad that shows a skip countdown. The countdown
 * coroutine starts in adScope when the popup is constructed, not when it is shown. It updates the
 * text each tick, and at zero it clicks the skip text itself. The click handler, used by the user
 * and by the timer alike, cancels the countdown, runs skip and dismisses the popup. showAtCenter
 * displays the popup only while the activity is alive and its root view is attached to a window.
 */
package com.yb.adx.popup

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import ads.callback.AdConfigManager
import com.yb.adx.R
import com.yb.adx.constant.adScope
import com.yb.adx.databinding.PopupVideoSplashShadowBinding
import com.misano.lib.flow.timerDown
import com.misano.lib.ktx.widget.layoutInflater
import com.misano.lib.ktx.widget.setOnViewClickListener
import com.misano.lib.ktx.widget.setTopMargin
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import objects.isNull
import screen.rootView
import screen.statusBarHeight

class VideoSplashShadowPopup(private val activity: Activity, private val skip: () -> Unit) :
    PopupWindow(activity) {

    /**
     * Only replaced through replaceTimerJob, which cancels the previous job first.
     */
    private var timerJob: Job? = null

    private val binding by lazy {
        PopupVideoSplashShadowBinding.inflate(activity.layoutInflater)
    }

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        contentView = binding.root
        // The popup takes no focus, so the activity keeps focus and key input, but it still
        // receives touches so the skip text can be tapped.
        isFocusable = false
        isTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        replaceTimerJob(adScope().launch {
            timerDown(AdConfigManager.config.videoSplashAdTimerSeconds)
                .collect { value ->
                    binding.shadowText.text = activity.getString(R.string.splashSkipCountdown, value)
                    // 倒计时归零时自动跳过
                    if (value == 0) {
                        // Sends the timeout through the same click handler as a user tap, so the
                        // two ways of skipping share one path.
                        binding.shadowText.performClick()
                    }
                }
        })
        binding.shadowText.apply {
            setTopMargin(activity.statusBarHeight())
            visibility = if (AdConfigManager.config.isVideoSplashAdSkipVisible){
                View.VISIBLE
            }else{
                View.GONE
            }
            setOnViewClickListener {
                // Cancels the countdown before skip runs. When reached from the zero tick, this
                // cancels the collecting coroutine itself.
                replaceTimerJob(null)
                skip()
                dismiss()
            }
        }
    }

    private fun replaceTimerJob(job: Job?) {
        // The lock makes cancelling the old job and storing the new one a single step for
        // concurrent callers.
        synchronized(this) {
            timerJob?.cancel()
            timerJob = job
        }
    }

    override fun dismiss() {
        // The countdown ends with the popup, however it is dismissed.
        replaceTimerJob(null)
        super.dismiss()
    }

    fun showAtCenter() {
        // Showing a popup on a finishing or destroyed activity, or on a view without a window
        // token, throws, so in those cases nothing is shown.
        if (!activity.isFinishing && !activity.isDestroyed && !activity.rootView().windowToken.isNull()) {
            showAtLocation(activity.rootView(), Gravity.CENTER, 0, 0)
        }
    }
}
