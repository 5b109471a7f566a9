/*
 * Wraps another drawable and, after drawing it, strokes a yellow 8-pixel rectangle outline on top
 * of it.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper

class HighlightDrawable(drawable: Drawable?) : DrawableWrapper(drawable) {
    @JvmField
    val paint = Paint()
    init {
        paint.color = Color.YELLOW
        paint.strokeWidth = 8F
        paint.style = Paint.Style.STROKE
    }
    override fun draw(canvas: Canvas) {
        drawable?.draw(canvas)
        // Sizes the outline to the canvas rather than getBounds(), and half of the centered stroke
        // falls outside the edges.
        canvas.drawRect(Rect(0, 0, canvas.width, canvas.height), paint)
    }
}
