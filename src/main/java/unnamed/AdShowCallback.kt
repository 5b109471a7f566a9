/*
 * Every method has a default, so an implementer overrides only the events it needs, in either the
 * event form or its -ed form.
 */
package unnamed

/**
 * Hears that an ad was shown, clicked or dismissed; onShow leads to onShown and onClick to
 * onClicked.
 */
interface AdShowCallback {
    fun onShow(ad: Ad) = onShown(ad)

    fun onShown(ad: Ad) {}

    fun onClick(ad: Ad) = onClicked(ad)

    fun onClicked(ad: Ad) {}

    fun onDismissed(ad: Ad) {}
}
