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

    // 按类型加载激励视频类广告
    AbsAdx fetchAdByType(String placementKey,
                         AdTypeEnum adType,
                         AdLoadListener loadListener,
                         AdEventListener eventListener,
                         AdCallback adSignalingExtra);
    /**
     * 加载插屏广告
     *
     * @param placementKey  广告位
     * @param loadListener  加载回调
     * @param eventListener 事件回调
     * @return 广告实例
     */
    AbsAdx fetchInterstitialAd(String placementKey,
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
