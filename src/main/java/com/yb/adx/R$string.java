package com.yb.adx;

public final class R$string {
    /**
     * These are plain static ints, not final, so reads see any reassignment.
     */
    public static int stringFirst = 2131755541;
    public static int stringSecond = 2131755542;
    public static int stringThird = 2131755544;
    public static int stringFourth = 2131755545;
    public static int stringFifth = 2131755546;
    public static int stringSixth = 2131755905;
}
