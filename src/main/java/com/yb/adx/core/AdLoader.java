package com.yb.adx.core;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import ads.callback.AdCallback;
import ads.callback.AdEventListener;
import ads.callback.AdLoadListener;

import com.yb.adx.constant.AdTypeEnum;

/**
 * 广告加载接口，统一各类广告的加载与释放
 */
public interface AdLoader {

    // 默认参数调用：mask 中置位的可选参数按 null 传入
    static AbsAdx fetchNativeAd$default(AdLoader loader, LifecycleOwner lifecycleOwner, String placementKey,
                                        ViewGroup container, AdLoadListener loadListener,
                                        AdEventListener eventListener, int mask, Object marker) {
        // A non-null marker means a super call with default arguments, which this target rejects.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getNativeAd");
        }
        // Mask bits: 1 nulls lifecycleOwner, 4 container, 8 loadListener and 0x10 eventListener.
        // Bit 2 is not checked, so placementKey always passes through. For example, mask 0x0C
        // passes a null container and a null loadListener.
        return loader.fetchNativeAd((mask & 1) != 0 ? null : lifecycleOwner, placementKey,
                (mask & 4) != 0 ? null : container, (mask & 8) != 0 ? null : loadListener,
                (mask & 0x10) != 0 ? null : eventListener);
    }

    // 默认参数调用：mask 中置位的可选参数按 null 传入
    static AbsAdx fetchAdByType$default(AdLoader loader, String placementKey, AdTypeEnum adType,
                                        AdLoadListener loadListener, AdEventListener eventListener,
                                        AdCallback adSignalingExtra, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRewardVideoAd");
        }
        // Bits 4, 8 and 0x10 null loadListener, eventListener and adSignalingExtra. placementKey
        // and adType are always passed as given, so bits 1 and 2 have no effect.
        return loader.fetchAdByType(placementKey, adType, (mask & 4) != 0 ? null : loadListener,
                (mask & 8) != 0 ? null : eventListener, (mask & 0x10) != 0 ? null : adSignalingExtra);
    }

    // 默认参数调用：mask 中置位的可选参数按 null 传入
    static AbsAdx fetchInterstitialAd$default(AdLoader loader, String splash, AdLoadListener loadListener,
                                              AdEventListener eventListener, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getInterstitialAd");
        }
        // Bit 2 nulls loadListener and bit 4 nulls eventListener. splash is always passed as
        // given, so bit 1 has no effect.
        return loader.fetchInterstitialAd(splash, (mask & 2) != 0 ? null : loadListener,
                (mask & 4) != 0 ? null : eventListener);
    }

    // 按类型加载激励视频类广告
    AbsAdx fetchAdByType(String placementKey,
                         AdTypeEnum adType,
                         AdLoadListener loadListener,
                         AdEventListener eventListener,
                         AdCallback adSignalingExtra);
    /**
     * 加载插屏广告
     *
     * @param splash        广告位
     * @param loadListener  加载回调
     * @param eventListener 事件回调
     * @return 广告实例
     */
    AbsAdx fetchInterstitialAd(String splash,
                               AdLoadListener loadListener,
                               AdEventListener eventListener);


    /**
     * 加载横幅广告
     *
     * @param placementKey    广告位
     * @param bannerContainer 广告视图的容器
     * @param loadListener    加载回调
     * @param eventListener   事件回调
     * @return 广告实例
     */
    AbsAdx fetchBannerAd(String placementKey,
                         ViewGroup bannerContainer,
                         AdLoadListener loadListener,
                         AdEventListener eventListener);

    // 原生广告，可绑定生命周期
    AbsAdx fetchNativeAd(LifecycleOwner lifecycleOwner,
                         String placementKey,
                         ViewGroup container,
                         AdLoadListener loadListener,
                         AdEventListener eventListener);

    void release();


    // 释放单个广告
    void releaseAd(AbsAdx ad);

}
