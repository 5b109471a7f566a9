/*
 * Provides one shared Gson instance and a Retrofit built on demand over a single OkHttpClient, so
 * every service shares that client while the base URL can still change.
 */
package unnamed

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object Json {
    val gsonCompat: Gson = Gson()
}

object NetworkClient {
    /**
     * The ad backend's base URL (ending in "/"). There is no built-in address: the host sets it.
     */
    @Volatile
    var baseUrl: String = ""

    /**
     * Built once and reused by every Retrofit instance that the getter creates.
     */
    private val client = OkHttpClient()

    /**
     * Built on each read, so a changed baseUrl applies to services created afterwards.
     */
    val retrofit: Retrofit
        get() = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(Json.gsonCompat))
            .build()
}
