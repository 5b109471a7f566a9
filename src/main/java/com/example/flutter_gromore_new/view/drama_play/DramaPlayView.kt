/*
 * Hosts the SDK's drama-detail player inside a Flutter platform view. The constructor calls
 * loadDrama to read the creation params and build the widget. It then attaches the widget's
 * fragment to the activity and opens a method channel and an event channel, each named with the
 * view id as suffix. Flutter drives the player over the method channel: episode index and
 * visibility through onResume and onPause. The widget's playback listener reports status back on
 * that same channel. dispose releases the lifecycle observer, the fragment and the widget, in that
 * order.
 */
package com.example.flutter_gromore_new.view.drama_play

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.example.flutter_gromore_new.R
import com.google.gson.Gson
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView
import unnamed.DetailConfigArgs
import java.util.HashMap

/**
 * One instance serves one platform view id. The activity must be a FragmentActivity because the
 * player is delivered as a fragment that is added through its supportFragmentManager.
 */
class DramaPlayView(
    val activity: FragmentActivity,
    messenger: BinaryMessenger,
    id: Int,
    params: Map<String, Any>
) : PlatformView, LifecycleEventObserver {

    private val channel: MethodChannel
    /**
     * Stays null until loadDrama assigns it. Every use is null-safe, so if no widget exists the
     * channel calls still answer, and getCurrentDramaIndex2App returns 1.
     */
    private var widget: IDJXWidget? = null

    private val view: View
    private val viewTitle: String = "短剧播放"

    private var eventSink: EventChannel.EventSink? = null
    private var dramaListener: IDJXDramaListener? = null
    private val gson = Gson()

    /**
     * Starts at 9999 and is replaced when Flutter sends setCurrentUnlockedIndex2App.
     */
    var currentUnlockedIndex: Int = 9999


    init {

        view = activity.layoutInflater.inflate(R.layout.B2, null)
        channel =
            MethodChannel(messenger, "plugins.com.sq.flutter/drama_play_view_" + id)

    // Must run before the fragment transaction below, because loadDrama is what assigns widget; if
    // no fragment results, nothing is attached.
    loadDrama(params)
    widget?.fragment?.let {
        // commit() is asynchronous, so the fragment is attached on a later main-thread pass, not
        // while this constructor runs.
        activity.supportFragmentManager.beginTransaction().replace(R.id.y7, it).commit()
    }
    // Paired with removeObserver in dispose; the activity lifecycle would otherwise keep a
    // reference to this view.
    activity.lifecycle.addObserver(this)
    //设置事件回调
    EventChannel(messenger, "plugins.com.sq.flutter/drama_play_view_event_" + id).setStreamHandler(object : EventChannel.StreamHandler {
        override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
            // The sink is only held between onListen and onCancel; onCancel resets it to null.
            eventSink = events
        }

        override fun onCancel(arguments: Any?) {
            eventSink    = null
        }
    })

        channel.setMethodCallHandler { call, result ->
            when (call.method) {

                "setCurrentUnlockedIndex2App" -> {
                    // If the argument is absent the index becomes 1, not the initial 9999.
                    currentUnlockedIndex = call.argument("currentUnlockedIndex") ?: 1
                    result.success(true)
                }

                "setCurrentDramaIndex2App" -> {
                    val currentDramaIndex: Int = call.argument("index") ?: 1
                    // Moves the player to the given episode, defaulting to 1. Success is reported
                    // even when there is no widget.
                    widget?.setCurrentDramaIndex(currentDramaIndex)
                    result.success(true)
                }


                "unLockedDrama2App" -> {
                    // 不做处理，也不回复结果
                }

                "getCurrentDramaIndex2App" -> {
                    result.success(widget?.currentDramaIndex ?: 1)
                }

                "onResume" -> {
                    // Visibility from Flutter is applied by setting userVisibleHint on the player
                    // fragment, so the player can tell whether it is shown.
                    widget?.fragment?.userVisibleHint = true
                    result.success(true)
                }

                "onPause" -> {
                    widget?.fragment?.userVisibleHint = false
                    result.success(true)
                }


                else -> {
                    result.notImplemented()
                }
            }
        }
    }

    /**
     * Parses creation params leniently: each value goes through toString and a nullable parse, so
     * absent or malformed entries fall back to defaults instead of throwing. For example, {"id":
     * "42", "current": "x"} gives dramaId 42 and startIndex 1.
     */
    private fun loadDrama(params: Map<String, Any>) {
        // 过滤掉空键
        val cleanedParams = params.filterKeys { it.isNotEmpty() }.toMutableMap()

        val dramaId = cleanedParams["id"]?.toString()?.toLongOrNull() ?: 1L

        val startIndex = cleanedParams["current"]?.toString()?.toIntOrNull() ?: 1
        val bottomMargin = cleanedParams["bottomOffset"]?.toString()?.toIntOrNull()  ?: 0

        val detailConfig = DJXDramaDetailConfig.obtain(
            DJXDramaUnlockAdMode.MODE_COMMON,
            20,
            DetailConfigArgs(2, null)
        )
        // The like, more, back, favor and reward-dialog controls are all hidden; the bottom offset
        // defaults to 0 when bottomOffset is missing.
        detailConfig.hideLikeButton(true)
        detailConfig.hideMore(true)
        detailConfig.hideBack(true, null)
        detailConfig.hideFavorButton(true)
        detailConfig.hideRewardDialog(true)
        detailConfig.setBottomOffset(bottomMargin)

        // 尝试将 scriptTipsTopMargin 转换为 Int
        detailConfig.setScriptTipsTopMargin(
            cleanedParams["scriptTipsTopMargin"]?.toString()?.toIntOrNull()  ?: 0
        )

        // Each callback calls super first, then sends Flutter a fresh map with a status string
        // through onDPVideoStatus2Flutter on the method channel.
        val listener: IDJXDramaListener = object : IDJXDramaListener() {
            override fun onDJXVideoCompletion(data: Map<String, Any>?) {
                super.onDJXVideoCompletion(data)
                val map: MutableMap<String, Any?> = HashMap()
                map["status"] = "complete"
                channel.invokeMethod("onDPVideoStatus2Flutter", map)
            }

            override fun onDJXVideoContinue(data: Map<String, Any>?) {
                super.onDJXVideoContinue(data)
                val map: MutableMap<String, Any?> = HashMap()
                map["status"] = "continue"
                channel.invokeMethod("onDPVideoStatus2Flutter", map)
            }

            override fun onDJXVideoOver(data: Map<String, Any>?) {
                super.onDJXVideoOver(data)
                val map: MutableMap<String, Any?> = HashMap()
                map["status"] = "over"
                channel.invokeMethod("onDPVideoStatus2Flutter", map)
            }

            override fun onDJXVideoPause(data: Map<String, Any>?) {
                super.onDJXVideoPause(data)
                val map: MutableMap<String, Any?> = HashMap()
                map["status"] = "pause"
                channel.invokeMethod("onDPVideoStatus2Flutter", map)
            }

            override fun onDJXVideoPlay(data: MutableMap<String, Any>?) {
                super.onDJXVideoPlay(data)
                // Writes status into the SDK's own data map, then copies its index. If data or its
                // index entry is null, 1 is sent instead.
                data?.set("status", "play")

                val map: MutableMap<String, Any?> = HashMap()
                map["index"] = data?.get("index") ?: 1 // 默认值为 1
                map["status"] = "play"

                // 转换为 JSON 字符串
                gson.toJson(map)
                channel.invokeMethod("onDPVideoStatus2Flutter", map)
            }
        }

        val detailParams: DJXWidgetDramaDetailParams =
            DJXWidgetDramaDetailParams.obtain(dramaId, startIndex, detailConfig.listener(listener))
        // Assigns the field the constructor reads right after this method returns.
        widget = DJXSdk.factory().createDramaDetail(detailParams)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    }



    override fun dispose() {
        // Releases the observer, the fragment and the SDK widget when Flutter disposes the view.
        activity.lifecycle.removeObserver(this)
        // commitAllowingStateLoss lets the removal go ahead even after the activity has saved its
        // state, where a plain commit would throw.
        widget?.fragment?.let { activity.supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
        // The widget is destroyed only after its fragment has been scheduled for removal.
        widget?.destroy()
    }

    override fun getView(): View {
        return view
    }


}
