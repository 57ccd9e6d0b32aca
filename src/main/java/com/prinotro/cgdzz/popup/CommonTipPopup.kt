/*
 * Shows a small title-and-content tip centred on the root view that PopupRootViewProvider returns
 * for an activity. It does not take focus or touches, so the screen beneath stays usable. The
 * popup is its own Runnable: show posts it to the main handler when a duration is given, and run
 * dismisses it. The dismiss listener removes that pending post, so a tip closed early is not
 * dismissed a second time later. Build it with the texts, then call show.
 */
package com.prinotro.cgdzz.popup

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import com.prinotro.cgdzz.R
import com.prinotro.cgdzz.databinding.PopupCommonTipBinding
import com.misano.library.utils.HandlerUtil
import ui.PopupRootViewProvider

class CommonTipPopup : PopupWindow, Runnable {

    private val binding: PopupCommonTipBinding


    /**
     * 类的构造函数
     * @param context 上下文环境，用于获取布局填充器等资源
     * @param content 显示的提示内容文本
     * @param title 提示标题，默认为通用提示标题
     */
    constructor(
        context: Context,
        content: String,
        title: String = context.getString(R.string.common_tip)
    ) : super(context) {
        // Inflated without a parent, so the root has no layout params until the next steps set
        // them.
        binding = PopupCommonTipBinding.inflate(LayoutInflater.from(context))
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        binding.root.layoutParams = WindowManager.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        contentView = binding.root
        setFocusable(false)
        isTouchable = false //防止遮挡
        // A transparent background keeps only the layout's own drawing visible around the tip.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.tvTipTitle.text = title

        binding.tvTipContent.text = content

        setOnDismissListener {
            // Drops any delayed run still queued from show, whatever closed the popup.
            HandlerUtil.getMainHandler().removeCallbacks(this)
        }
    }

    /**
     * 显示弹出窗口的方法
     * @param activity Activity 弹出窗口的宿主Activity，用于获取Window对象
     * @param xOff Int 弹出窗口相对于锚点（root view）的 x 轴偏移量，默认为0
     * @param yOff Int 弹出窗口相对于锚点（root view）的 y 轴偏移量，默认为0
     * @param duration Long 弹出窗口的持续显示时间（单位：毫秒），默认为0 表示不自动关闭
     */
    fun show(activity: Activity, xOff: Int = 0, yOff: Int = 0, duration: Long = 0) {
        // A window cannot be attached to an activity that is finishing or destroyed, so in that
        // case nothing is shown.
        if (!activity.isFinishing && !activity.isDestroyed) {
            val rootView = PopupRootViewProvider.getRootView(activity)
            showAtLocation(rootView, Gravity.CENTER, xOff, yOff)
            Log.d("mine", "小黑框提示")
            // A duration of 0 or less leaves the tip up until dismissed; 2000 closes it after two
            // seconds.
            if (duration > 0) HandlerUtil.getMainHandler().postDelayed(this, duration)
        }
    }

    /**
     * Called by the main handler once the show duration has passed.
     */
    override fun run() {
        dismiss()
    }
}
