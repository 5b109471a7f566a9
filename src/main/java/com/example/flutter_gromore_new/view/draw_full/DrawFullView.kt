/*
 * Builds an SDK draw widget from a drama-detail config and the titleTopMargin creation param, and
 * places its fragment in the activity as a Flutter platform view. The fragment starts with
 * userVisibleHint false. Flutter turns it on with onResume and off with onPause, sent over the
 * per-view method channel. Playback events go back to Flutter as status maps on that same channel.
 * dispose releases the observer, the fragment and the widget.
 */
package com.example.flutter_gromore_new.view.draw_full

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams
import com.example.flutter_gromore_new.R
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView
import unnamed.DetailConfigArgs
import java.util.HashMap

class DrawFullView(
    val activity: FragmentActivity,
    messenger: BinaryMessenger,
    viewId: Int,
    val params: Map<String, Any?>
) : PlatformView, LifecycleEventObserver {

    private val channel: MethodChannel
    private var widget: IDJXWidget? = null

    private val tag = "DrawFullView"

    private val view: View


    init {
        view = activity.layoutInflater.inflate(R.layout.C2, null)
        channel =
            MethodChannel(messenger, "plugins.com.sq.flutter/draw_full_view_" + viewId)

        createDrawWidget()
        widget?.fragment?.let {
            activity.supportFragmentManager.beginTransaction().replace(R.id.w7, it).commit()
            // Set right after scheduling the commit, so the fragment starts as not visible. Unlike
            // DramaPlayView, the player waits for an explicit onResume from Flutter.
            it.userVisibleHint = false

        }
        activity.lifecycle.addObserver(this)

        // Only onResume and onPause are handled; any other method name is answered with
        // notImplemented.
        channel.setMethodCallHandler { call, result ->
            when (call.method) {
                "onResume" -> {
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


    private fun createDrawWidget() {
        // 从参数中提取相关属性
        val titleTopMargin = params["titleTopMargin"]?.toString()?.toFloatOrNull() ?: 0f

        // 创建配置对象
        val detailConfig = DJXDramaDetailConfig.obtain(
            DJXDramaUnlockAdMode.MODE_COMMON,
            20,
            DetailConfigArgs(2, null)
        )
        detailConfig.hideLikeButton(true)
        detailConfig.hideMore(true)
        detailConfig.hideFavorButton(true)
        detailConfig.hideRewardDialog(true)

        // Only continue, pause and play are forwarded, each as a map holding just status. All
        // other callbacks keep the base IDJXDrawListener behavior.
        val listener: IDJXDrawListener = object : IDJXDrawListener() {
            override fun onDJXVideoContinue(data: Map<String, Any>?) {
                super.onDJXVideoContinue(data)
                val map: MutableMap<String, Any?> = HashMap()
                map["status"] = "continue"
                channel.invokeMethod("onDPVideoStatus2Flutter", map)
            }

            override fun onDJXVideoPause(data: Map<String, Any>?) {
                super.onDJXVideoPause(data)
                val map: MutableMap<String, Any?> = HashMap()
                map["status"] = "pause"
                channel.invokeMethod("onDPVideoStatus2Flutter", map)
            }

            override fun onDJXVideoPlay(data: Map<String, Any>?) {
                super.onDJXVideoPlay(data)
                val map: MutableMap<String, Any?> = HashMap()
                map["status"] = "play"
                channel.invokeMethod("onDPVideoStatus2Flutter", map)
            }
        }

        // 创建 DJXWidgetDrawParams 参数
        val drawParams = DJXWidgetDrawParams.obtain()
            .adOffset(0) // 设置广告偏移
            .detailConfig(detailConfig) // 设置详细配置
            .hideChannelName(true) // 隐藏频道名称
            .hideLikeButton(true) // 隐藏点赞按钮
            .hideFavorButton(true) // 隐藏收藏按钮
            .titleTopMargin(titleTopMargin.toInt()) // 设置标题顶部外边距
            .hideClose(true, null) // 隐藏关闭按钮
            .listener(listener) // 设置监听器
            .adListener(DrawFullAdListener()) // 设置广告监听器

        // 创建 widget
        widget = DJXSdk.factory().createDraw(drawParams)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    }

    override fun dispose() {
        // Releases the observer, the fragment and the SDK widget when Flutter disposes the view.
        activity.lifecycle.removeObserver(this)
        // Removal uses commitAllowingStateLoss so dispose still works after the activity has saved
        // its state.
        widget?.fragment?.let { activity.supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
        widget?.destroy()
    }

    override fun getView(): View {
        return view
    }


}
