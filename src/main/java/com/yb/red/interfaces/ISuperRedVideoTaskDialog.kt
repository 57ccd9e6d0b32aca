package com.yb.red.interfaces

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.yb.red.bean.SuperRedInfo

/**
 * 视频任务 Dialog，由接入方实现；生命周期结束（onDestroy）即视为关闭
 */
interface ISuperRedVideoTaskDialog : IDialog, LifecycleOwner {
    /** 展示红包信息 */
    fun showSuperRedInfo(info: SuperRedInfo)

    /** 阶段按钮的点击 */
    fun setOnStageClickListener(listener: (View) -> Unit)
}
