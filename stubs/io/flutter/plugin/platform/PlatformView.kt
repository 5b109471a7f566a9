// Stands in for the Flutter engine: native views embedded in the Flutter UI.
package io.flutter.plugin.platform

import android.content.Context
import android.view.View
import io.flutter.plugin.common.StandardMessageCodec

interface PlatformView {
    fun getView(): View?

    fun dispose()
}

abstract class PlatformViewFactory(val createArgsCodec: StandardMessageCodec?) {
    abstract fun create(context: Context?, viewId: Int, args: Any?): PlatformView
}

class PlatformViewRegistry {
    private val factories = HashMap<String, PlatformViewFactory>()

    fun registerViewFactory(viewTypeId: String, factory: PlatformViewFactory) {
        // Replaces an earlier factory for the same id, whereas the engine keeps the first and
        // returns false.
        factories[viewTypeId] = factory
    }

    /** Dart side: creates a view of [viewTypeId] with the creation params [args]. */
    fun createView(viewTypeId: String, context: Context, viewId: Int, args: Any?): PlatformView =
        factories.getValue(viewTypeId).create(context, viewId, args)
}
