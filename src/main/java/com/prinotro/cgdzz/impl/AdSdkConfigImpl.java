/*
 * Supplies the ad SDK's host settings and is registered through DRouter as the AdSdkConfig
 * service. Most answers are fixed constants. The account code and register time are read from
 * Cocos local storage on each call, the splash flag from AdSdkUtil, and the app id from
 * BuildConfig. Missing stored values come back as empty strings, so every @NonNull getter keeps
 * its contract.
 */
package com.prinotro.cgdzz.impl;

import androidx.annotation.NonNull;

import ads.callback.AdSdkConfig;

import com.cocos.lib.CocosLocalStorage;
import com.didi.drouter.annotation.Service;
import com.prinotro.cgdzz.AdSdkUtil;
import com.prinotro.cgdzz.BuildConfig;
import com.yb.adx.constant.AdSdkTypeEnum;

import kotlin.Pair;

@Service(cache = 2, function = AdSdkConfig.class)
public class AdSdkConfigImpl implements AdSdkConfig {
    @NonNull
    @Override
    public String getAccountCode() {
        // Cocos storage gives null for a key that was never set; mapping it to "" keeps the
        // @NonNull promise.
        String accountCode = CocosLocalStorage.getItem("accountCode");
        return accountCode == null ? "" : accountCode;
    }

    @NonNull
    @Override
    public AdSdkTypeEnum getAdSdkType() {
        return AdSdkTypeEnum.TOP_ON;
    }


    @Override
    public int getAppId() {
        return BuildConfig.mpAppId;
    }

    @NonNull
    @Override
    public Pair<Integer, String> getAppVersionInfo() {
        return new Pair<>(21, "1.5.0.6");
    }

    /**
     * The public half of the strategy server's RSA key (X.509, Base64), a setting: the system
     * property adx.rsaPublicKey, else the stub strategy server's key.
     */
    @NonNull
    @Override
    public String getRsaPublicKey() {
        // The default is used only when the property is unset; a property set to an empty string
        // is returned as it is.
        return System.getProperty("adx.rsaPublicKey", "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAj2OHFyO886mYfRsHjbR85Mdz3d+J1nZfF05G5vqKzcEhBJtw1YpRS+yb7BEh09OdP20w50aJonQAjM7YDo4Jq2xDtIbGE93hlI8Gn+MQ/sEgqNCd7OvVEouP8FDfKGGF/Zvcj+0Kz3MFLYEuty03c74NT1TFnu7vzsE2d1lYqUtd5QRB+VdQezigVdlRWFbxxq/MSpa9PyDfEljM6yAhpNvd/By8iFExL9wZ7tKj/Kbffm+MNFcqFJFSNJBvHcCKBm7iDASH+nTVE6F9BURVZZscIXG8IFL9IXr6QZAFEovkMd9Tl7lpUrM1Pz1U2fbbHrgJQY/G+VS2yN+Z826ETwIDAQAB");
    }

    @Override
    public boolean getSplashAdEnabled() {
        // Read on every call, so a later change to AdSdkUtil.showSplashAd shows up in the next
        // answer.
        return AdSdkUtil.showSplashAd;
    }

    @NonNull
    @Override
    public String getUnionSdkAppId() {
        return "YOUR_UNION_SDK_APP_ID";
    }

    @NonNull
    @Override
    public String getUnionSdkAppSecret() {
        return "YOUR_UNION_SDK_APP_SECRET";
    }

    @NonNull
    @Override
    public String getUserRegisterTime() {
        // Same null-to-empty rule as getAccountCode, for the stored registerTime.
        String registerTime = CocosLocalStorage.getItem("registerTime");
        return registerTime == null ? "" : registerTime;
    }

    @Override
    public boolean getHostRelease() {
        return true;
    }

    @Override
    public boolean getLogEnabled() {
        return false;
    }

    @NonNull
    @Override
    public String getWeChatAppId() {
        return "YOUR_WECHAT_APP_ID";
    }
}
