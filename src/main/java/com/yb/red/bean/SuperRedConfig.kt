package com.yb.red.bean

import androidx.fragment.app.FragmentActivity
import com.yb.red.interfaces.SuperRedInfoDelegate
import com.yb.red.interfaces.SuperRedPrimaryDialogCreator
import com.yb.red.interfaces.SuperRedVideoAdDelegate

/**
 * 红包配置：接入方提供的 Dialog 与 Delegate
 * @param [primaryDialogCreator] 创建各 Dialog
 * @param [videoAdDelegate] 开发者集成好的广告视频 Delegate
 * @param [redInfoDelegate] 向服务端更新阶段、换任务、领奖
 * @param [videoAdNotClickDelegate] 下载视频未点击时调用（参数为场景），返回 true 时重新播放
 */
class SuperRedConfig(
    val primaryDialogCreator: SuperRedPrimaryDialogCreator?,
    val videoAdDelegate: SuperRedVideoAdDelegate?,
    val redInfoDelegate: SuperRedInfoDelegate?,
    val videoAdNotClickDelegate: (suspend (FragmentActivity, Int) -> Boolean)? = null
)
