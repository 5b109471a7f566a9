/*
 * Pairs a bitmap compression request with a sink interface that accepts those requests one at a
 * time.
 */
package unnamed

import android.graphics.Bitmap

/**
 * How a bitmap is to be compressed: target size, format and quality (0-100).
 */
data class CompressRequest(
    val width: Int,
    val height: Int,
    val format: Bitmap.CompressFormat,
    val quality: Int
)

/**
 * Receives compression requests.
 */
interface CompressionSink {
    fun addRequest(request: CompressRequest)
}
