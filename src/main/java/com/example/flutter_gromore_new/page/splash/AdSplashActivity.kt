package com.example.flutter_gromore_new.page.splash

import com.hncj.android.ad.core.splash.SplashAdLauncherActivity
import unnamed.GromoreAdPlugin
import unnamed.PrivacyChain

class AdSplashActivity:SplashAdLauncherActivity() {
    var privacyChain: PrivacyChain? = null

    override fun navigateToHome() {
        //跳转home
        val plugin = GromoreAdPlugin.instance?.get()
        // If the plugin instance is gone, nothing reaches Flutter, but the activity still
        // finishes.
        plugin?.workFlowSink?.success("startHome")
        finish()
    }




    override fun onStop() {
        super.onStop();
    }

    override fun onPause() {
        active = false

        super.onPause()
    }

    override fun onResume() {
        println("cqw$1111")

        // active starts true and is set false on every pause, never back to true. So a stored
        // chain is proceeded only on a resume that follows a pause, and then dropped.
        if (!active && privacyChain != null) {
            privacyChain!!.proceed(ResumeCallback.instance)
            privacyChain = null
        }
        super.onResume()
    }

    override fun onPrivacyChain(chain: PrivacyChain, agreed: Boolean) {
        // The agreed flag is ignored. Only the chain is kept, for onResume to continue.
        privacyChain = chain
    }

    private var active = true

    class ResumeCallback private constructor() : PrivacyChain.Callback {
        override fun onResult(canContinue: Boolean) {

        }
       companion object {
            val instance = ResumeCallback()
        }
    }
}
