package com.prinotro.cgdzz;

/**
 * The build's settings for the app. mpAppId, the app's id on the ad platform, is read from the
 * system property cgdzz.mpAppId.
 */
public final class BuildConfig {
    public static final int mpAppId = Integer.getInteger("cgdzz.mpAppId", 0);

    private BuildConfig() {
    }
}
