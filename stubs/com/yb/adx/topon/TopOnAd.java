// Stand-in for the TOP_ON ad network (its SDK is not served by the registry): one ad's load (with an ecpm) and its shown/clicked/closed events.
package com.yb.adx.topon;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.callback.AdCallback;
import ads.callback.AdEventListener;
import ads.callback.AdLoadListener;

import com.yb.adx.bean.AdxInfo;
import com.yb.adx.constant.AdActionEnum;
import com.yb.adx.constant.AdSdkTypeEnum;
import com.yb.adx.constant.AdTypeEnum;
import com.yb.adx.core.AbsAdx;

import java.util.UUID;

abstract class TopOnAd extends AbsAdx {
    /** Network filling each ad type, and its ecpm (CNY per thousand shows). */
    private static final String[] NETWORKS = {"", "Pangle", "GDT", "GDT", "Kuaishou", "Pangle", "Kuaishou", "GDT", "Pangle"};
    /**
     * Each ad type gets one fixed network and ecpm from these tables, so every load of a type
     * reports the same ecpm, unlike a real ad network, whose bid changes from request to request.
     */
    private static final double[] ECPMS = {0, 30.0, 8.0, 12.5, 25.0, 45.0, 20.0, 60.0, 35.0};
    /** Milliseconds a network takes to answer a load. */
    static final long LOAD_MILLIS = 300;

    final Handler handler = new Handler(Looper.getMainLooper());
    final TopOnSdkCore core;
    private final AdTypeEnum adType;
    AdxInfo info;
    String adKey = "";

    TopOnAd(TopOnSdkCore core, String placementId, AdTypeEnum adType, AdLoadListener loadListener,
            AdEventListener showListener, AdCallback callback) {
        super(placementId, loadListener, showListener, callback);
        this.core = core;
        this.adType = adType;
    }

    @Override
    public AdTypeEnum getAdType() {
        return adType;
    }

    @Override
    public String getAdSource() {
        return "TOP_ON";
    }

    /** Loads once (answering the load listener), then runs next. */
    void load(Runnable next) {
        if (isReady()) {
            next.run();
            return;
        }
        // No request goes out here: after LOAD_MILLIS the ad fills itself. It fails only when init
        // was never called or the placement id is empty, and never for lack of fill, as a live
        // network can.
        handler.postDelayed(() -> {
            AdLoadListener listener = getLoadListener();
            if (!core.isInitialized() || getPlacementId().isEmpty()) {
                if (listener != null) {
                    listener.onAdLoadFailed("4001", core.isInitialized() ? "placement id is empty" : "sdk not initialized");
                }
                return;
            }
            int type = adType.getType();
            // The request id is a random UUID made on the device, not one returned by an ad
            // server.
            setRequestId(UUID.randomUUID().toString());
            info = new AdxInfo(getPlacementId(), adType, AdSdkTypeEnum.TOP_ON, getPlacementId() + "_" + NETWORKS[type].toLowerCase(),
                    NETWORKS[type], String.valueOf(1000 + type), ECPMS[type], "CNY", getRequestId(), core.segmentOf(getPlacementId()));
            setReady(true);
            if (listener != null) {
                listener.onAdLoadSuccess(info.getEcpm());
            }
            next.run();
        }, LOAD_MILLIS);
    }

    @Override
    public void preload(Activity activity) {
        load(() -> {
        });
    }

    @Override
    public void show(Activity activity, String adKey) {
        this.adKey = adKey;
        load(() -> {
            if (!isClosed() && !activity.isFinishing() && !activity.isDestroyed()) {
                display(activity);
            }
        });
    }

    /** Puts the ad on screen; calls shown() once it is. */
    abstract void display(Activity activity);

    void shown() {
        buildReportParams();
        reportAdAction(info, AdActionEnum.SHOW, getAdUniqueId(), adKey);
        AdEventListener listener = getShowListener();
        if (listener != null) {
            listener.onAdShown(info);
        }
    }

    void clicked() {
        setClicked(true);
        reportAdAction(info, AdActionEnum.CLICK, getAdUniqueId(), adKey);
        AdEventListener listener = getShowListener();
        if (listener != null) {
            listener.onAdClicked(info);
        }
    }

    void rewarded() {
        reportAdAction(info, AdActionEnum.REWARD, getAdUniqueId(), adKey);
        AdEventListener listener = getShowListener();
        if (listener != null) {
            listener.onAdRewarded();
        }
    }

    void closed(boolean played) {
        if (isClosed()) {
            return;
        }
        setClosed(true);
        reportAdAction(info, AdActionEnum.CLOSE, getAdUniqueId(), adKey);
        destroyAd();
        AdEventListener listener = getShowListener();
        if (listener != null) {
            listener.onAdClosed(played);
        }
    }

    /** The plain ad: a coloured panel naming the network, clicked anywhere, closed by its "×". */
    FrameLayout adView(Activity activity, int background, Runnable onClose) {
        FrameLayout frame = new FrameLayout(activity);
        TextView content = new TextView(activity);
        content.setText("AD · " + info.getNetworkName());
        content.setTextColor(Color.WHITE);
        content.setBackgroundColor(background);
        content.setGravity(Gravity.CENTER);
        content.setOnClickListener(v -> clicked());
        frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(activity);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setOnClickListener(v -> onClose.run());
        frame.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
        return frame;
    }
}
