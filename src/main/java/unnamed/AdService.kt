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

/**
 * Every call is a suspend, form-encoded request to the relative path in its RequestPath, with the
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
    @RequestPath("app/ad/randomAdSplash")
    @FormEncoded
    suspend fun getRandomAdSplash(@FormField params: HashMap<String, String>): ApiResponse<SplashBean>

    /**
     * 插屏广告
     */
    @RequestPath("app/ad/randomAdInsert")
    @FormEncoded
    suspend fun getRandomAdInsert(@FormField params: HashMap<String, String>): ApiResponse<InsertBean>

    /**
     * 获取广告配置
     */
    @RequestPath("ad/getAdSwitchV6")
    @FormEncoded
    suspend fun getAdSwitchV5(@FormField params: Map<String, @JvmSuppressWildcards Any> = HashMap()): ApiResponse<AdConfigBean>

    /**
     * 获取广告配置
     */
    @RequestPath("ad/getAdSwitchV6")
    @FormEncoded
    suspend fun getAdSwitchV4(@FormField params: Map<String, @JvmSuppressWildcards Any> = HashMap()): ApiResponse<AdConfigBean>

    /**
     * 上报广告设备信息
     */
    @RequestPath("ad/saveDeviceInfo")
    @FormEncoded
    suspend fun saveDeviceInfo(@FormField params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<*>

    /**
     * 上报广告次数数据
     */
    @RequestPath("v3/report/reportLoadData")
    @FormEncoded
    suspend fun reportLoadData(@FormField params: HashMap<String, String>): ApiResponse<*>

    /**
     * 获取广告Feed
     */
    @RequestPath("app/ad/getAdFeed")
    @FormEncoded
    suspend fun getAdFeed(@FormField params: HashMap<String, String>): ApiResponse<FeedBean>

    /**
     * 获取广告Insert
     */
    @RequestPath("app/ad/getAdInsert")
    @FormEncoded
    suspend fun getAdInsert(@FormField params: HashMap<String, String>): ApiResponse<InsertBean>

    /**
     * 上报事件
     */
    @RequestPath("report/eventReport")
    @FormEncoded
    suspend fun reportEvent(@FormField params: HashMap<String, Any>): ApiResponse<*>

    /**
     * 上报广告行为
     */
    @RequestPath("v3/report/behavior")
    @FormEncoded
    suspend fun reportBehavior(@FormField params: HashMap<String, String>): ApiResponse<*>

    /**
     * 上报广告启动
     */
    @RequestPath("v3/report/launch")
    @FormEncoded
    suspend fun reportLaunch(@FormField params: HashMap<String, String>): ApiResponse<ReportBehaviorBean>

    /**
     * 随机获取广告Feed
     */
    @RequestPath("app/ad/randomAdFeed")
    @FormEncoded
    suspend fun getRandomAdFeed(@FormField params: HashMap<String, String>): ApiResponse<FeedBean>

    /**
     * 获取OAID或序列号黑名单
     */
    @RequestPath("ad/oaidOrSerialIdBlackV6")
    @FormEncoded
    suspend fun getBlackId(@FormField params: HashMap<String, Any> = HashMap()): ApiResponse<BlackBean>

    /**
     * 上报用户IP
     */
    @RequestPath("reportIp/report")
    @FormEncoded
    suspend fun doReportIpReport(@FormField params: HashMap<String, Any> = HashMap()): ApiResponse<ReportIpBean>

    /**
     * 随机获取视频广告
     */
    @RequestPath("app/ad/randomAdVideo")
    @FormEncoded
    suspend fun getRandomAdVideo(@FormField params: HashMap<String, String>): ApiResponse<VideoBean>

    /**
     * 获取广告轮播配置
     */
    @RequestPath("app/ad/getShuquAdPlayConfig")
    @FormEncoded
    suspend fun getShuquAdPlayConfig(@FormField params: HashMap<String, String>): ApiResponse<AdLoopPlayBean>

    /**
     * 上报CPM
     */
    @RequestPath("v3/report/reportCpm")
    @FormEncoded
    suspend fun reportCpm(@FormField params: HashMap<String, String>): ApiResponse<*>
}
