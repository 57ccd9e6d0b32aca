package com.yb.adx;

public final class R$style {
    /**
     * This is the only style id here. It is static but not final.
     */
    public static int styleDefault = 2131820857;
}
