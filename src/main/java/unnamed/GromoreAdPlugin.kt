/*
 * Connects Flutter to an ad SDK (AdCore, AdLoaders) and the DJXSdk short-drama SDK. onMethodCall
 * dispatches each Flutter call by name and answers through MethodChannel.Result, while ad load,
 * show, close and reward callbacks are pushed back later as ChannelEvent maps through eventSink.
 * startHomeWorkFlow stores a PrivacyChain or VipDialogChain and signals Flutter on the work-flow
 * event channel; Flutter then answers on the message channel, which resumes the stored chain. The
 * constructor must run first, since it assigns activity and the binding that both channels read,
 * and it publishes the instance through the companion's weak reference.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.djx.IDJXPrivacyController
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.example.flutter_gromore_new.page.splash.AdSplashActivity
import com.example.flutter_gromore_new.page.splash.BaseSplashActivity
import com.google.gson.Gson
import com.hncj.android.ad.core.AdCore
import com.hncj.android.ad.repository.localcache.AdConfigCache
import com.hncj.android.ad.repository.localcache.AdLocalCache
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMessageCodec
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * Serves as both the method-call handler and the stream handler for the main event channel;
 * eventSink is non-null only while Flutter listens.
 */
class GromoreAdPlugin : MethodChannel.MethodCallHandler, EventChannel.StreamHandler {
   
    private lateinit var activity: Activity
    
    private lateinit var flutterPluginBinding: FlutterPlugin.FlutterPluginBinding
    /**
     * Assigned only inside the HomeWorkFlow callbacks; a message that proceeds a chain before its
     * callback has run reads an unassigned lateinit and throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var privacyChain: PrivacyChain
    private lateinit var vipDialogChain: VipDialogChain
    private var eventSink: EventChannel.EventSink? = null
    /**
     * Readable from outside but set only by the work-flow channel's handler; it carries the
     * strings "privacy" and "vipDialog".
     */
    var workFlowSink: EventChannel.EventSink? = null
        private set
    private val tag = "cqw"
    /**
     * Set from the DJXSdk.start callback; once true, initVideo answers true without touching the
     * SDK again.
     */
    private var initialized = false
    private lateinit var messageChannel: BasicMessageChannel<Any?>
    

    constructor(
        activity: Activity,
        flutterPluginBinding: FlutterPlugin.FlutterPluginBinding
    ) {
        this.activity = activity
        this.flutterPluginBinding = flutterPluginBinding
        // Each new plugin replaces the previous companion reference; being weak, it does not keep
        // this plugin or its activity alive.
        instance = WeakReference(this)
        // Both setup calls read flutterPluginBinding, so they must follow its assignment above.
        setupMessageChannel()
        setupWorkFlowChannel()
    }




    private fun setupMessageChannel() {
        messageChannel = BasicMessageChannel<Any?>(
            flutterPluginBinding.binaryMessenger,
            "flutter_gromore_new_message",
            StandardMessageCodec()
        )

        messageChannel.setMessageHandler { message, reply ->
            Log.d(tag, "Receive Message From Flutter------>>$message")
            // Messages must be strings, since the cast throws otherwise. "receive-privacy" resumes
            // the privacy chain, "receive-splash-privacy" only records agreement in AdLocalCache,
            // and every other string resumes the VIP dialog chain.
            when (message as String) {
                "receive-privacy" -> {
                    privacyChain.proceed(
                        action = {
                        }
                    )
                }

                "receive-splash-privacy" -> {
                    AdLocalCache.privacyAgree = true
                }

                else -> {
                    // 其他消息：继续会员弹窗流程
                    vipDialogChain.proceed(
                        action = {
                        }
                    )
                }
            }
            // Replies null after any handled message so the Flutter-side send completes.
            reply.reply(null)
        }
    }


    /**
     * A null sink is ignored, leaving any earlier sink in place.
     */
    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        events?.let {
            eventSink = events // 保存事件池

            Log.i(tag, "EventChannel onListen arguments:$arguments")
        }
    }

    override fun onCancel(arguments: Any?) {
        eventSink = null
    }

    /**
     * Events are dropped while no listener is attached. ChannelEvent values are turned into maps
     * and posted on the UI thread; anything else goes out as is on the calling thread.
     */
    fun sendEvent(event: Any) {
        if (eventSink != null) {
            if (event is ChannelEvent) {
                // 转为 Map
                val map = event.toMap()
                Log.i(tag, "EventChannel addEvent event:${map}")
                // Flutter requires EventSink calls on the platform main thread; the sink is
                // rechecked inside because onCancel may clear it before the runnable runs.
                activity.runOnUiThread {
                    eventSink?.success(event.toMap())
                }
            } else {
                eventSink!!.success(event)
            }

        }

    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "initAd" -> {
                initAd(call, result)
            }
            "initVideo" -> {
                initDjxVideo(call, result)

            }
            "showSplashAd" -> {
                // Replies true as soon as the splash activity is started, not when it finishes.
                openAdSplash()
                result.success(true)
            }
            "initAdForSplash" -> {
                openBaseSplash()
                result.success(true)
            }
            "startHomeWorkFlow" -> {
                startHomeWorkFlow()
                result.success(true)
            }

            "getOAID" -> {
                result.success(AdLocalCache.oaid)
            }

            //获取sdk版本号
            "getApiVersion" -> {
                result.success(AdCore.getApiVersion())
            }

            //设置是否是会员
            "setIsMember" -> {
                // Flutter sends the flag as a string: "1" gives true, while "0", a missing value
                // or "abc" becomes 0 and gives false.
                val isMember = call.argument<String>("isMember")?.toIntOrNull() ?: 0
                AdCore.setMember(isMember == 1)
                result.success(true)
            }
            
            //获取后台添加对应的应用business id
            "getBusinessId" -> {
                result.success(AdConfigCache.businessId)
            }


            "isShowAd" -> {
                // Answers the negation of AdConfigCache.isBlack.
                if (AdConfigCache.isBlack) {
                    result.success(false)
                } else {
                    result.success(true)
                }
            }


            //全屏视频/插屏广告
            "showInterstitialAd" -> {
                showInterstitialAd(call)
                // The reply only reports whether ads are enabled; whether the ad actually loaded
                // or showed arrives later as events keyed by adUUID.
                result.success(AdCore.isAdEnabled())
            }

            //激励视频
            "showRewardVideoAd" -> {
                showRewardVideoAd(call)
                result.success(AdCore.isAdEnabled())
            }

            "requestAllDrama" -> {
                requestDramaList(call, result)
            }

            else -> {
                
            }
        }
    }
    
    /**
     * 广告基础配置
     */
    private fun initAd(call: MethodCall, result: MethodChannel.Result) {
        // Each args wrapper receives the whole MethodCall and reads its own keys; missing strings
        // become empty, and the four timing arguments arrive as strings and go through
        // toLongOrZero.
        AdCore.initialize(
            activity.application,
            InitAdConfig(
                firebaseConfig = FirebaseInitArgs(
                  call = call
                ),
                callConfig = MethodCallArgs(
                  call = call
                ),
                flutterConfig = FlutterCallArgs(
                  call = call
                ),
                splashUIConfig = SplashUiConfig(
                    splashBackground = call.argument<String>("splashBackground"),
                    progressColor = call.argument<String>("progressColor"),
                    progressText = call.argument<String>("progressText"),
                    progressTextColor = call.argument<String>("progressTextColor"),
                    progressBackgroundColor = call.argument<String>("progressBackgroundColor"),
                    progressMarginBottom = call.argument<String>("progressMarginBottom"),
                    thumbIcon = call.argument<String>("thumbIcon")
                ),
                initListener = null,
                accessPem = call.argument<String>("accessPem")  ?: "",
                umKey = call.argument<String>("umKey") ?: "",
                installUninstallListen = call.argument<Boolean>("installUninstallListen") ?: false,
                adInitStartTime = call.argument<String>("adInitStartTime").toLongOrZero(),
                adInitEndTime = call.argument<String>("adInitEndTime").toLongOrZero(),
                oaidStartTime = call.argument<String>("oaidStartTime").toLongOrZero(),
                oaidEndTime = call.argument<String>("oaidEndTime").toLongOrZero()

           )
        )
        // With initListener null there is nothing to wait for, so the call is answered right after
        // initialize returns.
        result.success(true)


    }
    
    /**
     * 短剧初始化
     */
    @SuppressLint("SuspiciousIndentation")
    private fun initDjxVideo(call: MethodCall, result: MethodChannel.Result) {
        // Repeat calls after a successful start return true at once; after a failed or pending
        // start the SDK is configured again.
        if (initialized) {
            result.success(true)
            return
        }

        val isDebug = call.argument<Boolean>("isDebug") ?: false
        val jsonName = call.argument<String>("jsonName") ?: ""
          Log.i(tag, "initNewVideo==$isDebug")
          Log.i(tag, "initNewVideo22==$jsonName")


        // newUser is always true and the privacy controller below returns fixed answers, so only
        // isDebug and jsonName come from Flutter.
        val djxSdkConfig = DJXSdkConfig.Builder()
            .debug(isDebug)
            .newUser(true) // 是否新用户
            .build()
        djxSdkConfig.setPrivacyController(object : IDJXPrivacyController() {
            override fun isOnlyICPNumber(): Boolean {
                return true
            }

            override fun isTeenagerMode(): Boolean {
                return false
            }
        })
        // The start callback is registered before init; it assigns isSuccess, so a failure leaves
        // initialized false.
        DJXSdk.start { isSuccess, msg, throwable ->
            Log.i(tag, "init result=$isSuccess")

            initialized = isSuccess
        }
        val topActivity = getActivity()
        if (topActivity == null) {
            result.success(false)
        } else {
            DJXSdk.init(topActivity.application, jsonName, djxSdkConfig)
            // Both branches reply false, so Flutter learns of success only from a later initVideo
            // call, which returns true once the start callback has set initialized.
            result.success(false)
        }




    }

    
    
    //注册视图
    fun registerPlatformViews() {
        // The feed view factory is always registered; the three drama view factories need a
        // FragmentActivity and are skipped when getActivity returns null.
        val registry = flutterPluginBinding.platformViewRegistry
        val messenger = flutterPluginBinding.binaryMessenger

        // 注册信息流视图（传入 messenger）
        registry.registerViewFactory(
            feedViewChannel,
            FeedViewFactory(messenger,this)
        )

        val fragmentActivity = getActivity()
        if (fragmentActivity != null) {
            registry.registerViewFactory(
                drawFullChannel,
                DrawFullViewFactory(messenger,fragmentActivity)
            )
            registry.registerViewFactory(
                dramaHomeChannel,
                DramaHomeViewFactory(messenger,fragmentActivity)
            )

            registry.registerViewFactory(
                dramaPlayChannel,
                DramaPlayViewFactory(messenger,fragmentActivity)
            )

        }
    }

    //短剧列表
    private fun requestDramaList(call: MethodCall, result: MethodChannel.Result) {
        // Defaults are page 1 and 20 items, with the size read from the "count" key.
        val page = call.argument<Int>("page") ?: 1

        val pageSize = call.argument<Int>("count") ?: 20
        // Failures go through result.success as maps, never result.error, so Flutter must check
        // "code": "00" means success, "-1" an unstarted SDK, anything else a DJXError code.
        if (!DJXSdk.isStartSuccess()) {
            val errorResult = mapOf(
                "code" to "-1",
                "msg" to "DJXSdk未初始化"
            )
            result.success(errorResult)
            return
        }

        // 执行SDK方法
        DJXSdk.service().requestAllDrama(
            page,
            pageSize,
            true,
            object : IDJXService.IDJXCallback<List<DJXDrama>> {
                override fun onSuccess(dramaList: List<DJXDrama>?, others: DJXOthers?) {
                    val successResult = mapOf(
                        "code" to "00",
                        "msg" to "success",
                        "data" to Gson().toJson(dramaList)
                    )
                    result.success(successResult)
                }

                override fun onError(error: DJXError) {
                    // 错误回调
                    val errorResult = mapOf(
                        "code" to error.code.toString(),
                        "msg" to (error.msg ?: "")
                    )
                    result.success(errorResult)
                }
            }
        )
    }

    //加载插屏广告
    private fun showInterstitialAd( call: MethodCall?) {
        // With ads disabled, nothing is loaded and no event is sent; the call's reply is false.
        if(AdCore.isAdEnabled()){
            // The adUUID is echoed in every event so Flutter can match events to the call that
            // asked for them; it defaults to an empty string.
            val uuid = call?.argument<String>("adUUID")?:""
            // Interstitial callbacks map to onLoaded, onShow and onClose under interstitialType,
            // each with an empty payload map.
            AdLoaders.instance.loadInterstitialAd(
                activity,
                loadSuccess = {
                    sendEvent(
                        ChannelEvent(
                            eventType = "interstitialType",
                            eventChild = "onLoaded",
                            uuid = uuid,
                            HashMap()))
                },
                showSuccess = {
                    sendEvent(
                        ChannelEvent(
                        eventType = "interstitialType",
                         eventChild = "onShow",
                        uuid = uuid,
                        HashMap()))
                },
                closeSuccess = {
                    sendEvent(
                        ChannelEvent(
                        eventType = "interstitialType",
                        eventChild = "onClose",
                         uuid = uuid,
                         HashMap()))
                }
            )
        }
    }

    //激励视频广告
    private fun showRewardVideoAd(call: MethodCall?) {
        if (AdCore.isAdEnabled()) {
            val adUUID = call?.argument<String>("adUUID")
            Log.i(tag, "11==$adUUID")

            val uuid = call?.argument<String>("adUUID") ?: ""
            // Reward ads report onShow, onReward and onInValid under rewardType; unlike
            // interstitials, no load event is sent.
            AdLoaders.instance.loadRewardAd(
                activity,
                showSuccess = {
                    sendEvent(
                        ChannelEvent(
                            eventType = "rewardType",
                            eventChild = "onShow",
                            uuid = uuid,
                            HashMap()
                        )
                    )
                },
                rewardSuccess = {
                    //广告奖励回调
                    sendEvent(
                        ChannelEvent(
                            eventType = "rewardType",
                            eventChild = "onReward",
                            uuid = uuid,
                            HashMap()
                        )
                    )
                },
                invalidAction = {
                    sendEvent(
                        ChannelEvent(
                            eventType = "rewardType",
                            eventChild = "onInValid",
                            uuid = uuid,
                            HashMap()
                        )
                    )
                }
            )

        }
    }

    
    
    /**
     * Returns null when the hosting activity is not a FragmentActivity, which skips the drama
     * views and DJXSdk init.
     */
    fun getActivity(): FragmentActivity? {
        return activity as? FragmentActivity
    }
    
    private fun setupWorkFlowChannel() {
        // A second event channel used only for the work flow; like onListen above, it ignores a
        // null sink.
        EventChannel(flutterPluginBinding.binaryMessenger, "flutter_gromore_new_event/work_flow")
            .setStreamHandler(object : EventChannel.StreamHandler {
                override fun onListen(args: Any?, events: EventChannel.EventSink?) {
                    events?.let {
                        workFlowSink = it
                    }
                }

                override fun onCancel(args: Any?) {
                    workFlowSink = null
                }
            })
    }
    
    //开屏
    private fun openBaseSplash() {
        activity.startActivity(Intent(activity, BaseSplashActivity::class.java))
    }

    //开屏
    private fun openAdSplash() {
        activity.startActivity(Intent(activity, AdSplashActivity::class.java))
    }
    
    //隐私弹窗/会员弹窗逻辑
    private fun startHomeWorkFlow() {
        // Each callback keeps the chain for the message handler to resume later, then tells
        // Flutter on the UI thread which dialog to show; privacyAgreed is not used.
        HomeWorkFlow.start(activity, object : HomeWorkFlow.Callback {
            override fun onVipDialog(chain: VipDialogChain) {
                vipDialogChain = chain
                activity.runOnUiThread {
                    workFlowSink?.success("vipDialog")
                }
            }

            override fun onPrivacy(
                chain: PrivacyChain,
                privacyAgreed: Boolean
            ) {
                this@GromoreAdPlugin.privacyChain = chain
                activity.runOnUiThread {
                    workFlowSink?.success("privacy")
                }
            }
        })
    }

    companion object {
         private var instanceRef: WeakReference<GromoreAdPlugin>? = null
    
        /**
         * Plain pass-through to instanceRef; callers must handle both a null reference and one
         * that was cleared after the plugin was collected.
         */
        var instance: WeakReference<GromoreAdPlugin>?
            get() = instanceRef
            set(value) {
                instanceRef = value
            }

        //信息流视图
        const val feedViewChannel = "plugins.com.hncj.flutter/feed_view"
        //全屏(沉浸式)视图
        const val drawFullChannel = "plugins.com.sq.flutter/draw_full_view"
        //首页
        const val dramaHomeChannel = "plugins.com.sq.flutter/drama_home_view"
        //短剧播放页面
        const val dramaPlayChannel = "plugins.com.sq.flutter/drama_play_view"
    }
}
