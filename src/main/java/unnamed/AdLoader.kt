/*
 * Loaders return an AdLoadResult instead of throwing, and a failure can report itself to the
 * backend.
 */
package unnamed

import android.app.Activity

/**
 * Loads one ad for an activity.
 */
interface AdLoader {
    suspend fun load(activity: Activity): AdLoadResult
}

sealed class AdLoadResult {
    class AdLoadSuccess(val ad: Ad) : AdLoadResult()

    class AdLoadFailure(
        val code: Int,
        val message: String?,
        val position: AdReport.AdPosition = AdReport.AdPosition.SPLASH
    ) : AdLoadResult() {
        /**
         * Sends the failure to the backend as a load-failure event of [position], with the code as
         * error code.
         */
        suspend fun report() {
            // Sent with an empty request id, platform "local" and cpm 0. position defaults to
            // SPLASH, so other formats must pass their own. A code of 404 goes out as "404".
            AdRepository.repository().reportLoadData(
                "", AdReport.EventType.LOAD_FAIL, "local", position, 0, code.toString()
            )
        }
    }
}

typealias AdLoadSuccess = AdLoadResult.AdLoadSuccess
typealias AdLoadFailure = AdLoadResult.AdLoadFailure
