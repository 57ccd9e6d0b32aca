package com.yb.adx;

public final class R {
    private R() {
    }

    /**
     * Declares no drawable ids, so any reference to one here fails to compile.
     */
    public static final class drawable {
    }

    public static final class id {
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

    public static final class layout {
        /**
         * Each binding's inflate method passes its matching id here to LayoutInflater.
         */
        public static int layoutAdvertTest = 2131427356;
        public static int layoutSplashAdx = 2131427362;
        public static int layoutDialogComplianceConfirm = 2131427453;
        public static int layoutPopupVideoSplashShadow = 2131427898;
    }

    public static final class string {
        /**
         * These are plain static ints, not final, so reads see any reassignment.
         */
        public static int stringFirst = 2131755541;
        public static int stringSecond = 2131755542;
        public static int stringThird = 2131755544;
        public static int stringFourth = 2131755545;
        public static int stringFifth = 2131755546;
        public static int stringSixth = 2131755905;
        public static int splashSkipCountdown = 2131755906;
    }

    public static final class style {
        /**
         * Style ids; static but not final.
         */
        public static int styleDefault = 2131820857;
        public static int a = 2131820856;
    }
}
