package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a mini-program link in the app that handles it. */
object MiniAppLauncher {
    fun getInstance() = this

    fun open(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
