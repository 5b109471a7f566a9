/*
 * Extension that queues one CompressRequest on a CompressionSink; the defaults are 612x816 JPEG at
 * quality 80.
 */
package unnamed

import android.graphics.Bitmap

fun CompressionSink.compressTo (
    width: Int = 612,
    height: Int = 816,
    format : Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    quality: Int = 80
) {
    addRequest(CompressRequest(width,height,format, quality))
}
