/*
 * Routes an ad click by jump type: "1" opens the URL in the in-app web activity, "2" passes it to
 * the mini-program launcher, "3" opens a quick-app deep link, and any other type does nothing.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.hncj.android.ad.activity.AdWebViewActivity

object JumpRouter {
    /**
     * 处理包括内置网页、小程序、快应用的跳转逻辑
     */
    fun handleJump(context: Context, jumpType: String, jumpUrl: String) {
        when (jumpType) {
            "1" -> {
                AdWebViewActivity.start(context, jumpUrl)
            }
            "2" -> {
                MiniAppLauncher.getInstance().open(context, jumpUrl)
            }
            "3" -> {
                val deepLink = "hap://app/" + jumpUrl
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setData(Uri.parse(deepLink))
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No app on the device handles quick-app links: the jump is ignored.
                }
            }
        }
    }
}
