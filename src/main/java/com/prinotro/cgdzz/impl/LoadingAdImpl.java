/*
 * Turns the ad SDK's loading-indicator requests into "ShowAdLoading" and "CloseAdLoading" messages
 * to the game, so the game draws the indicator; the Activity argument is not used.
 */
package com.prinotro.cgdzz.impl;

import android.app.Activity;

import androidx.annotation.NonNull;

import ads.callback.LoadingAd;

import com.didi.drouter.annotation.Service;
import com.prinotro.cgdzz.GameUtil;

@Service(cache = 2, function = LoadingAd.class)
public class LoadingAdImpl implements LoadingAd {
    @Override
    public void showLoadingDialog(@NonNull Activity activity) {
        GameUtil.callGame("ShowAdLoading");
    }
    @Override
    public void dismissLoading() {
        GameUtil.callGame("CloseAdLoading");
    }
}
