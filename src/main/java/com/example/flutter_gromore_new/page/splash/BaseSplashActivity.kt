package com.example.flutter_gromore_new.page.splash

import com.hncj.android.ad.core.splash.SplashAdLauncherActivity

/** The ad library's plain splash: going home just finishes it. */
class BaseSplashActivity : SplashAdLauncherActivity()
