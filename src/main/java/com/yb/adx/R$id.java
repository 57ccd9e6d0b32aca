package com.yb.adx;

public final class R$id {
    /**
     * The bindings look these ids up in the inflated layouts. Each id must match a view in that
     * layout, or bind throws. The fields are static but not final.
     */
    public static int spaceGap = 2131233095;
    public static int titleText = 2131233225;
    public static int messageText = 2131233226;
    public static int actionText = 2131233227;
    public static int shadowText = 2131233228;
    public static int dividerTop = 2131233268;
    public static int dividerBottom = 2131233269;
    public static int buttonFirst = 2131231087;
    public static int buttonSecond = 2131231088;
    public static int buttonThird = 2131231089;
    public static int buttonFourth = 2131231090;
    public static int buttonFifth = 2131231092;
    public static int buttonSixth = 2131231093;
    public static int frameContainer = 2131231293;
    public static int imageLogo = 2131231438;
}
