package unnamed

/**
 * The init parameters Flutter's initAd hands the ad library.
 */
class InitAdConfig(
    val firebaseConfig: AppInfo,
    val callConfig: AdArgs,
    val flutterConfig: CallArgs,
    val splashUIConfig: SplashUiConfig,
    val initListener: (() -> Unit)?,
    val accessPem: String,
    val umKey: String,
    val installUninstallListen: Boolean,
    val adInitStartTime: Long,
    val adInitEndTime: Long,
    val oaidStartTime: Long,
    val oaidEndTime: Long
)
