/*
 * Bridges the game layer and the ad SDK: each entry point asks AdSdkCore to load or show an ad and
 * turns the SDK's callbacks into GameUtil.callGame events with small JSON-like payloads. initSdk,
 * the interstitial flows and the dialog native ads first clear GameUtil.openGameActivity and
 * finish GameActivity. The init and interstitial callbacks set the flag back and call
 * AppActivity.startGameActivity when they finish, fail or close. Ad display calls are posted to
 * the UI thread of AppActivity or of the given activity. A popup shown by showTips is remembered
 * weakly and run when a reward or super-red ad closes, so showTips must come before that close to
 * take effect.
 */
package com.prinotro.cgdzz;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import ads.callback.AdEventListener;
import ads.callback.AdLoadListener;

import com.prinotro.cgdzz.data.AdvertBehaviorVo;
import com.prinotro.cgdzz.data.AdvertGroupKeyVo;
import com.prinotro.cgdzz.popup.CommonTipPopup;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.yb.adx.bean.AdxInfo;
import com.yb.adx.constant.AdTypeEnum;
import com.yb.adx.core.AdSdkCore;
import com.yb.adx.core.PreloadAd;
import com.misano.library.utils.ActivityStack;

import channel.ChannelUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.Dispatchers;

public class AdSdkUtil {

    /**
     * Cleared only by setNotShowSplashAd; no method in this class reads it, and showSplashAd()
     * requests the splash regardless of its value.
     */
    public static boolean showSplashAd = true;

    /**
     * Set in initSdk before the SDK's init has finished, so releaseSdk will call AdSdkCore.release
     * even while init is still pending; it stays false if initSdk never ran.
     */
    private static boolean sdkInited = false;

    /**
     * Starts with a null referent, so get() returns null until showTips stores a popup. It is held
     * weakly so a remembered popup does not keep its activity alive, and each showTips call
     * replaces the previous one.
     */
    private static WeakReference<CommonTipPopup> tipPopupRef = new WeakReference<>(null);

    public static void initSdk() {
        // The game screen is closed and barred from reopening while the SDK initializes; the
        // completion callback below reverses both.
        GameUtil.openGameActivity = false;
        GameActivity.doFinish();
        Log.d("mine", "初始化广告" + ActivityStack.getInstance().currentActivity());
        AppActivity appActivity = AppActivity.getInstance();
        Application application = appActivity.getApplication();
        sdkInited = true;
        // Kotlin continuation passed to the suspending AdSdkCore.init. Its context is the main
        // dispatcher, and resumeWith ignores the result object, so a failed init still notifies
        // the game and restarts the game activity.
        Continuation<Unit> onInitDone = new Continuation<Unit>() {
            @NonNull
            @Override
            public CoroutineContext getContext() {
                return Dispatchers.getMain();
            }

            @Override
            public void resumeWith(@NonNull Object o) {
                // Order matters: the game is told initialization finished, the flag is set back to
                // true, and only then is the game activity started.
                GameUtil.callGame("AdSdkInitComplete", "{}");
                GameUtil.openGameActivity = true;
                appActivity.startGameActivity();
            }
        };
        // A suspend call that completes without suspending returns at once and never resumes its continuation.
        if (AdSdkCore.init(application, onInitDone) != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            onInitDone.resumeWith(Unit.INSTANCE);
        }
        // Analytics init runs right after the ad init call returns, without waiting for the
        // continuation, and uses the channel read from the application.
        UMConfigure.init(application, "YOUR_UMENG_APP_KEY", ChannelUtil.getChannel(application), UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    public static void releaseSdk() {
        if (!sdkInited) {
            return;
        }
        AdSdkCore.release();
    }

    /**
     * Passes the SDK's compliance flag through with no caching here.
     */
    public static boolean getIsCompliance() {
        return AdSdkCore.isCompliant();
    }

    /**
     * Maps a numeric ad type to AdTypeEnum and installs the key/value groups parsed from the JSON
     * in groupKey as that type's flow group; anything thrown while parsing or setting the group
     * reaches the caller through the throws clause.
     */
    public static void updateAdCustomOptionMap(int adTypeCode, String groupKey) throws Exception {
        AdTypeEnum adTypeEnum = AdTypeEnum.UNKNOWN;
        // Linear scan with no break: if several constants share the code the last one wins, and if
        // none matches the type stays UNKNOWN.
        for (AdTypeEnum adType: AdTypeEnum.values()) {
            if (adType.getType() == adTypeCode) {
                adTypeEnum = adType;
            }
        }
        // An unknown code returns before groupKey is parsed, so nothing is sent to the SDK.
        if (adTypeEnum == AdTypeEnum.UNKNOWN) {
            return;
        }
        AdvertBehaviorVo advertBehaviorVo = AdvertBehaviorVo.parseJson(groupKey);
        List<Pair<String, Object>> groups = new ArrayList<>();
        // Each group entry becomes a Pair of key and value in list order; an empty list still
        // reaches setFlowGroup.
        for (AdvertGroupKeyVo advertGroupKey: advertBehaviorVo.getAdvertGroupKeyList()) {
             groups.add(new Pair<>(advertGroupKey.getAdvertKey(), advertGroupKey.getAdvertValue()));
        }
        Log.d("mine","广告分组: " + adTypeEnum + groups);
        AdSdkCore.INSTANCE.setFlowGroup(adTypeEnum, groups);
    }

    /**
     * Requests preloading of one ad type and reports its ecpm to the game through
     * AdPreloadComplete.
     */
    public static void preloadAd(int adTypeCode) {
        // Same lookup as in updateAdCustomOptionMap but with no early exit: an unmatched code is
        // passed on as UNKNOWN.
        AdTypeEnum adTypeEnum = AdTypeEnum.UNKNOWN;
        for (AdTypeEnum adType: AdTypeEnum.values()) {
            if (adType.getType() == adTypeCode) {
                adTypeEnum = adType;
            }
        }
        List<PreloadAd> preloadAds = new ArrayList<>();
        preloadAds.add(new PreloadAd(adTypeEnum, (ecpm) -> {
            // adTypeCode is echoed as given, e.g. code 3 with ecpm 12.5 yields {adType: '3', ecpm:
            // '12.5'}.
            GameUtil.callGame("AdPreloadComplete", String.format("{adType: '%s', ecpm: '%s'}", adTypeCode, ecpm));
        }));

        GameActivity gameActivity = GameActivity.getInstance();
        // Preloading needs a live GameActivity; without one the request is dropped and
        // AdPreloadComplete never fires.
        if (gameActivity != null) {
            AdSdkCore.preloadAds(gameActivity, preloadAds.toArray(new PreloadAd[0]));
        }
    }

    // -------------------------------------- 广告 ------------------------------------------------

    /**
     * 开屏广告
     */
    public static void showSplashAd() {
        // The splash is requested only after the channel info callback arrives. Its three values
        // are first logged and reported to the game as ComplianceReport.
        AdSdkCore.INSTANCE.requestChannelInfo((ascribeChannel, isAscribe, isCompliance) -> {
            Log.d("mine", "合规渠道：" + ascribeChannel + " 是否归因：" + isAscribe + " 是否合规：" + isCompliance);
            GameUtil.callGame("ComplianceReport", String.format("{ascribeChannel:'%s', isAscribe:%s, isCompliance:%s}", ascribeChannel, isAscribe, isCompliance));

            // Posting to AppActivity's UI thread means the splash is shown on the main thread
            // whichever thread delivered the channel callback.
            AppActivity.getInstance().runOnUiThread(() -> {
                AdSdkCore.showSplashAd(new AdLoadListener() {
                    @Override
                    public void onAdLoadSuccess(@NonNull Number ecpm) {
                        GameUtil.callGame("AdLoadSuccess", String.format("{ecpm: '%s'}", ecpm));
                    }
                }, new AdEventListener() {
                    @Override
                    public void onAdError(@NonNull String code, @NonNull String msg) {
                        // Splash errors use their own SplashAdError event rather than the AdError
                        // used by the other formats.
                        GameUtil.callGame("SplashAdError", String.format("{code: \"%s\", msg: \"%s\"}", code, msg));
                    }

                    @Override
                    public void onAdShown(AdxInfo info) {
                        // leaguePlatform and adType are written unquoted while the other fields
                        // are single-quoted; the same payload is sent from every onAdShown in this
                        // class.
                        GameUtil.callGame("AdShown", String.format("{placementId:'%s', leaguePlatform:%s, leaguePlacementId:'%s', networkName:'%s', adSourceId:'%s', ecpm:'%s', currency:'%s', adId:'%s', segmentId:'%s', adType:%s}",
                                info.getPlacementId(), info.getLeaguePlatform().getLeagueId(), info.getLeaguePlacementId(),
                                info.getNetworkName(), info.getAdSourceId(), info.getEcpm(), info.getCurrency(), info.getAdId(),
                                info.getSegmentId(), info.getAdType().getType()));
                    }

                    @Override
                    public void onAdClosed(boolean isRewarded) {
                        // adType comes from the enum constant, not from the shown ad's info.
                        GameUtil.callGame("AdClosed", String.format("{isRewarded: %s, adType: %s}", isRewarded, AdTypeEnum.SPLASH.getType()));
                    }
                });
            });
        });
    }

    public static void setNotShowSplashAd() {
        showSplashAd = false;
    }

    /**
     * 插屏广告
     */
    public static void showInterstitialAd(String adKey) {
        AppActivity activity = AppActivity.getInstance();
        // Only this interstitial variant records the customEvent analytics event; the placement
        // variant does not.
        MobclickAgent.onEvent(activity.getApplication(), "customEvent");
        // The flag is cleared and GameActivity finished on the calling thread before the show is
        // posted. Each exit path below (load failure, error, close) sets the flag back and
        // restarts the game activity, so any new exit path must do the same.
        GameUtil.openGameActivity = false;
        GameActivity.doFinish();
        activity.runOnUiThread(() -> {
            AdSdkCore.showInterstitialAd(activity, adKey, new AdLoadListener() {
                // Load success needs no action; the game hears about the ad through onAdShown.
                @Override
                public void onAdLoadSuccess(@NonNull Number ecpm) {
                }

                @Override
                public void onAdLoadFailed(@NonNull String code, @NonNull String msg) {
                    Log.d("mine", "插屏广告加载失败: " + adKey + " code=>: " + code + " msg=> " + msg);
                    GameUtil.callGame("AdError", String.format("{code: \"%s\", msg: \"%s\"}", code, msg));
                    GameUtil.openGameActivity = true;
                    activity.startGameActivity();
                }
            }, new AdEventListener() {
                @Override
                public void onAdError(@NonNull String code, @NonNull String msg) {
                    GameUtil.callGame("AdError", String.format("{code: \"%s\", msg: \"%s\"}", code, msg));
                    GameUtil.openGameActivity = true;
                    activity.startGameActivity();
                }

                @Override
                public void onAdShown(AdxInfo info) {
                    GameUtil.callGame("AdShown", String.format("{placementId:'%s', leaguePlatform:%s, leaguePlacementId:'%s', networkName:'%s', adSourceId:'%s', ecpm:'%s', currency:'%s', adId:'%s', segmentId:'%s', adType:%s}",
                            info.getPlacementId(), info.getLeaguePlatform().getLeagueId(), info.getLeaguePlacementId(),
                            info.getNetworkName(), info.getAdSourceId(), info.getEcpm(), info.getCurrency(), info.getAdId(),
                            info.getSegmentId(), info.getAdType().getType()));
                }

                @Override
                public void onAdClosed(boolean isRewarded) {
                    GameUtil.callGame("AdClosed", String.format("{isRewarded: %s, adType: %s}", isRewarded, AdTypeEnum.INTERSTITIAL.getType()));
                    GameUtil.openGameActivity = true;
                    activity.startGameActivity();
                }
            });
        });
    }

    /**
     * 信息流广告
     */
    public static void showNativeAd(String adKey) {
        AppActivity appActivity = AppActivity.getInstance();
        appActivity.runOnUiThread(() -> {
            // Unlike the interstitial, the flag is cleared and the activity finished inside the
            // UI-thread task; nothing in this method sets openGameActivity back.
            GameUtil.openGameActivity = false;
            GameActivity.doFinish();
            // A new dialog is created on each call; closeNativeAd closes it through
            // NativeAdDialog's static close.
            NativeAdDialog dialog = new NativeAdDialog(appActivity, adKey);
            dialog.show();
        });
    }

    /**
     * 信息流广告
     */
    public static void showNativeAd(String adKey, String placementId) {
        AppActivity appActivity = AppActivity.getInstance();
        appActivity.runOnUiThread(() -> {
            GameUtil.openGameActivity = false;
            GameActivity.doFinish();
            // Same as the single-argument variant, but the dialog also receives placementId.
            NativeAdDialog dialog = new NativeAdDialog(appActivity, adKey, placementId);
            dialog.show();
        });
    }

    /**
     * 关闭信息流广告
     */
    public static void closeNativeAd() {
        // Calls the static close directly without posting to a UI thread, so the caller's thread
        // is used.
        NativeAdDialog.close();
    }

    /**
     * 视频广告
     */
    @MainThread
    public static void showRewardVideoAd(String adKey) {

        // Although annotated @MainThread it still posts through runOnUiThread, which runs the task
        // at once when already on the UI thread. Reward ads leave openGameActivity and
        // GameActivity untouched.
        AppActivity activity = AppActivity.getInstance();
        activity.runOnUiThread(() -> {
            AdSdkCore.showRewardVideoAd(activity, adKey, new AdEventListener() {
                @Override
                public void onAdShown(AdxInfo info) {
                    GameUtil.callGame("AdShown", String.format("{placementId:'%s', leaguePlatform:%s, leaguePlacementId:'%s', networkName:'%s', adSourceId:'%s', ecpm:'%s', currency:'%s', adId:'%s', segmentId:'%s', adType:%s}",
                            info.getPlacementId(), info.getLeaguePlatform().getLeagueId(), info.getLeaguePlacementId(),
                            info.getNetworkName(), info.getAdSourceId(), info.getEcpm(), info.getCurrency(), info.getAdId(),
                            info.getSegmentId(), info.getAdType().getType()));
                }

                @Override
                public void onAdClosed(boolean isRewarded) {
                    // A popup remembered by showTips, if not yet collected, is run before the game
                    // is told the ad closed. The reference is not cleared, so the same popup can
                    // run again on a later close.
                    CommonTipPopup tipPopup = tipPopupRef.get();
                    if (tipPopup != null) {
                        tipPopup.run();
                    }
                    GameUtil.callGame("AdClosed", String.format("{isRewarded: %s, adType: %s}", isRewarded, AdTypeEnum.REWARD_VIDEO.getType()));

                }
                @Override
                public void onAdError(@NonNull String code, @NonNull String msg) {
                    // Errors only notify the game; no popup is run and the game activity is not
                    // touched.
                    GameUtil.callGame("AdError", String.format("{code: \"%s\", msg: \"%s\"}", code, msg));
                }

            });
        });
    }

    /**
     * 超级大红包
     */
    public static void showSuperRedVideoAd(String adKey) {
        AppActivity activity = AppActivity.getInstance();
        activity.runOnUiThread(() -> {
            // Same flow as the reward video, but through showSuperRedAd, reporting SUPER_RED as
            // the type on close.
            AdSdkCore.showSuperRedAd(activity, adKey, new AdEventListener() {
                @Override
                public void onAdError(@NonNull String code, @NonNull String msg) {
                    GameUtil.callGame("AdError", String.format("{code: \"%s\", msg: \"%s\"}", code, msg));
                }

                @Override
                public void onAdShown(AdxInfo info) {
                    GameUtil.callGame("AdShown", String.format("{placementId:'%s', leaguePlatform:%s, leaguePlacementId:'%s', networkName:'%s', adSourceId:'%s', ecpm:'%s', currency:'%s', adId:'%s', segmentId:'%s', adType:%s}",
                            info.getPlacementId(), info.getLeaguePlatform().getLeagueId(), info.getLeaguePlacementId(),
                            info.getNetworkName(), info.getAdSourceId(), info.getEcpm(), info.getCurrency(), info.getAdId(),
                            info.getSegmentId(), info.getAdType().getType()));
                }

                @Override
                public void onAdClosed(boolean isRewarded) {
                    CommonTipPopup tipPopup = tipPopupRef.get();
                    if (tipPopup != null) {
                        tipPopup.run();
                    }
                    GameUtil.callGame("AdClosed", String.format("{isRewarded: %s, adType: %s}", isRewarded, AdTypeEnum.SUPER_RED.getType()));
                }
            });
        });
    }

    public static void showTips(String tips, String title, int durationMs) {
        // Uses the top activity from ActivityStack rather than AppActivity, so the popup appears
        // over whatever screen is current.
        Activity activity = ActivityStack.getInstance().currentActivity();
        activity.runOnUiThread(() -> {
            CommonTipPopup tipPopup = new CommonTipPopup(activity, tips, title);
            // Shown at offsets 0,0 for durationMs; the weak reference is stored only after show,
            // inside the same UI-thread task.
            tipPopup.show(activity, 0,0, durationMs);
            tipPopupRef = new WeakReference<>(tipPopup);
        });
    }

    public static void clickLauncherPrivacyProtocol() {
        // Always passes true; nothing here resets it.
        AdSdkCore.setClickLauncherProtocol(true);
    }

    public static void showInterstitialAd(String adKey, String placementId) {
        AppActivity activity = AppActivity.getInstance();
        // Mirrors showInterstitialAd(adKey) with a placement id and no analytics event; the same
        // three exit paths restore the game activity.
        GameUtil.openGameActivity = false;
        GameActivity.doFinish();
        activity.runOnUiThread(() -> {
            AdSdkCore.showInterstitialAdForPlacement(activity, adKey, placementId, new AdLoadListener() {
                @Override
                public void onAdLoadSuccess(@NonNull Number ecpm) {
                }

                @Override
                public void onAdLoadFailed(@NonNull String code, @NonNull String msg) {
                    Log.d("mine", "插屏广告加载失败: " + adKey + " code=>: " + code + " msg=> " + msg);
                    GameUtil.callGame("AdError", String.format("{code: \"%s\", msg: \"%s\"}", code, msg));
                    GameUtil.openGameActivity = true;
                    activity.startGameActivity();
                }
            }, new AdEventListener() {
                @Override
                public void onAdError(@NonNull String code, @NonNull String msg) {
                    GameUtil.callGame("AdError", String.format("{code: \"%s\", msg: \"%s\"}", code, msg));
                    GameUtil.openGameActivity = true;
                    activity.startGameActivity();
                }

                @Override
                public void onAdShown(AdxInfo info) {
                    GameUtil.callGame("AdShown", String.format("{placementId:'%s', leaguePlatform:%s, leaguePlacementId:'%s', networkName:'%s', adSourceId:'%s', ecpm:'%s', currency:'%s', adId:'%s', segmentId:'%s', adType:%s}",
                            info.getPlacementId(), info.getLeaguePlatform().getLeagueId(), info.getLeaguePlacementId(),
                            info.getNetworkName(), info.getAdSourceId(), info.getEcpm(), info.getCurrency(), info.getAdId(),
                            info.getSegmentId(), info.getAdType().getType()));
                }

                @Override
                public void onAdClosed(boolean isRewarded) {
                    GameUtil.callGame("AdClosed", String.format("{isRewarded: %s, adType: %s}", isRewarded, AdTypeEnum.INTERSTITIAL.getType()));
                    GameUtil.openGameActivity = true;
                    activity.startGameActivity();
                }
            });
        });
    }


    /**
     * Embeds the ad in a caller-supplied container on the given activity's UI thread and passes
     * the lifecycle owner through to the SDK; openGameActivity is not touched.
     */
    public static void showNativeAd(LifecycleOwner lifecycle, Activity context, String adKey, ViewGroup adContainer) {
        context.runOnUiThread(() -> {
            AdSdkCore.showNativeAd(lifecycle, context, adContainer, adKey, new AdEventListener() {
                @Override
                public void onAdError(@NonNull String code, @NonNull String msg) {
                    GameUtil.callGame("AdError", String.format("{code: \"%s\", msg: \"%s\"}", code, msg));
                }

                @Override
                public void onAdShown(AdxInfo info) {
                    // The container background is set before AdShown is sent, and only once an ad
                    // is actually shown.
                    AppActivity.setNativeAdContainerBg();
                    GameUtil.callGame("AdShown", String.format("{placementId:'%s', leaguePlatform:%s, leaguePlacementId:'%s', networkName:'%s', adSourceId:'%s', ecpm:'%s', currency:'%s', adId:'%s', segmentId:'%s', adType:%s}",
                            info.getPlacementId(), info.getLeaguePlatform().getLeagueId(), info.getLeaguePlacementId(),
                            info.getNetworkName(), info.getAdSourceId(), info.getEcpm(), info.getCurrency(), info.getAdId(),
                            info.getSegmentId(), info.getAdType().getType()));
                }

                @Override
                public void onAdClosed(boolean isRewarded) {
                    GameUtil.callGame("AdClosed", String.format("{isRewarded: %s, adType: %s}", isRewarded, AdTypeEnum.NATIVE_AD.getType()));
                }
            });
        });
    }


    public static void showNativeAd(LifecycleOwner lifecycle, Activity context, String adKey, ViewGroup adContainer, String placementId) {
        context.runOnUiThread(() -> {
            // Placement variant of the method above with identical callbacks.
            AdSdkCore.showNativeAdForPlacement(lifecycle, context, adContainer, adKey, placementId, new AdEventListener() {
                @Override
                public void onAdError(@NonNull String code, @NonNull String msg) {
                    GameUtil.callGame("AdError", String.format("{code: \"%s\", msg: \"%s\"}", code, msg));
                }

                @Override
                public void onAdShown(AdxInfo info) {
                    AppActivity.setNativeAdContainerBg();
                    GameUtil.callGame("AdShown", String.format("{placementId:'%s', leaguePlatform:%s, leaguePlacementId:'%s', networkName:'%s', adSourceId:'%s', ecpm:'%s', currency:'%s', adId:'%s', segmentId:'%s', adType:%s}",
                            info.getPlacementId(), info.getLeaguePlatform().getLeagueId(), info.getLeaguePlacementId(),
                            info.getNetworkName(), info.getAdSourceId(), info.getEcpm(), info.getCurrency(), info.getAdId(),
                            info.getSegmentId(), info.getAdType().getType()));
                }

                @Override
                public void onAdClosed(boolean isRewarded) {
                    GameUtil.callGame("AdClosed", String.format("{isRewarded: %s, adType: %s}", isRewarded, AdTypeEnum.NATIVE_AD.getType()));
                }
            });
        });
    }

    /**
     * Placement variant of showRewardVideoAd; its close callback runs the remembered tip popup the
     * same way.
     */
    public static void showRewardVideoAd(String adKey, String placementId) {
        AppActivity activity = AppActivity.getInstance();
        activity.runOnUiThread(() -> {
            AdSdkCore.showRewardVideoAdForPlacement(activity, adKey, placementId, new AdEventListener() {
                @Override
                public void onAdShown(AdxInfo info) {
                    GameUtil.callGame("AdShown", String.format("{placementId:'%s', leaguePlatform:%s, leaguePlacementId:'%s', networkName:'%s', adSourceId:'%s', ecpm:'%s', currency:'%s', adId:'%s', segmentId:'%s', adType:%s}",
                            info.getPlacementId(), info.getLeaguePlatform().getLeagueId(), info.getLeaguePlacementId(),
                            info.getNetworkName(), info.getAdSourceId(), info.getEcpm(), info.getCurrency(), info.getAdId(),
                            info.getSegmentId(), info.getAdType().getType()));
                }

                @Override
                public void onAdClosed(boolean isRewarded) {
                    CommonTipPopup tipPopup = tipPopupRef.get();
                    if (tipPopup != null) {
                        tipPopup.run();
                    }
                    GameUtil.callGame("AdClosed", String.format("{isRewarded: %s, adType: %s}", isRewarded, AdTypeEnum.REWARD_VIDEO.getType()));

                }
                @Override
                public void onAdError(@NonNull String code, @NonNull String msg) {
                    GameUtil.callGame("AdError", String.format("{code: \"%s\", msg: \"%s\"}", code, msg));
                }

            });
        });
    }

}
