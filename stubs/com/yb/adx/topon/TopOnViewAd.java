// Stand-in for the TOP_ON ad network (its SDK is not served by the registry): a splash (banner) or native ad, a plain view put into its container.
package com.yb.adx.topon;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.callback.AdEventListener;
import ads.callback.AdLoadListener;

import com.yb.adx.constant.AdTypeEnum;

class TopOnViewAd extends TopOnAd {
    /** Milliseconds a splash ad stays before it closes itself. */
    static final long SPLASH_MILLIS = 5000;
    private final ViewGroup container;
    private View view;

    TopOnViewAd(TopOnSdkCore core, String placementId, AdTypeEnum adType, ViewGroup container,
                AdLoadListener loadListener, AdEventListener showListener) {
        super(core, placementId, adType, loadListener, showListener, null);
        this.container = container;
    }

    @Override
    void display(Activity activity) {
        if (container == null) {
            return;
        }
        FrameLayout frame = adView(activity, Color.rgb(0x30, 0x5F, 0xA8), () -> closed(true));
        container.removeAllViews();
        container.addView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getAdType() == AdTypeEnum.SPLASH ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
        view = frame;
        shown();
        if (getAdType() == AdTypeEnum.SPLASH) {
            handler.postDelayed(() -> closed(true), SPLASH_MILLIS);
        }
    }

    @Override
    public void destroyAd() {
        handler.removeCallbacksAndMessages(null);
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
