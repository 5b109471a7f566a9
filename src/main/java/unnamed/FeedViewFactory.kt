/*
 * Provides the platform view that hosts a feed ad inside Flutter. The factory reads the ad UUID
 * from the creation params and builds a FeedView. The view launches a main-dispatcher coroutine
 * that loads one ad through LocalFeedLoader, renders it into its FrameLayout, and forwards each
 * callback to Dart as a feedType event tagged with that UUID. It keeps the loaded ad so that
 * dispose can destroy it and clear the container.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.hncj.android.ad.core.AdCore
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Creates [FeedView]s; the creation params carry the "adUUID" echoed in the view's events.
 */
class FeedViewFactory(
    messenger: BinaryMessenger,
    private val plugin: GromoreAdPlugin
) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    override fun create(context: Context?, viewId: Int, args: Any?): PlatformView {
        // Missing or non-map args give an empty UUID instead of failing, and the events then carry
        // an empty uuid.
        val uuid = (args as? Map<*, *>)?.get("adUUID")?.toString() ?: ""
        // Falls back to the plugin's activity when context is not an Activity, and the !! throws
        // if the plugin has no activity either.
        return FeedView(context as? Activity ?: plugin.getActivity()!!, plugin, uuid)
    }
}

/**
 * A container that loads a feed ad from the backend and renders it with FeedAdRenderer; its
 * load, show (with the size), click and close reach Dart as "feedType" events. With ads off
 * (AdCore.isAdEnabled) it stays empty.
 */
class FeedView(activity: Activity, private val plugin: GromoreAdPlugin, private val uuid: String) :
    PlatformView {
    private val container = FrameLayout(activity)
    /**
     * Set only by the load callback, so it stays null if loading fails or has not finished, and
     * dispose then has no ad to destroy.
     */
    private var ad: FeedAd? = null

    init {
        // The coroutine runs on Dispatchers.Main, so the callbacks below touch the views and the
        // ad field on the main thread.
        if (AdCore.isAdEnabled()) ProcessLifecycleScopeProvider().launch(Dispatchers.Main) {
            loadFeedAdRoutine(
                LocalFeedLoader(),
                activity,
                { ad = it; send(AdEventNames.ON_LOADED) },
                FeedAdRenderer(activity, container),
                object : AdCallback {
                    // Passes the rendered width and height to Dart as entries of the event's data
                    // map.
                    override fun onAdShow(ad: Ad, width: Int, height: Int) =
                        send(AdEventNames.ON_SHOW, hashMapOf("width" to width, "height" to height))

                    // The click child is a literal string, while the other children come from
                    // AdEventNames.
                    override fun onAdClicked(ad: Ad) = send("onClick")

                    override fun onAdClosed(ad: Ad) = send(AdEventNames.ON_CLOSE)
                },
                EmptyAction
            )
        }
    }

    /**
     * Each call sends a new map, and the default is an empty one, so events without extras still
     * carry a data entry.
     */
    private fun send(child: String, data: HashMap<String, Any?> = HashMap()) =
        plugin.sendEvent(ChannelEvent("feedType", child, uuid, data))

    override fun getView(): View = container

    override fun dispose() {
        // Destroys the ad before clearing the container; with no ad loaded only the views are
        // removed.
        ad?.destroy()
        container.removeAllViews()
    }
}
