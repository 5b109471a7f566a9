/*
 * Keeps the application context and a Glide-based image loader for the ad renderers; context must
 * be set by AdCore.initialize before anything uses it.
 */
package com.hncj.android.ad.core

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide

object AdSdk {
    /** The application context, set by AdCore.initialize. */
    lateinit var context: Context

    val imageServer = ImageServer()

    /**
     * Image loading with Glide: load downloads and decodes in the calling (background) thread,
     * render shows the result.
     */
    class ImageServer {
        /** Blocks until the image is ready and throws if it fails; a null url gives null. */
        fun load(context: Context, url: String?): Any? {
            url ?: return null
            // submit().get() blocks the thread, and Glide rejects it on the main thread, so load
            // belongs on a background thread.
            return Glide.with(context).load(url).submit().get()
        }

        /** A GIF (decoded by Glide as an animated drawable) starts playing when isGif. */
        fun render(loaded: Any?, imageView: ImageView, isGif: Boolean) {
            // A result that is not a Drawable leaves the view's current image in place.
            val drawable = loaded as? Drawable ?: return
            imageView.setImageDrawable(drawable)
            if (isGif && drawable is Animatable) drawable.start()
        }
    }
}
