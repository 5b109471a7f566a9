/*
 * Builds a DramaHomeView for each Flutter platform view, passing it the held activity and
 * messenger plus the view id and the creation arguments decoded by the standard message codec.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.example.flutter_gromore_new.view.drama_home.DramaHomeView
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class DramaHomeViewFactory(
    private val messenger: BinaryMessenger, private val activity: FragmentActivity
) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    override fun create(context: Context?, viewId: Int, args: Any?): PlatformView {
        // The cast throws if args is null or not a map, so the Flutter side must always send
        // creation parameters as a map.
        val creationParams = args as Map<String, Any?>
        return DramaHomeView(
            activity, messenger, viewId, creationParams
        )
    }

}
