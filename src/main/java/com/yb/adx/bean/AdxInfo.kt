package com.yb.adx.bean

import com.yb.adx.constant.AdSdkTypeEnum
import com.yb.adx.constant.AdTypeEnum

/**
 * What the ad platform tells about an ad it shows.
 */
data class AdxInfo(
    val placementId: String,
    val adType: AdTypeEnum,
    val leaguePlatform: AdSdkTypeEnum,
    val leaguePlacementId: String,
    val networkName: String,
    val adSourceId: String,
    val ecpm: Double,
    val currency: String,
    val adId: String,
    val segmentId: String,
)
