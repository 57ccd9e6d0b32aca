/*
 * Maps each ad kind to a fixed integer code, read through getType(), and exposes every constant
 * through one shared entry list.
 */
package com.yb.adx.constant;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 广告类型
 */
public enum AdTypeEnum {

    //未知
    UNKNOWN(0),

    //开屏
    SPLASH(1),

    //横幅
    BANNER(2),

    //原生
    NATIVE_AD(3),

    //全屏视频
    FULL_SCREEN(4),

    //激励视频
    REWARD_VIDEO(5),

    //插屏广告
    INTERSTITIAL(6),

    //超级红包
    SUPER_RED(7),

    //视频开屏
    VIDEO_SPLASH_AD(8);

    /**
     * Built once at class initialization from values(), so getEntries() returns this same list on
     * each call.
     */
    private static final EnumEntries<AdTypeEnum> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int type;


    AdTypeEnum(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }

    public static EnumEntries<AdTypeEnum> getEntries() {
        return ENTRIES;
    }
}
