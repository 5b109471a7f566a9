/*
 * Each position and event type carries the code sent to the backend, for example REWARD as "3" and
 * CLICK as 4.
 */
package unnamed

/**
 * The codes sent with ad reports.
 */
object AdReport {
    enum class AdPosition(val code: String) {
        SPLASH("1"), INTERSTITIAL("2"), REWARD("3"), FEED("4")
    }

    enum class EventType(val code: Int) {
        LOAD_SUCCESS(1), LOAD_FAIL(2), SHOW(3), CLICK(4)
    }
}
