/*
 * init takes the host Application and an optional InitConfig. reset clears every placement at
 * once, while setGroups replaces the list of a single placement. adLoader is the platform's
 * loader.
 */
package com.yb.adx.core

import android.app.Application
import com.yb.adx.bean.InitConfig

/**
 * One ad platform, provided as a service named by its AdSdkTypeEnum.typeName.
 */
interface SdkCore {
    val adLoader: AdLoader

    fun init(app: Application, initConfig: InitConfig?)

    /** Drops the flow groups of every placement. */
    fun reset()

    /** Sets the flow groups ((group key, percentage) pairs) of one placement. */
    fun setGroups(placementId: String, groups: List<Any?>)
}
