/*
 * Each check compares with true, so a null info and a false flag answer alike; getPlacementId is
 * null when either the info or the adType entry is absent.
 */
package com.yb.adx.bean

/**
 * Reads the flags of a channel info; no info means ads off, not attributed and not compliant.
 */
object ChannelInfoUtil {
    fun isAdEnabled(info: ChannelInfoVo?): Boolean = info?.adSwitch == true

    fun isAttributed(info: ChannelInfoVo?): Boolean = info?.attributed == true

    fun isCompliant(info: ChannelInfoVo?): Boolean = info?.compliant == true

    fun getPlacementId(info: ChannelInfoVo?, adType: Int): String? = info?.placementIds?.get(adType)
}
