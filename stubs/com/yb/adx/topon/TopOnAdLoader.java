// Stand-in for the TOP_ON ad network (its SDK is not served by the registry): makes the ads of each type and keeps the live ones.
package com.yb.adx.topon;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import ads.callback.AdCallback;
import ads.callback.AdEventListener;
import ads.callback.AdLoadListener;

import com.yb.adx.constant.AdTypeEnum;
import com.yb.adx.core.AbsAdx;
import com.yb.adx.core.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class TopOnAdLoader implements AdLoader {
    private final TopOnSdkCore core;
    private final List<AbsAdx> live = new ArrayList<>();

    TopOnAdLoader(TopOnSdkCore core) {
        this.core = core;
    }

    private AbsAdx track(AbsAdx ad) {
        ad.bindFactory(this);
        live.add(ad);
        return ad;
    }

    @Override
    public AbsAdx fetchAdByType(String placementKey, AdTypeEnum adType, AdLoadListener loadListener,
                                AdEventListener eventListener, AdCallback adSignalingExtra) {
        return track(new TopOnFullScreenAd(core, placementKey, adType, loadListener, eventListener, adSignalingExtra));
    }

    @Override
    public AbsAdx fetchInterstitialAd(String placementKey, AdLoadListener loadListener, AdEventListener eventListener) {
        return track(new TopOnFullScreenAd(core, placementKey, AdTypeEnum.INTERSTITIAL, loadListener, eventListener, null));
    }

    @Override
    public AbsAdx fetchBannerAd(String placementKey, ViewGroup bannerContainer, AdLoadListener loadListener,
                                AdEventListener eventListener) {
        return track(new TopOnViewAd(core, placementKey, AdTypeEnum.SPLASH, bannerContainer, loadListener, eventListener));
    }

    @Override
    public AbsAdx fetchNativeAd(LifecycleOwner lifecycleOwner, String placementKey, ViewGroup container,
                                AdLoadListener loadListener, AdEventListener eventListener) {
        AbsAdx ad = track(new TopOnViewAd(core, placementKey, AdTypeEnum.NATIVE_AD, container, loadListener, eventListener));
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(ad);
        }
        return ad;
    }

    @Override
    public void release() {
        for (AbsAdx ad : new ArrayList<>(live)) {
            ad.destroyAd();
            ad.clearListeners();
        }
        live.clear();
    }

    @Override
    public void releaseAd(AbsAdx ad) {
        live.remove(ad);
    }
}
