/*
 * Sends ad requests through a lazily built Retrofit service and returns each result as a
 * LoadResult. The two config fetches return it in a Flow, and every other call is a suspend call.
 * Requests are built from the AdLocalCache and AdConfigCache values and from device readings:
 * root, adb, SIM, VPN, proxy and battery charging state. Several calls write back into those
 * caches on success or call save() on the response data. Later requests then read what earlier
 * successful calls stored, such as sysInfoReported or isBlack.
 */
package unnamed

import androidx.annotation.RestrictTo
import com.hncj.android.ad.core.AdSdk
import com.hncj.android.ad.repository.localcache.AdConfigCache
import com.hncj.android.ad.repository.localcache.AdLocalCache
import com.hncj.android.ad.repository.model.AdConfigBean
import com.hncj.android.ad.repository.model.AdLoopPlayBean
import com.hncj.android.ad.repository.model.BlackBean
import com.hncj.android.ad.repository.model.FeedBean
import com.hncj.android.ad.repository.model.InsertBean
import com.hncj.android.ad.repository.model.ReportBehaviorBean
import com.hncj.android.ad.repository.model.SplashBean
import com.hncj.android.ad.repository.model.VideoBean
import com.hncj.android.sysinfo.CpuDataNativeProvider
import kotlinx.coroutines.flow.Flow

/**
 * Each override passes ApiCaller a request block and, for some calls, an onSuccess callback that
 * runs only when that call succeeds.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class AdRepositoryImpl : AdRepositoryContract {

    /**
     * Created on first use, so building the repository does not touch NetworkClient.retrofit. The
     * default lazy mode is synchronized, so concurrent first calls share one service instance.
     */
    private val adService: AdService by lazy {
        NetworkClient.retrofit.create(AdService::class.java)
    }

    /**
     * Uses the caller's oaid and the V5 endpoint. The parameter map is built inside the block, so
     * device readings are taken each time ApiCaller runs it, not when the Flow is created.
     */
    override fun fetchAdConfig(oaid: String): Flow<LoadResult<AdConfigBean>> =
        ApiCaller.flowRaw(
            block = {
                val params = buildMap<String, Any> {
                    put("oaid", oaid)
                    put("businessId", AdConfigCache.businessId)
                    put("cpuName", CpuDataNativeProvider.getCpuName())
                    put("isRooted", DeviceEnvChecker.isRooted())
                    // The battery state is read once, so isCharging and chargingType come from the
                    // same reading.
                    val charging = BatteryHelper.getBatteryStatus(AdSdk.context)
                    put("isCharging", charging.isCharging)
                    // Only chargingType is turned into a string. The other values go into the map
                    // as they are, so how they are encoded depends on AdService.
                    put("chargingType", charging.chargingType.toString())
                    put("adbEnabled", DeviceEnvChecker.isAdbEnabled(AdSdk.context))
                    put("hasSimCard", DeviceEnvChecker.hasSimCard(AdSdk.context))
                    put("hasVpn", DeviceEnvChecker.hasVpn(AdSdk.context))
                    put("hasProxy", DeviceEnvChecker.hasProxy(AdSdk.context))
                }
                adService.getAdSwitchV5(params)
            },
            onSuccess = { response -> response.data.save() }
        )

    /**
     * Sends the same field set as fetchAdConfig, but takes oaid from AdLocalCache and calls the V4
     * endpoint. A change to one field list should be mirrored in the other.
     */
    override fun fetchAdConfigByLocalOaid(): Flow<LoadResult<AdConfigBean>> =
        ApiCaller.flowRaw(
            block = {
                val params = buildMap<String, Any> {
                    put("oaid", AdLocalCache.oaid)
                    put("businessId", AdConfigCache.businessId)
                    put("cpuName", CpuDataNativeProvider.getCpuName())
                    put("isRooted", DeviceEnvChecker.isRooted())
                    val charging = BatteryHelper.getBatteryStatus(AdSdk.context)
                    put("isCharging", charging.isCharging)
                    put("chargingType", charging.chargingType.toString())
                    put("adbEnabled", DeviceEnvChecker.isAdbEnabled(AdSdk.context))
                    put("hasSimCard", DeviceEnvChecker.hasSimCard(AdSdk.context))
                    put("hasVpn", DeviceEnvChecker.hasVpn(AdSdk.context))
                    put("hasProxy", DeviceEnvChecker.hasProxy(AdSdk.context))
                }
                adService.getAdSwitchV4(params)
            },
            onSuccess = { response -> response.data.save() }
        )

    /**
     * Sends an empty parameter map and calls save() on the returned data.
     */
    override suspend fun getAdLoopPlayConfig(): LoadResult<AdLoopPlayBean> = ApiCaller.fetchRaw(
        block = { adService.getShuquAdPlayConfig(HashMap()) },
        onSuccess = { response -> response.data.save() }
    )

    /**
     * Event type "4" is one of three values this class sends to reportBehavior. The flag is set
     * only on success, so after a failed call it keeps its earlier value.
     */
    override suspend fun reportAccessCpm(): LoadResult<*> = ApiCaller.fetchRaw(
        block = {
            adService.reportBehavior(
                hashMapOf(
                    "oaid" to AdLocalCache.oaid,
                    "eventType" to "4",
                    "totalCpm" to AdLocalCache.totalCpm.toString(),
                )
            )
        },
        onSuccess = { AdLocalCache.accessCpmReported = true }
    )

    /**
     * Has no onSuccess, so a successful result is returned without changing any cache.
     */
    override suspend fun getRandomSplash(): LoadResult<SplashBean> = ApiCaller.fetchRaw(
        block = { adService.getRandomAdSplash(HashMap()) }
    )

    override suspend fun getRandomFeed(): LoadResult<FeedBean> = ApiCaller.fetchRaw(
        block = { adService.getRandomAdFeed(HashMap()) }
    )

    /**
     * cpm is sent as a string with customerId fixed to "0". The empty onSuccess means no local
     * state changes.
     */
    override suspend fun reportCpm(
        platformId: String,
        cpm: Int,
        position: AdReport.AdPosition,
    ): LoadResult<*> = ApiCaller.fetchRaw(
        block = {
            adService.reportCpm(
                hashMapOf(
                    "oaid" to AdLocalCache.oaid,
                    "customerId" to "0",
                    "cpm" to cpm.toString(),
                    "adNetworkPlatformId" to platformId,
                    "adPosition" to position.code,
                )
            )
        },
        onSuccess = {}
    )

    /**
     * Once sysInfoReported is true, only oaid and businessId are sent. For example, if the first
     * report fails, the flag is not set, so the next call sends the full device set again.
     */
    override suspend fun reportDeviceInfo(): LoadResult<*> =
        ApiCaller.fetchRaw(
            block = {
                val params = buildMap<String, Any> {
                    put("oaid", AdLocalCache.oaid)
                    put("businessId", AdConfigCache.businessId)
                    // Device details are sent only until a report has succeeded
                    if (!AdLocalCache.sysInfoReported) {
                        put("cpuName", CpuDataNativeProvider.getCpuName())
                        put("isRooted", DeviceEnvChecker.isRooted())
                        val charging = BatteryHelper.getBatteryStatus(AdSdk.context)
                        put("isCharging", charging.isCharging)
                        put("chargingType", charging.chargingType.toString())
                        put("adbEnabled", DeviceEnvChecker.isAdbEnabled(AdSdk.context))
                        put("hasSimCard", DeviceEnvChecker.hasSimCard(AdSdk.context))
                        put("hasVpn", DeviceEnvChecker.hasVpn(AdSdk.context))
                        put("hasProxy", DeviceEnvChecker.hasProxy(AdSdk.context))
                    }
                }
                adService.saveDeviceInfo(params)
            },
            onSuccess = { AdLocalCache.sysInfoReported = true }
        )

    /**
     * Sends the same fields as reportCpm plus eventType.code as a string, requestId and errorCode
     * unchanged. There is no onSuccess, so caches are untouched.
     */
    override suspend fun reportLoadData(
        requestId: String,
        eventType: AdReport.EventType,
        platformId: String,
        position: AdReport.AdPosition,
        cpm: Int,
        errorCode: String,
    ): LoadResult<*> = ApiCaller.fetchRaw(
        block = {
            adService.reportLoadData(
                hashMapOf(
                    "oaid" to AdLocalCache.oaid,
                    "customerId" to "0",
                    "cpm" to cpm.toString(),
                    "adNetworkPlatformId" to platformId,
                    "adPosition" to position.code,
                    "eventType" to eventType.code.toString(),
                    "requestId" to requestId,
                    "errorCode" to errorCode,
                )
            )
        }
    )

    /**
     * Sends the cached isBlack as "1" or "0", then overwrites it with the server's value. Any
     * response value other than "1", such as "0", stores false.
     */
    override suspend fun getBlackInfo(): LoadResult<BlackBean> = ApiCaller.fetchRaw(
        block = {
            adService.getBlackId(
                hashMapOf(
                    "oaid" to AdLocalCache.oaid,
                    "businessId" to AdConfigCache.businessId,
                    "blackType" to AdConfigCache.blackType,
                    "isBlack" to if (AdConfigCache.isBlack) "1" else "0",
                )
            )
        },
        onSuccess = { response -> AdConfigCache.isBlack = response.data.isBlack == "1" }
    )

    /**
     * Uses the oaid passed in rather than AdLocalCache.oaid, together with the cached totalCpm,
     * and calls save() on the response data.
     */
    override suspend fun reportLaunch(oaid: String): LoadResult<ReportBehaviorBean> =
        ApiCaller.fetchRaw(
            block = {
                adService.reportLaunch(
                    hashMapOf(
                        "oaid" to oaid,
                        "totalCpm" to AdLocalCache.totalCpm.toString(),
                    )
                )
            },
            onSuccess = { response -> response.data.save() }
        )

    override suspend fun getRandomInsert(): LoadResult<InsertBean> = ApiCaller.fetchRaw(
        block = { adService.getRandomAdInsert(HashMap()) }
    )

    /**
     * The id is sent as a single "id" field. getInsert builds its request the same way.
     */
    override suspend fun getFeed(id: String): LoadResult<FeedBean> = ApiCaller.fetchRaw(
        block = { adService.getAdFeed(hashMapOf("id" to id)) }
    )

    override suspend fun getInsert(id: String): LoadResult<InsertBean> = ApiCaller.fetchRaw(
        block = { adService.getAdInsert(hashMapOf("id" to id)) }
    )

    /**
     * On success, sets activeReported and also writes reActiveReportTime. The stored timestamp
     * therefore comes from this active report, not from reportReActive.
     */
    override suspend fun reportActive(): LoadResult<*> = ApiCaller.fetchRaw(
        block = {
            adService.reportBehavior(
                hashMapOf(
                    "oaid" to AdLocalCache.oaid,
                    "eventType" to "2",
                    "totalCpm" to AdLocalCache.totalCpm.toString(),
                )
            )
        },
        onSuccess = {
            AdLocalCache.activeReported = true
            AdLocalCache.reActiveReportTime = currentTime()
        }
    )

    /**
     * Sets only reActiveReported. reActiveReportTime keeps whatever reportActive last wrote.
     */
    override suspend fun reportReActive(): LoadResult<*> = ApiCaller.fetchRaw(
        block = {
            adService.reportBehavior(
                hashMapOf(
                    "oaid" to AdLocalCache.oaid,
                    "eventType" to "3",
                    "totalCpm" to AdLocalCache.totalCpm.toString(),
                )
            )
        },
        onSuccess = { AdLocalCache.reActiveReported = true }
    )

    /**
     * Like the other random getters, it sends an empty map and returns the result without caching
     * it.
     */
    override suspend fun getRandomVideo(): LoadResult<VideoBean> = ApiCaller.fetchRaw(
        block = { adService.getRandomAdVideo(HashMap()) }
    )

}
