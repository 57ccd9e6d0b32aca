// Stand-in for the TOP_ON ad network (its SDK is not served by the registry): an interstitial, reward video, super red or video splash ad, a plain full-screen window whose "video" plays for a while.
package com.yb.adx.topon;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.FrameLayout;

import ads.callback.AdCallback;
import ads.callback.AdEventListener;
import ads.callback.AdLoadListener;

import com.yb.adx.constant.AdTypeEnum;

class TopOnFullScreenAd extends TopOnAd {
    /** Milliseconds the video plays; closing earlier gives no reward. */
    static final long PLAY_MILLIS = 15000;
    private Dialog dialog;
    private boolean played;

    TopOnFullScreenAd(TopOnSdkCore core, String placementId, AdTypeEnum adType, AdLoadListener loadListener,
                      AdEventListener showListener, AdCallback callback) {
        super(core, placementId, adType, loadListener, showListener, callback);
    }

    @Override
    void display(Activity activity) {
        FrameLayout frame = adView(activity, Color.BLACK, () -> closed(played));
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(frame);
        dialog.setCancelable(false);
        dialog.show();
        shown();
        if (getAdType() == AdTypeEnum.INTERSTITIAL) {
            played = true;
        } else {
            handler.postDelayed(() -> {
                played = true;
                if (getAdType() != AdTypeEnum.VIDEO_SPLASH_AD) {
                    rewarded();
                }
            }, PLAY_MILLIS);
        }
    }

    @Override
    public void destroyAd() {
        handler.removeCallbacksAndMessages(null);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
