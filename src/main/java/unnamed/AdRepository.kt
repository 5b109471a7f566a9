/*
 * Declares every backend request the library makes and hands out implementations. AdCore's
 * start-up sync, the loaders and the loop-play config all go through it, and results come back as
 * LoadResult.
 */
package unnamed

import com.hncj.android.ad.repository.model.AdConfigBean
import com.hncj.android.ad.repository.model.AdLoopPlayBean
import com.hncj.android.ad.repository.model.BlackBean
import com.hncj.android.ad.repository.model.FeedBean
import com.hncj.android.ad.repository.model.InsertBean
import com.hncj.android.ad.repository.model.ReportBehaviorBean
import com.hncj.android.ad.repository.model.SplashBean
import com.hncj.android.ad.repository.model.VideoBean
import kotlinx.coroutines.flow.Flow

interface AdRepositoryContract {
    /**
     * AdCore.initialize collects this flow to the end before making its next request.
     */
    fun fetchAdConfig(oaid: String): Flow<LoadResult<AdConfigBean>>
    fun fetchAdConfigByLocalOaid(): Flow<LoadResult<AdConfigBean>>
    /**
     * Its AdLoopPlayBean sets how often the local splash loads.
     */
    suspend fun getAdLoopPlayConfig(): LoadResult<AdLoopPlayBean>
    suspend fun reportAccessCpm(): LoadResult<*>
    suspend fun getRandomSplash(): LoadResult<SplashBean>
    suspend fun getRandomFeed(): LoadResult<FeedBean>
    suspend fun reportCpm(platformId: String, cpm: Int, position: AdReport.AdPosition): LoadResult<*>
    suspend fun reportDeviceInfo(): LoadResult<*>
    /**
     * Reports one ad event; AdLoadFailure.report sends an empty requestId, platform "local" and
     * cpm 0.
     */
    suspend fun reportLoadData(
        requestId: String,
        eventType: AdReport.EventType,
        platformId: String,
        position: AdReport.AdPosition,
        cpm: Int,
        errorCode: String,
    ): LoadResult<*>
    suspend fun getBlackInfo(): LoadResult<BlackBean>
    /**
     * Its ReportBehaviorBean carries reActiveInterval for the re-active report.
     */
    suspend fun reportLaunch(oaid: String): LoadResult<ReportBehaviorBean>
    suspend fun getRandomInsert(): LoadResult<InsertBean>
    suspend fun getFeed(id: String): LoadResult<FeedBean>
    suspend fun getInsert(id: String): LoadResult<InsertBean>
    suspend fun reportActive(): LoadResult<*>
    suspend fun reportReActive(): LoadResult<*>
    suspend fun getRandomVideo(): LoadResult<VideoBean>
}

object AdRepository {
    /**
     * A new repository each time, so it uses NetworkClient's current base URL.
     */
    fun repository(): AdRepositoryContract = AdRepositoryImpl()
}
