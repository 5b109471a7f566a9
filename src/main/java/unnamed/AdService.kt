package unnamed

import com.hncj.android.ad.network.ApiResponse
import com.hncj.android.ad.repository.model.AdConfigBean
import com.hncj.android.ad.repository.model.AdLoopPlayBean
import com.hncj.android.ad.repository.model.BlackBean
import com.hncj.android.ad.repository.model.FeedBean
import com.hncj.android.ad.repository.model.InsertBean
import com.hncj.android.ad.repository.model.ReportBehaviorBean
import com.hncj.android.ad.repository.model.ReportIpBean
import com.hncj.android.ad.repository.model.SplashBean
import com.hncj.android.ad.repository.model.VideoBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Every call is a suspend, form-encoded request to the relative path in its POST, with the
 * params map sent as form fields. getAdSwitchV5 and getAdSwitchV4 both hit ad/getAdSwitchV6 with
 * the same response type, so they differ only in name. Methods whose params default to an empty
 * HashMap send an empty form when called without arguments. Calls returning ApiResponse<*> declare
 * no body type, so callers can check only the response envelope. Maps typed Any take non-string
 * values, and the shown code does not state how those values are written into the form.
 */
interface AdService {

    /**
     * 开屏广告
     */
    @POST("app/ad/randomAdSplash")
    @FormUrlEncoded
    suspend fun getRandomAdSplash(@FieldMap params: HashMap<String, String>): ApiResponse<SplashBean>

    /**
     * 插屏广告
     */
    @POST("app/ad/randomAdInsert")
    @FormUrlEncoded
    suspend fun getRandomAdInsert(@FieldMap params: HashMap<String, String>): ApiResponse<InsertBean>

    /**
     * 获取广告配置
     */
    @POST("ad/getAdSwitchV6")
    @FormUrlEncoded
    suspend fun getAdSwitchV5(@FieldMap params: Map<String, @JvmSuppressWildcards Any> = HashMap()): ApiResponse<AdConfigBean>

    /**
     * 获取广告配置
     */
    @POST("ad/getAdSwitchV6")
    @FormUrlEncoded
    suspend fun getAdSwitchV4(@FieldMap params: Map<String, @JvmSuppressWildcards Any> = HashMap()): ApiResponse<AdConfigBean>

    /**
     * 上报广告设备信息
     */
    @POST("ad/saveDeviceInfo")
    @FormUrlEncoded
    suspend fun saveDeviceInfo(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<*>

    /**
     * 上报广告次数数据
     */
    @POST("v3/report/reportLoadData")
    @FormUrlEncoded
    suspend fun reportLoadData(@FieldMap params: HashMap<String, String>): ApiResponse<*>

    /**
     * 获取广告Feed
     */
    @POST("app/ad/getAdFeed")
    @FormUrlEncoded
    suspend fun getAdFeed(@FieldMap params: HashMap<String, String>): ApiResponse<FeedBean>

    /**
     * 获取广告Insert
     */
    @POST("app/ad/getAdInsert")
    @FormUrlEncoded
    suspend fun getAdInsert(@FieldMap params: HashMap<String, String>): ApiResponse<InsertBean>

    /**
     * 上报事件
     */
    @POST("report/eventReport")
    @FormUrlEncoded
    suspend fun reportEvent(@FieldMap params: HashMap<String, Any>): ApiResponse<*>

    /**
     * 上报广告行为
     */
    @POST("v3/report/behavior")
    @FormUrlEncoded
    suspend fun reportBehavior(@FieldMap params: HashMap<String, String>): ApiResponse<*>

    /**
     * 上报广告启动
     */
    @POST("v3/report/launch")
    @FormUrlEncoded
    suspend fun reportLaunch(@FieldMap params: HashMap<String, String>): ApiResponse<ReportBehaviorBean>

    /**
     * 随机获取广告Feed
     */
    @POST("app/ad/randomAdFeed")
    @FormUrlEncoded
    suspend fun getRandomAdFeed(@FieldMap params: HashMap<String, String>): ApiResponse<FeedBean>

    /**
     * 获取OAID或序列号黑名单
     */
    @POST("ad/oaidOrSerialIdBlackV6")
    @FormUrlEncoded
    suspend fun getBlackId(@FieldMap params: HashMap<String, Any> = HashMap()): ApiResponse<BlackBean>

    /**
     * 上报用户IP
     */
    @POST("reportIp/report")
    @FormUrlEncoded
    suspend fun doReportIpReport(@FieldMap params: HashMap<String, Any> = HashMap()): ApiResponse<ReportIpBean>

    /**
     * 随机获取视频广告
     */
    @POST("app/ad/randomAdVideo")
    @FormUrlEncoded
    suspend fun getRandomAdVideo(@FieldMap params: HashMap<String, String>): ApiResponse<VideoBean>

    /**
     * 获取广告轮播配置
     */
    @POST("app/ad/getShuquAdPlayConfig")
    @FormUrlEncoded
    suspend fun getShuquAdPlayConfig(@FieldMap params: HashMap<String, String>): ApiResponse<AdLoopPlayBean>

    /**
     * 上报CPM
     */
    @POST("v3/report/reportCpm")
    @FormUrlEncoded
    suspend fun reportCpm(@FieldMap params: HashMap<String, String>): ApiResponse<*>
}
