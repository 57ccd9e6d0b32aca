package com.yb.red.interfaces

import android.view.View

/**
 * 红包主 Dialog，由接入方实现；在视频任务之外还有体验 APP 阶段和关闭按钮
 */
interface ISuperRedPrimaryDialog : ISuperRedVideoTaskDialog {
    /** 关闭按钮的点击 */
    fun setOnCloseClickListener(listener: (View) -> Unit)
}
