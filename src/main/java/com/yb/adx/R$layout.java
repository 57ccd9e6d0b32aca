package com.yb.adx;

public final class R$layout {
    /**
     * Each binding's inflate method passes its matching id here to LayoutInflater.
     */
    public static int layoutAdvertTest = 2131427356;
    public static int layoutSplashAdx = 2131427362;
    public static int layoutDialogComplianceConfirm = 2131427453;
    public static int layoutPopupVideoSplashShadow = 2131427898;
}
