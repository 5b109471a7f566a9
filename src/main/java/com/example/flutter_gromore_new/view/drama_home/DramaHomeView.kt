/*
 * Flutter platform view that shows the DJXSdk drama home widget inside a native container view.
 * The constructor inflates the container and builds the widget from the freeSet and lockSet
 * params. It commits the widget's fragment into the host activity with userVisibleHint set to
 * false and registers as a lifecycle observer. It also opens a per-view method channel whose
 * onPause and onResume calls switch that hint. dispose undoes this: it removes the observer,
 * removes the fragment and destroys the widget.
 */
package com.example.flutter_gromore_new.view.drama_home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams
import com.example.flutter_gromore_new.R
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView
import unnamed.DetailConfigArgs

class DramaHomeView(
    val activity: FragmentActivity,
    messenger: BinaryMessenger,
    viewId: Int,
    val params: Map<String, Any?>
) :
    PlatformView, LifecycleEventObserver {
    private var widget: IDJXWidget? = null
    private val title: String
    private val mContainer: View

    init {
        title = "短剧"
        mContainer = activity.getLayoutInflater().inflate(R.layout.A2, null)
        // A missing key becomes "0" and then 0. A non-numeric value such as "abc" fails
        // toIntOrNull and falls back to 2, and "5" gives 5.
        loadDramaHome((params["freeSet"]?.toString() ?: "0").toIntOrNull() ?: 2, (params["lockSet"]?.toString() ?: "0").toIntOrNull() ?: 2)
        if (widget != null) {
            val fragment = widget!!.fragment
            if (fragment != null) {
                activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.x7, fragment).commit()
                // The fragment starts marked invisible until Flutter sends onResume over the
                // channel.
                fragment.userVisibleHint = false
            }
        }
        activity.getLifecycle().addObserver(this)
        // Appending viewId gives each view instance its own channel, so several views do not share
        // handlers.
        MethodChannel(
            messenger,
            "plugins.com.sq.flutter/draw_full_view_" + viewId
        )
            .setMethodCallHandler { call, result ->
                if (call.method == "onPause") {
                    widgetFragment?.userVisibleHint = false
                    result.success(true)
                } else if (call.method == "onResume") {
                    widgetFragment?.userVisibleHint = true
                    result.success(true)
                } else result.notImplemented()
            }
    }

    fun loadDramaHome(freeSet:Int,lockSet:Int) {
        // lockSet goes into DetailConfigArgs, while freeSet is the second obtain argument under
        // common unlock mode.
        val args = DetailConfigArgs(lockSet, null)
        val detailConfig =
            DJXDramaDetailConfig.obtain(DJXDramaUnlockAdMode.MODE_COMMON,  freeSet, args)

        //隐藏点赞按钮
        detailConfig.hideLikeButton(true)

        //隐藏更多按钮，分享和反馈
        detailConfig.hideMore(true)

        //隐藏收藏按钮
        detailConfig.hideFavorButton(true)

        widget = DJXSdk.factory().createDramaHome(
            DJXWidgetDramaHomeParams.obtain(detailConfig)
                .listener(DramaHomeListener())
                .showBackBtn(false)
                .showPageTitle(false)
        )
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    }

    /**
     * Read on each call, so channel calls after dispose still reach whatever fragment the
     * destroyed widget reports.
     */
    private val widgetFragment: Fragment?
        get() = if (widget != null) widget!!.fragment else null

    override fun getView(): View {
        return mContainer
    }

    override fun dispose() {
        activity.getLifecycle().removeObserver(this)
        // commitAllowingStateLoss lets removal proceed even if the activity has already saved its
        // state.
        widgetFragment?.let { activity.getSupportFragmentManager().beginTransaction().remove(it).commitAllowingStateLoss() }
        if (widget != null) {
            widget!!.destroy()
        }
    }

    class DramaHomeListener : IDJXDramaHomeListener() {
        override fun onItemClick(drama: DJXDrama?, map: Map<String?, Any?>?) {
            super.onItemClick(drama, map)
            if (drama == null) return
            if (map == null) return
        }
    }
}
