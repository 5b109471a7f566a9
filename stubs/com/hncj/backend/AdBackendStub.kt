// Stand-in for the ad backend: the ad service behind unnamed.AdService. A small HTTP server on
// 127.0.0.1 (port chosen at start) that answers every AdService path with the envelope
// {"code", "msg", "data"}, computed from a JSON data file and from the form fields sent. Every
// request is recorded in `received`. Files next to the data file are served as they are (ad
// images; a GET for a missing one answers 404), and "{server}" in the data file stands for the
// server's own base URL.
package com.hncj.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

class AdBackendStub(private val dataFile: File) : AutoCloseable {
    class Received(val path: String, val form: Map<String, String>)

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** The base URL to give NetworkClient.baseUrl. */
    val baseUrl = "http://127.0.0.1:${server.address.port}/"

    private val data = JsonParser.parseString(dataFile.readText().replace("{server}", baseUrl)).asJsonObject

    val received = CopyOnWriteArrayList<Received>()

    init {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
        server.start()
    }

    /** The form fields of each request sent to the path, oldest first. */
    fun formsSentTo(path: String): List<Map<String, String>> = received.filter { it.path == path }.map { it.form }

    override fun close() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/")
        val file = File(dataFile.absoluteFile.parentFile, path)
        if (exchange.requestMethod == "GET") {
            if (!file.isFile) return exchange.sendResponseHeaders(404, -1)
            exchange.sendResponseHeaders(200, file.length())
            file.inputStream().use { it.copyTo(exchange.responseBody) }
            return
        }
        val form = exchange.requestBody.readBytes().decodeToString().split('&').filter { it.contains('=') }
            .associate { pair -> pair.split('=', limit = 2).let { decode(it[0]) to decode(it[1]) } }
        received.add(Received(path, form))
        val answer: Pair<Int, JsonElement?> = when (path) {
            "ad/getAdSwitchV6" -> list("adConfigs").let { configs ->
                found(configs.firstOrNull { it.asJsonObject["businessId"]?.asString == form["businessId"] } ?: configs.firstOrNull())
            }
            "ad/oaidOrSerialIdBlackV6" -> 200 to JsonObject().apply {
                addProperty("isBlack", if (list("blackList").contains(JsonPrimitive(form["oaid"].orEmpty()))) "1" else "0")
            }
            "app/ad/randomAdSplash" -> found(list("splash").randomOrNull())
            "app/ad/randomAdInsert" -> found(list("insert").randomOrNull())
            "app/ad/randomAdFeed" -> found(list("feed").randomOrNull())
            "app/ad/randomAdVideo" -> found(list("video").randomOrNull())
            "app/ad/getAdFeed" -> found(list("feed").firstOrNull { it.asJsonObject["id"]?.asString == form["id"] })
            "app/ad/getAdInsert" -> found(list("insert").firstOrNull { it.asJsonObject["id"]?.asString == form["id"] })
            "app/ad/getShuquAdPlayConfig" -> found(data["loopPlay"])
            "v3/report/launch" -> found(data["launch"])
            "reportIp/report" -> 200 to JsonObject().apply { addProperty("ip", exchange.remoteAddress.address.hostAddress) }
            "ad/saveDeviceInfo", "v3/report/reportLoadData", "report/eventReport", "v3/report/behavior",
            "v3/report/reportCpm" -> 200 to null
            else -> 404 to null
        }
        val body = JsonObject().apply {
            addProperty("code", answer.first)
            addProperty("msg", if (answer.first == 200) "success" else "not found")
            add("data", answer.second)
        }.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }

    private fun list(name: String): List<JsonElement> = (data[name] as? JsonArray)?.toList().orEmpty()

    private fun found(element: JsonElement?): Pair<Int, JsonElement?> = (if (element == null) 404 else 200) to element

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")
}
