package com.yb.adx.bean

/**
 * The strategy server's answer for this install: its attribution channel, the ad switch, the
 * attribution and compliance flags, and the placement id of each ad type (keyed by AdTypeEnum.type).
 */
data class ChannelInfoVo(
    val ascribeChannel: String = "",
    val adSwitch: Boolean = false,
    val attributed: Boolean = false,
    val compliant: Boolean = false,
    val placementIds: Map<Int, String> = emptyMap(),
)
