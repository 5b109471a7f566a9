/*
 * Checks how AdRepository's network calls map HTTP replies to LoadResult values. A local JDK
 * HttpServer answers every path with the status and body held in two mutable fields. report() sets
 * those fields and runs reportActive synchronously, and failure() unwraps the Failure's error. The
 * test points NetworkClient at the server and stops the server in finally.
 */
package unnamed

import com.hncj.android.ad.core.AdSdk
import com.hncj.android.ad.repository.localcache.AdLocalCache
import com.sun.net.httpserver.HttpServer
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class ApiCallerTest {
    private var status = 200
    private var body = ""
    /**
     * Port 0 picks a free port; the server starts while the test instance is built and answers
     * each request with whatever status and body are current.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { x ->
            val b = body.toByteArray()
            x.sendResponseHeaders(status, b.size.toLong())
            x.responseBody.write(b)
            x.close()
        }
        start()
    }

    private fun report(status: Int, body: String): LoadResult<*> {
        this.status = status
        this.body = body
        return runBlocking { AdRepository.repository().reportActive() }
    }

    private fun failure(status: Int, body: String) = (report(status, body) as LoadResult.Failure).error

    @Test
    fun errorsBecomeFailures() = try {
        AdSdk.context = RuntimeEnvironment.getApplication()
        // MMKV is initialized with the application context before any repository call runs.
        MMKV.initialize(AdSdk.context)
        NetworkClient.baseUrl = "http://127.0.0.1:${server.address.port}/"
        val error = """{"code":7,"msg":"no"}"""
        // A 200 that carries code 7 is still a failure with the body's code and msg. A 403 keeps
        // 403 as its code, a 400 with a readable body uses the body's code, and an unreadable 500
        // body gives -100.
        failure(200, error).run { assertEquals(7 to "no", errorCode to errorMessage) }
        failure(403, error).run { assertEquals(403, errorCode) }
        failure(400, error).run { assertEquals(7 to "no", errorCode to errorMessage) }
        assertEquals(-100, failure(500, "oops").errorCode)
        // None of the failed reports set activeReported.
        assertFalse(AdLocalCache.activeReported)
        status = 403
        // fetchAdConfig returns a flow that emits Loading first and then a Failure carrying the
        // 403.
        val flow = runBlocking { AdRepository.repository().fetchAdConfig("o").toList() }
        assertTrue(flow[0] is LoadResult.Loading)
        assertEquals(403, (flow[1] as LoadResult.Failure).error.errorCode)
        // Only a body with code 200 yields Success and sets activeReported.
        assertTrue(report(200, """{"code":200}""") is LoadResult.Success)
        assertTrue(AdLocalCache.activeReported)
    } finally {
        server.stop(0)
    }
}
