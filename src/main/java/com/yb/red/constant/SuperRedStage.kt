package com.yb.red.constant

/**
 * 超级红包阶段，按先后顺序排列（比较大小即比较先后）
 */
enum class SuperRedStage {
    /** 观看视频广告 */
    VIDEO_AD,

    /** 体验已安装的 APP */
    EXPERIENCE,

    /** 可领取奖励 */
    AVAILABLE,

    /** 已完成 */
    COMPLETE
}
