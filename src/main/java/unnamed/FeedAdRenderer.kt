/*
 * Renders a feed ad into a host container. render inflates the ad layout and wires its click and
 * close handlers. On the process-wide scope it then downloads the top and main images in parallel,
 * and only after both finish does it put the view in the container and draw the images. It then
 * inflates and binds the bean's template layout. After 350 ms it reports the show, with the
 * container size, to the same AdCallback that gets clicks and closes.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.RestrictTo
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.hncj.android.ad.core.AdSdk
import com.hncj.android.ad.core.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

@RestrictTo(RestrictTo.Scope.LIBRARY)
class FeedAdRenderer(
    private val activity: Activity,
    private val adContainer: ViewGroup
) : AdRenderer<FeedAdWrapper, AdCallback> {
    /**
     * This scope belongs to the whole process, not to the activity, so the image loads keep
     * running after the activity is destroyed.
     */
    private val scope: LifecycleCoroutineScope by lazy {
        ProcessLifecycleOwner.get().lifecycleScope
    }

    /**
     * True only if the view has an Activity context and the held activity is finishing; the view's
     * own activity is never checked.
     */
    private fun isActivityFinishing(view: View): Boolean =
        view.context is Activity && activity.isFinishing

    override fun render(ad: FeedAdWrapper, renderCallback: AdCallback) {
        val adView = LayoutInflater.from(activity).inflate(R.layout.f, null)
        // The wrapper keeps a reference to the inflated view before the images are loaded.
        ad.boundView = adView
        val bean = ad.adBean
        val topImageView = adView.findViewById<ImageView>(R.id.w)
        val imageView = adView.findViewById<ImageView>(R.id.x)
        val templateContainer = adView.findViewById<FrameLayout>(R.id.C)
        val closeView = adView.findViewById<View>(R.id.z)
        adView.setOnClickListener {
            renderCallback.onAdClicked(ad)
        }

        closeView.setOnClickListener {
            CloseActionHandler.handle(activity, {
                // If the activity is finishing, nothing is cleared and onAdClosed is not called.
                if (isActivityFinishing(adContainer)) {
                    return@handle
                }
                adContainer.removeAllViews()
                renderCallback.onAdClosed(ad)
            })
        }

        scope.launch(Dispatchers.Main) {
            val topImageDeferred = scope.async(Dispatchers.IO) {
                AdSdk.imageServer.load(activity, bean.topUrl)
            }
            val imageDeferred = scope.async(Dispatchers.IO) {
                AdSdk.imageServer.load(activity, bean.url)
            }
            try {
                AdLogger.d("CJAdSdk.AdLoad.Feed", "start to download images from FeedAdBean.")
                // If either load fails, awaitAll rethrows the error and control goes to the catch
                // block, so the ad is never attached.
                val images = awaitAll(topImageDeferred, imageDeferred)
                AdLogger.d("CJAdSdk.AdLoad.Feed", "download images from FeedAdBean completed .")

                adContainer.visibility = View.VISIBLE
                adContainer.removeAllViews()
                // Detaches adView from any earlier parent, because addView throws if the child
                // already has one.
                ViewUtils.removeFromParent(adView)
                adContainer.addView(adView)

                // The gif flag is false when the URL is null.
                AdSdk.imageServer.render(images.getOrNull(0),topImageView,bean.topUrl?.contains(".gif")?:false)
                AdSdk.imageServer.render(images.getOrNull(1),imageView,bean.url?.contains(".gif")?:false)


                val layoutRes = bean.layoutRes
                val binder = FeedLayoutBinder()
                val view = binder.inflate(LayoutInflater.from(activity), layoutRes)
                binder.bind(activity,bean)
                templateContainer.addView(view)

                // Width and height are read when the delayed runnable runs, not when it is posted.
                adContainer.postDelayed(
                    {
                        renderCallback.onAdShow(
                            ad,
                            adContainer.width,
                            adContainer.height
                        )
                    },
                    350L
                )
            } catch (e : Exception) {
                // Failures are only logged and onAdShow is never called.
                AdLogger.e("CJAdSdk.AdLoad.Feed", e)
            }
        }
    }
}
