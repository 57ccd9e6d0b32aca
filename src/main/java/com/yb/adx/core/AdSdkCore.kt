/*
 * Gates and dispatches ad requests from one static entry point. Each show or preload call checks
 * the channel record's ad switch and that init() has bound a core. Most types also check a
 * compliance state. Only then does the call ask the core's adLoader for a loader and call show or
 * preload on it. The channel record is cached in channelInfo and refetched, blocking the caller,
 * whenever it is absent or equals the empty placeholder. Each fresh fetch also resets the core's
 * traffic groups and restores them from DataStore. Compliance combines that record with a
 * launcher-protocol flag kept both in memory and in SharedPreferences, and init() must run before
 * any path that touches sdkCore.
 */
package com.yb.adx.core

import android.app.Activity
import android.app.Application
import android.util.Log
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import ads.callback.AdConfigManager
import ads.callback.AdEventListener
import ads.callback.AdLoadListener
import ads.callback.ComplianceConfirm
import ads.callback.DownloadListener
import ads.callback.getLoadingAd
import ads.convert.AdConvertInitializer
import channel.ChannelUtil
import com.google.gson.reflect.TypeToken
import com.qq.e.comm.managers.setting.GlobalSetting
import com.yb.adx.activity.AdSplashListeners
import com.yb.adx.bean.AdxInfo
import com.yb.adx.bean.ChannelInfoUtil
import com.yb.adx.bean.ChannelInfoVo
import com.yb.adx.bean.InitConfig
import com.yb.adx.constant.AdTypeEnum
import com.yb.adx.constant.adScope
import com.yb.adx.http.HttpCore
import com.yb.adx.util.AdLogUtil
import com.yb.adx.util.DataStoreUtil
import com.yb.adx.util.DeviceUtil
import com.yb.adx.util.SharedPreferencesUtil
import com.misano.encrypt.RSAUtil
import com.misano.lib.ktx.text.fromJson
import common.GroupSerializer
import common.InstallChecker
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import router.ServiceHub

/**
 * 广告SDK核心工具类
 *
 * 负责SDK的初始化、配置管理和广告播放接口。
 * 提供广告显示功能，包括开屏广告、激励视频广告、原生广告、插屏广告和超红广告。
 * 实现广告平台接入、渠道流量分组、合规检查等功能。
 */

object AdSdkCore {
    /**
     * 渠道信息回调接口
     * 
     * 用于在渠道信息请求完成后通知调用方渠道信息
     */
    interface ChannelInfoCallback {
        /**
         * 渠道信息回调方法
         * 
         * @param ascribeChannel 归因渠道标识
         * @param attributed 是否归因成功
         * @param compliant 是否合规
         */
        fun onResult(ascribeChannel: String, attributed: Boolean, compliant: Boolean)
    }
    
    /**
     * SDK核心实例
     */
    private lateinit var _sdkCore: SdkCore

    /**
     * SDK核心实例
     */
    val sdkCore: SdkCore
        get() = _sdkCore
    
    /**
     * 渠道信息缓存
     * 
     * 用于缓存从服务器获取的渠道信息
     */
    private var channelInfo: ChannelInfoVo? = null
    
    /**
     * 是否点击了启动协议
     * 
     * 标记用户是否已点击应用启动时的协议
     */
    private var clickedLauncherProtocol: Boolean = false

    /**
     * 显示原生广告
     * 
     * @param lifecycleOwner 生命周期持有者
     * @param activity 当前活动
     * @param parentView 父容器视图
     * @param adKey 广告位标识
     * @param adEventListener 广告事件监听器
     */
    @JvmStatic
    fun showNativeAd(
        lifecycleOwner: LifecycleOwner?,
        activity: Activity,
        parentView: ViewGroup,
        adKey: String,
        adEventListener: AdEventListener
    ) {
        // Delegates with a null load listener, so all checks and the placement lookup happen in
        // showNativeAdWithLoader.
        showNativeAdWithLoader(lifecycleOwner, activity, parentView, adKey, null, adEventListener)
    }
    
    /**
     * 显示原生广告（Placement模式）
     *
     * @param lifecycleOwner 生命周期持有者
     * @param activity 当前活动
     * @param parentView 父容器视图
     * @param adKey 广告位标识
     * @param placementId 广告位ID
     * @param adEventListener 广告事件监听器
     */
    @JvmStatic
    fun showNativeAdForPlacement(
        lifecycleOwner: LifecycleOwner?,
        activity: Activity,
        parentView: ViewGroup,
        adKey: String,
        placementId: String,
        adEventListener: AdEventListener
    ) {
        // Passes a null load listener and uses the caller's placement id as given, skipping the
        // channel-record lookup.
        showNativeAdForPlacementWithLoader(lifecycleOwner, activity, parentView, adKey, placementId, null, adEventListener)
    }
    
    /**
     * 显示原生广告（Placement模式，带加载监听器）
     *
     * @param lifecycleOwner 生命周期持有者
     * @param activity 当前活动
     * @param parentView 父容器视图
     * @param adKey 广告位标识
     * @param placementId 广告位ID
     * @param adLoadListener 广告加载监听器
     * @param adEventListener 广告事件监听器
     */
    @JvmStatic
    fun showNativeAdForPlacementWithLoader(
        lifecycleOwner: LifecycleOwner? = null,
        activity: Activity,
        parentView: ViewGroup,
        adKey: String,
        placementId: String,
        adLoadListener: AdLoadListener? = null,
        adEventListener: AdEventListener
    ) {
        // The ad switch is checked first; isAdEnabled may itself trigger a blocking channel fetch
        // through getChannelInfo.
        if (!isAdEnabled()) {
            adEventListener.onAdError("-10010", "策略广告开关关闭")
            return
        }
        // When init() has not run, the call returns after a log only and the listener receives no
        // callback at all.
        if (!isInitialized()) return
        // isRegulated is true when the launcher-protocol flag is set or the channel record reports
        // compliance; native ads are then refused with an error instead of being loaded.
        if (isRegulated()) {
            if (AdLogUtil.isEnabled) {
                Log.w("AdSdk", "合规状态下，不显示信息流广告")
            }
            adEventListener.onAdError("-10086", "合规状态，屏蔽广告")
            return
        }
        // The returned loader is shown at once, so loading and display are one step here and adKey
        // is passed only to show.
        sdkCore.adLoader.fetchNativeAd(
            lifecycleOwner, placementId, parentView, adLoadListener, adEventListener
        ).show(activity, adKey)
    }

    /**
     * 显示原生广告（带加载监听器）
     * 
     * @param lifecycleOwner 生命周期持有者
     * @param activity 当前活动
     * @param parentView 父容器视图
     * @param adKey 广告位标识
     * @param adLoadListener 广告加载监听器
     * @param adEventListener 广告事件监听器
     */
    @JvmStatic
    fun showNativeAdWithLoader(
        lifecycleOwner: LifecycleOwner? = null,
        activity: Activity,
        parentView: ViewGroup,
        adKey: String,
        adLoadListener: AdLoadListener? = null,
        adEventListener: AdEventListener
    ) {
        // Same gate order as the Placement variant: switch, then init, then compliance, each
        // stopping before any loader is created.
        if (!isAdEnabled()) {
            adEventListener.onAdError("-10010", "策略广告开关关闭")
            return
        }
        if (!isInitialized()) return
        if (isRegulated()) {
            if (AdLogUtil.isEnabled) {
                Log.w("AdSdk", "合规状态下，不显示信息流广告")
            }
            adEventListener.onAdError("-10086", "合规状态，屏蔽广告")
            return
        }
        val adType = AdTypeEnum.NATIVE_AD
        // The placement id comes from the channel record for NATIVE_AD; a null or empty id logs
        // and returns without calling either listener.
        val placementId = getPlacementId(adType).takeIf { !it.isNullOrEmpty() } ?: run {
            if (AdLogUtil.isEnabled) {
                Log.e("AdSdk", "策略信息中，" + adType + "类型的广告id未找到或为空！请检查配置")
            }
            if (AdLogUtil.isEnabled) {
                Log.e("AdSdk", "策略信息中，" + adType + "类型的广告id未找到或为空！请检查配置")
            }
            if (AdLogUtil.isEnabled) {
                Log.e("AdSdk", "策略信息中，" + adType + "类型的广告id未找到或为空！请检查配置")
            }
            return
        }
        sdkCore.adLoader.fetchNativeAd(
            lifecycleOwner, placementId, parentView, adLoadListener, adEventListener
        ).show(activity, adKey)
    }

    /**
     * 显示激励视频广告
     * 
     * @param activity 当前活动
     * @param adKey 广告位标识
     * @param adEventListener 广告事件监听器
     */
    @JvmStatic
    fun showRewardVideoAd(
        activity: Activity,
        adKey: String,
        adEventListener: AdEventListener
    ) {
        // Passes null for both the load and download listeners; the compliance handling lives in
        // showRewardVideoAdWithLoader.
        showRewardVideoAdWithLoader(activity, adKey, null, null, adEventListener)
    }
    
    /**
     * 显示激励视频广告（带加载和下载监听器）
     * 
     * 根据合规状态决定是否显示合规对话框，
     * 然后加载并展示激励视频广告。
     * 
     * @param activity 当前活动
     * @param adKey 广告位标识
     * @param adLoadListener 广告加载监听器
     * @param downloadListener 下载监听器
     * @param adEventListener 广告事件监听器
     */
    @JvmStatic
    fun showRewardVideoAdWithLoader(
        activity: Activity,
        adKey: String,
        adLoadListener: AdLoadListener? = null,
        downloadListener: DownloadListener? = null,
        adEventListener: AdEventListener
    ) {
        // Unlike native and interstitial ads, a regulated state does not block reward video; it
        // asks the user through a dialog instead.
        if (!isAdEnabled()) {
            adEventListener.onAdError("-10010", "策略广告开关关闭")
            return
        }
        // Reaching here without init() returns silently to the caller's listeners, as in the other
        // show methods.
        if (!isInitialized()) return
        // The ComplianceConfirm implementation is looked up through ServiceHub at call time, so
        // one must be registered wherever this branch can run.
        if (isRegulated()) {
            val complianceConfirm = ServiceHub
                .provider(ComplianceConfirm::class.java)
                .get()
            // 显示合规确认对话框
            complianceConfirm.showComplianceConfirmDialog(
                activity,
                {
                    adEventListener.onAdError("-10086", "合规状态，未选择继续")
                }
            ) {
                // On confirmation the ad loads with a null download listener, so the caller's
                // downloadListener only takes effect when the state is not regulated.
                loadAndShowRewardVideo(activity, null, adKey, adLoadListener, adEventListener)
            }
        } else {
            // Not regulated: the caller's download listener is passed through unchanged.
            loadAndShowRewardVideo(activity, downloadListener, adKey, adLoadListener, adEventListener)
        }
    }
    
    /**
     * 显示激励视频广告（Placement模式）
     *
     * @param activity 当前活动
     * @param adKey 广告位标识
     * @param placementId 广告位ID
     * @param adEventListener 广告事件监听器
     */
    @JvmStatic
    fun showRewardVideoAdForPlacement(
        activity: Activity,
        adKey: String,
        placementId: String,
        adEventListener: AdEventListener
    ) {
        // Passes null for both optional listeners, keeping the caller's placement id.
        showRewardVideoAdForPlacementWithLoader(activity, adKey, placementId, null, null, adEventListener)
    }
    
    /**
     * 显示激励视频广告（Placement模式，带加载和下载监听器）
     *
     * @param activity 当前活动
     * @param adKey 广告位标识
     * @param placementId 广告位ID
     * @param adLoadListener 广告加载监听器
     * @param downloadListener 下载监听器
     * @param adEventListener 广告事件监听器
     */
    @JvmStatic
    fun showRewardVideoAdForPlacementWithLoader(
        activity: Activity,
        adKey: String,
        placementId: String,
        adLoadListener: AdLoadListener? = null,
        downloadListener: DownloadListener? = null,
        adEventListener: AdEventListener
    ) {
        // Mirrors showRewardVideoAdWithLoader, except that the placement id comes from the caller
        // rather than from the channel record.
        if (!isAdEnabled()) {
            adEventListener.onAdError("-10010", "策略广告开关关闭")
            return
        }
        if (!isInitialized()) return
        if (isRegulated()) {
            val complianceConfirm = ServiceHub
                .provider(ComplianceConfirm::class.java)
                .get()
            // The first lambda runs when the user declines and reports an error; the trailing
            // lambda runs on consent and loads the ad.
            complianceConfirm.showComplianceConfirmDialog(
                activity,
                {
                    adEventListener.onAdError("-10086", "合规状态，未选择继续")
                }
            ) {
                // As in the default path, consent under regulation drops the download listener.
                loadAndShowRewardVideoForPlacement(activity, placementId, null, adKey, adLoadListener, adEventListener)
            }
        } else {
            loadAndShowRewardVideoForPlacement(activity, placementId, downloadListener, adKey, adLoadListener, adEventListener)
        }
    }
    
    /**
     * 加载并显示激励视频广告（Placement模式）
     *
     * @param activity 当前活动
     * @param placementId 广告位ID
     * @param downloadListener 下载监听器
     * @param adKey 广告位标识
     * @param loadListener 加载监听器
     * @param playListener 播放监听器
     */
    private fun loadAndShowRewardVideoForPlacement(
        activity: Activity,
        placementId: String,
        downloadListener: DownloadListener?,
        adKey: String,
        loadListener: AdLoadListener?,
        playListener: AdEventListener
    ) {
        // The loading dialog opens before the fetch starts; the wrapped listeners close it on
        // failure, on show or on error, but not on load success, so it stays visible until the ad
        // appears.
        getLoadingAd()?.showLoadingDialog(activity)
        val adType = AdTypeEnum.REWARD_VIDEO
        // Both listeners are wrapped so that the loading dialog is dismissed alongside forwarding
        // every event to the caller's listeners.
        sdkCore.adLoader.fetchAdByType(
            placementId, adType,
            object : AdLoadListener {
                // A load failure reaches the optional load listener and closes the dialog, since
                // no show event will follow.
                override fun onAdLoadFailed(errorCode: String, errorMsg: String) {
                    loadListener?.onAdLoadFailed(errorCode, errorMsg)
                    getLoadingAd()?.dismissLoading()
                }
                // Success only forwards the eCPM; the dialog is left open until onAdShown or
                // onAdError.
                override fun onAdLoadSuccess(ecpm: Number) {
                    loadListener?.onAdLoadSuccess(ecpm)
                }
            },
            object : AdEventListener {
                // The dialog is closed after the caller has been told the ad is shown.
                override fun onAdShown(adxInfo: AdxInfo) {
                    playListener.onAdShown(adxInfo)
                    getLoadingAd()?.dismissLoading()
                }
                // Errors also close the dialog, so a failed display does not leave it on screen.
                override fun onAdError(code: String, msg: String) {
                    playListener.onAdError(code, msg)
                    getLoadingAd()?.dismissLoading()
                }
                override fun onAdClicked(adxInfo: AdxInfo) {
                    playListener.onAdClicked(adxInfo)
                }
                override fun onAdRewarded() {
                    playListener.onAdRewarded()
                }
                override fun onAdClosed(mediaPlayEnd: Boolean) {
                    playListener.onAdClosed(mediaPlayEnd)
                }
            },
            downloadListener
        ).show(activity, adKey)
    }
    
    /**
     * 加载并显示激励视频广告（默认模式）
     * 
     * 内部方法，用于加载和展示激励视频广告
     */
    private fun loadAndShowRewardVideo(
        activity: Activity,
        downloadListener: DownloadListener?,
        adKey: String,
        adLoadListener: AdLoadListener?,
        adEventListener: AdEventListener
    ) {
        val adType = AdTypeEnum.REWARD_VIDEO
        // The placement lookup runs before the dialog opens, so a missing REWARD_VIDEO id returns
        // with no dialog shown and no listener callback.
        val placementId = getPlacementId(adType).takeIf { !it.isNullOrEmpty() } ?: run {
            if (AdLogUtil.isEnabled) {
                Log.e("AdSdk", "策略信息中，" + adType + "类型的广告id未找到或为空！请检查配置")
            }
            if (AdLogUtil.isEnabled) {
                Log.e("AdSdk", "策略信息中，" + adType + "类型的广告id未找到或为空！请检查配置")
            }
            if (AdLogUtil.isEnabled) {
                Log.e("AdSdk", "策略信息中，" + adType + "类型的广告id未找到或为空！请检查配置")
            }
            return
        }
        // The dialog opens only once a placement id exists; dismissal follows the same rules as
        // the Placement variant.
        getLoadingAd()?.showLoadingDialog(activity)
        sdkCore.adLoader.fetchAdByType(
            placementId, adType,
            object : AdLoadListener {
                override fun onAdLoadFailed(errorCode: String, errorMsg: String) {
                    adLoadListener?.onAdLoadFailed(errorCode, errorMsg)
                    getLoadingAd()?.dismissLoading()
                }
                override fun onAdLoadSuccess(ecpm: Number) {
                    adLoadListener?.onAdLoadSuccess(ecpm)
                }
            },
            object : AdEventListener {
                override fun onAdShown(adxInfo: AdxInfo) {
                    adEventListener.onAdShown(adxInfo)
                    getLoadingAd()?.dismissLoading()
                }
                override fun onAdError(code: String, msg: String) {
                    adEventListener.onAdError(code, msg)
                    getLoadingAd()?.dismissLoading()
                }
                override fun onAdClicked(adxInfo: AdxInfo) {
                    adEventListener.onAdClicked(adxInfo)
                }
                override fun onAdRewarded() {
                    adEventListener.onAdRewarded()
                }
                override fun onAdClosed(mediaPlayEnd: Boolean) {
                    adEventListener.onAdClosed(mediaPlayEnd)
                }
            },
            downloadListener
        ).show(activity, adKey)
    }

    /**
     * 显示开屏广告
     * 
     * 启动开屏广告界面，该方法会:
     * 1. 检查并更新启动协议点击状态
     * 2. 检查合规状态
     * 3. 设置广告监听器
     * 4. 导航到开屏广告界面
     * 
     * @param adLoadListener 广告加载监听器
     * @param adEventListener 广告事件监听器
     */
    @JvmStatic
    fun showSplashAd(adLoadListener: AdLoadListener?, adEventListener: AdEventListener) {
        // 检查启动协议点击状态
        reportForceCompliance()
        
        // reportForceCompliance runs before the switch check, so the stored protocol flag is
        // restored and reported even when ads are disabled.
        if (!isAdEnabled()) {
            adEventListener.onAdError("-10010", "策略广告开关关闭")
            return
        }
        // Without init() the splash request ends with no callback, which leaves a caller waiting
        // on onAdClosed without a signal.
        if (!isInitialized()) return
        
        // 合规状态下，不显示广告
        if (isRegulated()) {
            if (AdLogUtil.isEnabled) {
                Log.w("AdSdk", "合规状态下，不显示开屏广告")
            }
            // Under regulation the caller gets both an error and onAdClosed(true), so a launch
            // flow waiting for close can continue.
            adEventListener.onAdError("-10086", "合规状态，屏蔽广告")
            adEventListener.onAdClosed(true)
            return
        }
        
        // 检查开屏广告开关
        if (!AdConfigManager.config.splashAdEnabled) {
            if (AdLogUtil.isEnabled) {
                Log.w("AdSdk", "开屏广告开关关闭！")
            }
            // A disabled splash switch reports only onAdClosed(true), with no error.
            adEventListener.onAdClosed(true)
            return
        }
        
        // 设置监听器并导航到开屏页面
        AdSplashListeners.loadListener = adLoadListener
        // The listeners are handed over through the shared AdSplashListeners fields before the
        // route is opened, so they must be set first; a later splash call overwrites them.
        AdSplashListeners.playListener = adEventListener
        ServiceHub["adx/splash"].navigate()
    }

    /**
     * 显示超红广告
     * 
     * @param activity 当前活动
     * @param adKey 广告位标识
     * @param adEventListener 广告事件监听器
     */
    @JvmStatic
    fun showSuperRedAd(
        activity: Activity,
        adKey: String,
        adEventListener: AdEventListener
    ) {
        // Passes null for both optional listeners into showSuperRedAdWithLoader.
        showSuperRedAdWithLoader(activity, adKey, null, null, adEventListener)
    }

    /**
     * 显示超红广告（带加载和下载监听器）
     * 
     * @param activity 当前活动
     * @param adKey 广告位标识
     * @param adLoadListener 广告加载监听器
     * @param downloadListener 下载监听器
     * @param adEventListener 广告事件监听器
     */
    @JvmStatic
    fun showSuperRedAdWithLoader(
        activity: Activity,
        adKey: String,
        adLoadListener: AdLoadListener? = null,
        downloadListener: DownloadListener? = null,
        adEventListener: AdEventListener
    ) {
        // This path has no compliance check, so super red ads are fetched whatever isRegulated
        // returns.
        if (!isAdEnabled()) {
            adEventListener.onAdError("-10010", "策略广告开关关闭")
            return
        }
        if (!isInitialized()) return
        
        val adType = AdTypeEnum.SUPER_RED
        // A missing SUPER_RED id in the channel record logs and returns without notifying either
        // listener.
        val placementId = getPlacementId(adType).takeIf { !it.isNullOrEmpty() } ?: run {
            if (AdLogUtil.isEnabled) {
                Log.e("AdSdk", "策略信息中，" + adType + "类型的广告id未找到或为空！请检查配置")
            }
            if (AdLogUtil.isEnabled) {
                Log.e("AdSdk", "策略信息中，" + adType + "类型的广告id未找到或为空！请检查配置")
            }
            if (AdLogUtil.isEnabled) {
                Log.e("AdSdk", "策略信息中，" + adType + "类型的广告id未找到或为空！请检查配置")
            }
            return
        }
        
        // The dialog follows the same rule as reward video: it stays open through load success
        // until the ad is shown or errors.
        getLoadingAd()?.showLoadingDialog(activity)
        
        sdkCore.adLoader.fetchAdByType(
            placementId, adType,
            object : AdLoadListener {
                override fun onAdLoadFailed(errorCode: String, errorMsg: String) {
                    adLoadListener?.onAdLoadFailed(errorCode, errorMsg)
                    getLoadingAd()?.dismissLoading()
                }
                override fun onAdLoadSuccess(ecpm: Number) {
                    adLoadListener?.onAdLoadSuccess(ecpm)
                }
            },
            object : AdEventListener {
                override fun onAdShown(adxInfo: AdxInfo) {
                    adEventListener.onAdShown(adxInfo)
                    getLoadingAd()?.dismissLoading()
                }
                override fun onAdError(code: String, msg: String) {
                    adEventListener.onAdError(code, msg)
                    getLoadingAd()?.dismissLoading()
                }
                override fun onAdClicked(adxInfo: AdxInfo) {
                    adEventListener.onAdClicked(adxInfo)
                }
                override fun onAdRewarded() {
                    adEventListener.onAdRewarded()
                }
                override fun onAdClosed(mediaPlayEnd: Boolean) {
                    adEventListener.onAdClosed(mediaPlayEnd)
                }
            },
            downloadListener
        ).show(activity, adKey)
    }

    /**
     * 获取SDK版本号
     * 
     * @return SDK版本号字符串
     */
    @JvmStatic
    fun getSdkVersion(): String = "25-1.11.1"

    /**
     * 初始化SDK
     * 
     * 初始化SDK核心组件，包括：
     * 1. 设备信息加载
     * 2. 转化跟踪初始化
     * 3. RSA加密组件初始化
     * 4. SDK核心初始化
     * 
     * @param app 应用实例
     * @param initConfig 初始化配置
     */
    @JvmStatic
    @JvmOverloads
    suspend fun init(app: Application, initConfig: InitConfig? = null) {
        // 加载设备信息
        // Device info is loaded first, before anything else in init.
        DeviceUtil.loadDeviceInfo()
        
        // 初始化转化跟踪
        AdConvertInitializer.init(app)
        
        // 初始化RSA加密组件
        RSAUtil.addPublicKey(
            "AdSdk",
            AdConfigManager.config.rsaPublicKey
        )
        
        // 获取SDK配置
        val config = AdConfigManager.config
        
        // 输出SDK初始化日志
        if (AdLogUtil.isEnabled) {
            // These values feed only the debug log line and are computed only when logging is
            // enabled.
            val hostAppName = app.applicationInfo.loadLabel(app.packageManager)
            val sdkVersion = getSdkVersion()
            val mpAppId = config.appId
            val adAppId = config.appId
            val hostAppPackageName = app.packageName
            val versionInfo = config.appVersionInfo
            val hostAppVersion = "${versionInfo.first}-${versionInfo.second}"
            val channel = ChannelUtil.getChannel(app)
            Log.d(
                "AdSdk",
                "Adx聚合库初始化，版本：$sdkVersion, 中台AppId=$mpAppId, 广告SDK AppId=$adAppId, " +
                        "宿主应用名：$hostAppName，应用包名：$hostAppPackageName，应用版本号：$hostAppVersion, " +
                        "应用包渠道：$channel"
            )
        }
        
        // 检查是否需要禁用非必要行为
        val installId = ChannelUtil.getInstallId(app)
        // When InstallChecker.isSame reports a match for this install id and version, the two
        // GlobalSetting calls below turn off the conversion optimisation entry and app install
        // status collection before the core starts.
        val version = ChannelUtil.getInstallVersion(app)
        if (InstallChecker.isSame(installId, version)) {
            GlobalSetting.setConvOptimizeInfo(mapOf("hieib" to false))
            GlobalSetting.setEnableCollectAppInstallStatus(false)
        }
        
        // 初始化SDK核心
        _sdkCore = ServiceHub.provider(SdkCore::class.java)
            .named(config.adSdkType.typeName)
            .get()
        // _sdkCore is assigned before its init runs, so isInitialized reports true from this
        // point, even while the core's own init is still in progress.
        _sdkCore.init(app, initConfig)
    }

    /**
     * 检查广告是否启用
     * 
     * @return 如果广告启用返回true，否则返回false
     */
    @JvmStatic
    fun isAdEnabled(): Boolean = ChannelInfoUtil.isAdEnabled(getChannelInfo())

    /**
     * 检查是否已归因
     * 
     * @return 如果已归因返回true，否则返回false
     */
    @JvmStatic
    fun isAttributed(): Boolean {
        // This reads only the cached record and triggers no fetch; it is false until a record has
        // been loaded.
        return channelInfo?.let { ChannelInfoUtil.isAttributed(it) } ?: false
    }
    
    /**
     * 检查是否合规
     * 
     * 如果用户已点击启动协议，直接返回合规
     * 否则根据渠道信息判断是否合规
     * 
     * @return 如果合规返回true，否则返回false
     */
    @JvmStatic
    fun isCompliant(): Boolean {
        // The protocol flag overrides the record; otherwise a missing cache gives false, without
        // loading anything.
        return if (clickedLauncherProtocol) true else channelInfo?.let {
            ChannelInfoUtil.isCompliant(it)
        } ?: false
    }
    
    /**
     * 预加载广告
     * 
     * 对指定类型的广告进行预加载，以提高后续显示速度。
     * 合规状态下，仅预加载激励视频广告。
     * 
     * @param activity 当前活动
     * @param preloads 广告类型与加载监听器
     */
    @JvmStatic
    fun preloadAds(
        activity: ComponentActivity,
        vararg preloads: PreloadAd
    ) {
        // Preloading is skipped entirely when the switch is off or init() has not run, and no
        // listener in preloads is notified.
        if (!isAdEnabled()) return
        if (!isInitialized()) return
        // A missing placement id skips only this entry; later entries in preloads still preload.
        for (preload in preloads) {
            // isRegulated is re-evaluated for each entry. For example, preloading INTERSTITIAL
            // then REWARD_VIDEO in a regulated state logs a cancel for the first and preloads the
            // second.
            val adType = preload.adType
            val adLoadListener = preload.loadListener
            // 合规状态下，除了激励视频预加载，其他类型广告都取消预加载
            if (!isRegulated() || adType == AdTypeEnum.REWARD_VIDEO) {
                // The run block yields null and continue moves to the next entry, so one type's
                // missing id does not stop the rest.
                val adUnionId = getPlacementId(adType).takeIf { !it.isNullOrEmpty() } ?: run {
                    if (AdLogUtil.isEnabled) {
                        Log.e("AdSdk", "策略信息中，" + adType + "类型的广告id未找到或为空！请检查配置")
                    }
                    if (AdLogUtil.isEnabled) {
                        Log.e("AdSdk", "策略信息中，" + adType + "类型的广告id未找到或为空！请检查配置")
                    }
                    if (AdLogUtil.isEnabled) {
                        Log.e("AdSdk", "策略信息中，" + adType + "类型的广告id未找到或为空！请检查配置")
                    }
                    null
                } ?: continue
                // Only REWARD_VIDEO, INTERSTITIAL and NATIVE_AD are preloaded; SPLASH and
                // SUPER_RED entries match the empty else branch and do nothing.
                when (adType) {
                    AdTypeEnum.REWARD_VIDEO -> {
                        sdkCore.adLoader.fetchAdByType(
                            adUnionId, AdTypeEnum.REWARD_VIDEO,
                            adLoadListener, null, null
                        ).preload(activity)
                    }
                    AdTypeEnum.INTERSTITIAL -> {
                        sdkCore.adLoader.fetchInterstitialAd(
                            adUnionId,
                            adLoadListener, null
                        ).preload(activity)
                    }
                    AdTypeEnum.NATIVE_AD -> {
                        sdkCore.adLoader.fetchNativeAd(
                            activity, adUnionId, null,
                            adLoadListener, null
                        ).preload(activity)
                    }
                    else -> {
                    }
                }
            } else {
                // Regulated non-reward entries are only logged and their load listener is not
                // called.
                if (AdLogUtil.isEnabled) {
                    Log.w("AdSdk", "合规状态，" + adType + "类型广告预加载取消")
                }
            }
        }
    }

    /**
     * 释放资源
     * 
     * 清除缓存的渠道信息，并释放广告加载器资源
     */
    @JvmStatic
    fun release() {
        // Clearing the cache makes the next getChannelInfo call fetch again. The next line reads
        // sdkCore directly, so release must come after init().
        channelInfo = null
        sdkCore.adLoader.release()
    }

    /**
     * 设置点击启动协议状态
     * 
     * @param clicked 是否点击了启动协议
     */
    @JvmStatic
    fun setClickLauncherProtocol(clicked: Boolean) {
        // The in-memory flag makes isRegulated and isCompliant true immediately; the stored copy
        // lets reportForceCompliance restore it in a later process.
        clickedLauncherProtocol = clicked
        // Storing false also overwrites an earlier true, so a later reportForceCompliance will no
        // longer restore the flag from storage.
        SharedPreferencesUtil.putBoolean(
            "KEY_CLICK_LAUNCHER_PROTOCOL",
            clicked
        )
    }

    /**
     * 显示插屏广告
     * 
     * @param activity 当前活动
     * @param adKey 广告位标识
     * @param adLoadListener 广告加载监听器
     * @param adEventListener 广告事件监听器
     */
    @JvmStatic
    fun showInterstitialAd(
        activity: Activity,
        adKey: String,
        adLoadListener: AdLoadListener? = null,
        adEventListener: AdEventListener
    ) {
        // Same order as native ads: switch, init, then compliance; interstitials are refused
        // outright when regulated.
        if (!isAdEnabled()) {
            adEventListener.onAdError("-10010", "策略广告开关关闭")
            return
        }
        if (!isInitialized()) return
        if (isRegulated()) {
            // 合规状态下，不显示插屏广告
            if (AdLogUtil.isEnabled) {
                Log.w("AdSdk", "合规状态下，不显示插屏广告")
            }
            adEventListener.onAdError("-10086", "合规状态，屏蔽广告")
            return
        }
        
        // The INTERSTITIAL id comes from the channel record; a missing id returns without
        // notifying the listeners.
        val adType = AdTypeEnum.INTERSTITIAL
        val placementId = getPlacementId(adType).takeIf { !it.isNullOrEmpty() } ?: run {
            if (AdLogUtil.isEnabled) {
                Log.e("AdSdk", "策略信息中，" + adType + "类型的广告id未找到或为空！请检查配置")
            }
            if (AdLogUtil.isEnabled) {
                Log.e("AdSdk", "策略信息中，" + adType + "类型的广告id未找到或为空！请检查配置")
            }
            if (AdLogUtil.isEnabled) {
                Log.e("AdSdk", "策略信息中，" + adType + "类型的广告id未找到或为空！请检查配置")
            }
            return
        }
        
        // The loader is fetched and shown in one call, with adKey passed only to show.
        sdkCore.adLoader.fetchInterstitialAd(
            placementId, adLoadListener, adEventListener
        ).show(activity, adKey)
    }
    
    /**
     * 显示插屏广告（Placement模式）
     *
     * @param activity 当前活动
     * @param adKey 广告位标识
     * @param placementId 广告位ID
     * @param adLoadListener 广告加载监听器
     * @param adEventListener 广告事件监听器
     */
    @JvmStatic
    fun showInterstitialAdForPlacement(
        activity: Activity,
        adKey: String,
        placementId: String,
        adLoadListener: AdLoadListener?,
        adEventListener: AdEventListener
    ) {
        // Here the compliance check comes before the init check, so a regulated state reports an
        // error even before init() has run.
        if (!isAdEnabled()) {
            adEventListener.onAdError("-10010", "策略广告开关关闭")
            return
        }
        // A regulated state reports the same error code as the other blocked types and never
        // reaches the loader.
        if (isRegulated()) {
            if (AdLogUtil.isEnabled) {
                Log.w("AdSdk", "合规状态下，不显示开屏广告")
            }
            adEventListener.onAdError("-10086", "合规状态，屏蔽广告")
            return
        }
        
        // Only after both policy checks does a missing core stop the call, silently.
        if (!isInitialized()) return
        
        // The caller's placement id is used as given, with no empty check.
        sdkCore.adLoader.fetchInterstitialAd(
            placementId, adLoadListener, adEventListener
        ).show(activity, adKey)
    }

    /**
     * 请求渠道信息
     * 
     * 获取渠道信息并通过回调返回结果
     * 
     * @param channelInfoCallback 渠道信息回调接口
     */
    fun requestChannelInfo(channelInfoCallback: ChannelInfoCallback?) {
        // Runs on adScope and always fetches anew, even when a cached record exists, so the
        // callback reflects the latest server answer.
        adScope().launch {
            loadChannelInfo()
            channelInfoCallback?.let {
                // The three values are read after loadChannelInfo has replaced channelInfo, so
                // they describe the record just fetched; a null callback still performs the fetch.
                it.onResult(getAscribeChannel(), isAttributed(), isCompliant())
            }
        }
    }

    /**
     * 获取渠道信息
     * 
     * 如果没有缓存的渠道信息，则同步加载
     * 
     * @return 渠道信息对象
     */
    @JvmStatic
    fun getChannelInfo(): ChannelInfoVo? {
        // A copy of the cache is taken so that the placeholder check and the return work on one
        // value.
        var info = channelInfo
        // The empty placeholder counts as no record, so a failed earlier fetch is retried here on
        // the next access.
        if (info == HttpCore.emptyChannelInfo()) {
            info = null
        }
        // 缓存中没有，则同步加载
        if (info == null) {
            // The lock covers the blocking fetch. runBlocking suspends nothing: it blocks the
            // calling thread, which may be the UI thread, until HttpCore returns.
            synchronized(AdSdkCore::class) {
                // The fetched value, possibly the placeholder again, is both stored in channelInfo
                // by loadChannelInfo and returned to the caller.
                info = runBlocking {
                    loadChannelInfo()
                }
            }
        }
        return info
    }

    /**
     * 检查是否已初始化
     * 
     * @return 如果已初始化返回true，否则返回false
     */
    fun isInitialized(): Boolean {
        // This checks the lateinit backing field, so it is true as soon as init() has assigned the
        // core.
        val initialized = AdSdkCore::_sdkCore.isInitialized
        if (!initialized) {
            // SDK没有初始化
            if (AdLogUtil.isEnabled) {
                Log.e("AdSdk", "需要先调用init()才可以播放广告")
            }
        }
        return initialized
    }

    /**
     * 获取归因渠道
     * 
     * @return 归因渠道字符串
     */
    @JvmStatic
    fun getAscribeChannel(): String {
        // Reads the cache only; an empty string means no record has been loaded.
        return channelInfo?.ascribeChannel ?: ""
    }
    
    /**
     * 获取广告位ID
     * 
     * @param adType 广告类型
     * @return 广告位ID字符串
     */
    fun getPlacementId(adType: AdTypeEnum): String? {
        // Goes through getChannelInfo, so a lookup with no usable cache can block for a network
        // fetch.
        return ChannelInfoUtil.getPlacementId(getChannelInfo(), adType.type)
    }

    /**
     * 检查是否合规
     * 
     * @return 如果已点击启动协议或渠道信息显示合规，则返回true
     */
    fun isRegulated(): Boolean {
        // True also when only the stored protocol flag was restored by reportForceCompliance; with
        // the flag off, a null record is passed straight to ChannelInfoUtil.isCompliant.
        return clickedLauncherProtocol || ChannelInfoUtil.isCompliant(getChannelInfo())
    }

    /**
     * 加载渠道信息
     * 
     * 从服务器获取渠道信息，并设置流量分组
     * 
     * @return 渠道信息对象
     */
    private suspend fun loadChannelInfo(): ChannelInfoVo? {
        // The group restore below reads the placement ids from the info just fetched, so a failed
        // fetch (the empty placeholder) starts no new load and is retried on the next call.
        val result = HttpCore.fetchChannelInfo()
        // The result is cached even when it is the empty placeholder; getChannelInfo treats that
        // as absent and fetches again.
        channelInfo = result
        // Before init() there is no core whose groups could be reset; the info alone is kept.
        if (!isInitialized()) return result
        // 获取新渠道后，重置广告流量分组
        _sdkCore.reset()
        // 检查是否有需要设置的流量分组
        val adTypes = listOf(
            AdTypeEnum.REWARD_VIDEO,
            AdTypeEnum.SUPER_RED,
            AdTypeEnum.INTERSTITIAL,
            AdTypeEnum.NATIVE_AD,
            AdTypeEnum.SPLASH,
        )
        // Each listed type with a placement id and stored content gets its groups restored. For
        // example, if only REWARD_VIDEO and NATIVE_AD have saved groups, setGroups runs twice
        // after the reset.
        adTypes.forEach { adType ->
            val placementId = ChannelInfoUtil.getPlacementId(result, adType.type) ?: return@forEach
            // Group data is keyed by the placement id itself, the same key setFlowGroup writes to;
            // an empty or missing entry skips that type.
            val storedContent =
                DataStoreUtil
                    .loadString(placementId)
                    .takeIf { !it.isNullOrEmpty() }
                    ?: return@forEach
            // The stored text must parse as a list of string and integer pairs; content that
            // parses to null skips the type and leaves it with the reset state.
            val groups = storedContent.fromJson(
                object : TypeToken<List<Pair<String, Int>>>() {}
            ) ?: return@forEach
            // Restoring happens after reset, so groups saved for placements absent from the new
            // record are not reapplied.
            _sdkCore.setGroups(placementId, groups)
        }
        // Logs through isAttributed and isCompliant, which read the cache just set; isCompliant
        // can also report true because of the protocol flag.
        if (AdLogUtil.isEnabled) {
            Log.d(
                "AdSdk",
                "归因渠道：" + getAscribeChannel() +
                        "，是否归因：" + isAttributed() + "，是否合规：" + isCompliant()
            )
        }
        return result
    }

    /**
     * 检查启动协议点击状态并上报强制合规
     * 
     * 如果本地存储记录了点击启动协议，则设置clickedLauncherProtocol为true；
     * 如果已点击启动协议，则上报到服务端
     */
    fun reportForceCompliance() {
        // The stored flag is read on every call, so calling this repeatedly is harmless and each
        // call re-syncs memory from storage.
        val storedClicked = SharedPreferencesUtil.getBoolean("KEY_CLICK_LAUNCHER_PROTOCOL")
        if (AdLogUtil.isEnabled) {
            Log.d(
                "AdSdk", "是否有点击启动协议行为：$clickedLauncherProtocol" +
                        "，本地存储点击协议行为：$storedClicked"
            )
        }
        // Only a stored true changes state; a stored false leaves an in-memory true untouched.
        if (storedClicked) {
            setClickLauncherProtocol(true)
        }
        // 如果用户点击了启动协议，通知服务端
        if (clickedLauncherProtocol) {
            // The report is launched without waiting, so showSplashAd carries on at once; each
            // call while the flag is set sends another report.
            adScope().launch {
                HttpCore.reportForceCompliance()
            }
        }
    }
    
    /**
     * 设置广告分组配置
     * 
     * 为特定广告位设置流量分组配置，并存储在本地。
     * 
     * @param adType 广告类型
     * @param groupPercentages 分组百分比配置
     */
    fun setFlowGroup(adType: AdTypeEnum, groupPercentages: List<Any?>) {
        // Before init() there is no core to apply groups to, so nothing is applied or persisted.
        if (!isInitialized()) return
        // A null placement id stops here; the lookup may block on a channel fetch through
        // getChannelInfo.
        val placementId = getPlacementId(adType) ?: run {
            if (AdLogUtil.isEnabled) Log.e("AdSdk", "${adType}的placementId没找到，结束设置流量分组")
            return
        }
        if (AdLogUtil.isEnabled) Log.i("AdSdk", "${adType}的placementId：$placementId")
        // The groups take effect in the running core at once; the persisted copy below applies
        // again after the next channel fetch.
        _sdkCore.setGroups(placementId, groupPercentages)
        // loadChannelInfo reads this entry back as a list of string and integer pairs, so
        // GroupSerializer's output must parse in that shape for the groups to be restored.
        DataStoreUtil.saveString(placementId, GroupSerializer.serialize(groupPercentages))
    }
}
