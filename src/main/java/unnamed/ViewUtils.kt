/*
 * Detaches views and lays a full-screen layer over an activity; the interstitial and reward
 * renderers show their content through showFullScreen.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

object ViewUtils {
    /**
     * A view with no parent, or whose parent is not a ViewGroup, is left as it is.
     */
    fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    /**
     * Lays [content] over the whole activity on black, with a close control at the top right that
     * removes the layer and then calls [onClose]. Returns the layer.
     */
    fun showFullScreen(activity: Activity, content: View, onClose: () -> Unit): View {
        val layer = FrameLayout(activity)
        layer.setBackgroundColor(Color.BLACK)
        // A clickable layer consumes touches, so taps do not reach the activity underneath.
        layer.isClickable = true
        layer.addView(content, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        val close = TextView(activity)
        close.text = "✕"
        close.textSize = 20f
        close.setTextColor(Color.WHITE)
        // The padding is in raw pixels and widens the tap target around the glyph.
        close.setPadding(40, 40, 40, 40)
        close.setOnClickListener {
            // The layer is removed before onClose runs, so the callbacks already see it detached.
            removeFromParent(layer)
            onClose()
        }
        layer.addView(close, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        // addContentView places the layer over the activity's existing content, and it stays there
        // until the close control removes it.
        activity.addContentView(layer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return layer
    }
}
