/*
 * Holds the splash screen's styling as nullable strings, so any color, text, margin or icon may be
 * absent.
 */
package unnamed

class SplashUiConfig(
    val splashBackground: String?,
    val progressColor: String?,
    val progressText: String?,
    val progressTextColor: String?,
    val progressBackgroundColor: String?,
    val progressMarginBottom: String?,
    val thumbIcon: String?
)
