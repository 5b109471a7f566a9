/*
 * A Flutter platform-view factory that builds DramaPlayView instances from Dart creation params
 * decoded with the standard message codec.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.example.flutter_gromore_new.view.drama_play.DramaPlayView
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class DramaPlayViewFactory(
    private val messenger: BinaryMessenger, private val activity: FragmentActivity
) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {

    /**
     * Ignores the context Flutter passes and hands the view the FragmentActivity given at
     * construction.
     */
    override fun create(context: Context?, viewId: Int, args: Any?): PlatformView {
        // The cast throws when args is null or is not a map, so Dart must always send creation
        // params.
        @Suppress("UNCHECKED_CAST")
        val creationParams = args as Map<String, Any>
        return DramaPlayView(activity, messenger, viewId, creationParams)
    }
}
