package com.yb.red.constant

/**
 * 超级红包任务类型
 */
enum class SuperRedFlagEnum {
    /** 普通视频广告 */
    VIDEO,

    /** 下载 APP 的视频广告 */
    DOWNLOAD_APP
}
