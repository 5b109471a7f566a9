/*
 * Hands a URL to any app that can view it, through an implicit ACTION_VIEW intent.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a mini-program link in the app that handles it; with no such app, nothing happens. */
object MiniAppLauncher {
    /**
     * Returns the object itself, so every call gives the same instance.
     */
    fun getInstance() = this

    fun open(context: Context, url: String) {
        // Catches only ActivityNotFoundException; any other failure from startActivity still
        // propagates.
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
        }
    }
}
