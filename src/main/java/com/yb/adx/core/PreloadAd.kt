/*
 * Immutable pairing of an ad type with an optional load listener.
 */
package com.yb.adx.core

import ads.callback.AdLoadListener
import com.yb.adx.constant.AdTypeEnum

data class PreloadAd(val adType: AdTypeEnum, val loadListener: AdLoadListener?)
