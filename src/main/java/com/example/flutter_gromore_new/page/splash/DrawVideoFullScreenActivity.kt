/*
 * Hosts a DJXSdk drama draw widget full-screen in an activity. onPostCreate sets the layout,
 * builds the widget through loadDrawAd, then puts the widget's fragment into the container.
 * onResume and onPause forward to that fragment, and onDestroy destroys the widget. The draw
 * listener callbacks and DrawAdListener add no behaviour of their own.
 */
package com.example.flutter_gromore_new.page.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams
import com.example.flutter_gromore_new.R
import unnamed.DetailConfigArgs

class DrawVideoFullScreenActivity : AppCompatActivity() {
    private val tag:String = "cqw"
    private var widget: IDJXWidget? = null
    private var fragment: Fragment? = null

    fun loadDrawAd() {

        // Uses common unlock mode with 20 and DetailConfigArgs(2, null) in the positions
        // DramaHomeView fills from its freeSet and lockSet params.
        val detailConfig = DJXDramaDetailConfig.obtain(
            DJXDramaUnlockAdMode.MODE_COMMON,
            20,
            DetailConfigArgs(2, null)
        )

        //隐藏点赞按钮
        detailConfig.hideLikeButton(true)

        //隐藏更多按钮，分享和反馈
        detailConfig.hideMore(true)

        //隐藏收藏按钮
        detailConfig.hideFavorButton(true)

        //隐藏弹框中的广告按钮
        detailConfig.hideRewardDialog(true)
        // The widget is only stored here; onPostCreate reads its fragment right after, so this
        // call must finish first.
        widget = DJXSdk.factory().createDraw(
            DJXWidgetDrawParams.obtain()
                .adOffset(0)
                .detailConfig(detailConfig)
                .hideClose(true, null)
                .listener(object : IDJXDrawListener() {
                    override fun onDJXRequestSuccess(map: List<Map<String, Any>>?) {
                    }

                    override fun onDJXRequestFail(
                        code: Int,
                        msg: String?,
                        map: Map<String, Any>?
                    ) {
                    }



                    override fun onDJXVideoPlay(map: Map<String, Any>?) {
                    }

                    override fun onDJXVideoPause(map: Map<String, Any>?) {
                    }

                    override fun onDJXVideoContinue(map: Map<String, Any>?) {
                    }
                })
                .adListener(DrawAdListener())
        )
    }

    class DrawAdListener : IDJXAdListener()


    override fun onDestroy() {
        super.onDestroy()
        widget?.destroy()
    }

    override fun onPause() {
        super.onPause()
        // widget stays null until onPostCreate has run, so a pause or resume before then forwards
        // nothing.
        widget?.fragment?.onPause()
    }

    /**
     * The widget!! and fragment!! assertions throw if the SDK returned no widget or fragment.
     * commitAllowingStateLoss lets the replace go through even after instance state was saved.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setContentView(R.layout.C)
        loadDrawAd()
        fragment = widget!!.fragment
        supportFragmentManager.beginTransaction().replace(R.id.W6, fragment!!)
            .commitAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        widget?.fragment?.onResume()
    }
}
