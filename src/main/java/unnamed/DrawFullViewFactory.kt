/*
 * Builds Flutter platform views for the draw-full ad: each create call casts the creation
 * arguments to a string-keyed map and builds a DrawFullView with the activity and messenger held
 * since construction.
 */
package unnamed

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.example.flutter_gromore_new.view.draw_full.DrawFullView

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class DrawFullViewFactory(private val messenger: BinaryMessenger,private val activity: FragmentActivity) : PlatformViewFactory(
    StandardMessageCodec.INSTANCE) {

    override fun create(context: Context?, viewId: Int, args: Any?): PlatformView {

        // The cast throws if Flutter sends null or anything other than a map.
        @Suppress("UNCHECKED_CAST")
        val creationParams = args as Map<String, Any?>
        // The view gets the held activity; the context argument is ignored.
        return DrawFullView(activity,messenger, viewId, creationParams)
    }

}
