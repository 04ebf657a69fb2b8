// Stand-in of the marketplace backend for tests and the start command (BackendMain) - not the real service.
// A JDK HttpServer on 127.0.0.1 (ephemeral port) routing the REST paths of GarvetorRestApi, the token
// refresh, the realtime-token call and the CMS GraphQL endpoint to handlers that answer from [store].
package backend

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.GZIPInputStream

class BackendStandIn(val store: Store = Store()) {

    /** One request: path parameters, query, JSON body (maps/lists as Moshi reads them) and headers. */
    class Call(
        val method: String,
        val path: String,
        val params: Map<String, String>,
        private val queryMap: Map<String, List<String>>,
        private val authorization: String?,
        val body: Any?,
        val store: Store,
    ) {
        fun param(name: String): String = params.getValue(name)
        fun query(name: String): String? = queryMap[name]?.firstOrNull()
        fun queryAll(name: String): List<String> = queryMap[name].orEmpty()
        fun queryLong(name: String, default: Long): Long = query(name)?.toLongOrNull() ?: default

        @Suppress("UNCHECKED_CAST")
        fun map(): Map<String, Any?> = body as? Map<String, Any?> ?: emptyMap()
        fun str(vararg names: String): String? = names.firstNotNullOfOrNull { map()[it] }?.toString()
        fun need(vararg names: String): String = str(*names) ?: throw ApiError(400, "InvalidParam", "${names.first()} is required")

        /** The signed-in user; the app sends the access token as the whole Authorization header. */
        fun user(): Store.User = optionalUser() ?: throw ApiError(401, "Unauthorized", "A valid access token is required")

        fun optionalUser(): Store.User? {
            val token = authorization?.removePrefix("Bearer ")?.trim().orEmpty()
            if (token.isEmpty()) return null
            return store.sessionOf(token)?.let { store.userById(it.userId) }
        }

        fun session(): Store.Session? = authorization?.removePrefix("Bearer ")?.trim()?.let { store.sessionOf(it) }
    }

    /** A reply with a status other than 200. */
    class Reply(val status: Int, val body: Any?)

    /** A reply of PNG bytes, sent as they are rather than as JSON. */
    class Png(val bytes: ByteArray)

    private class Route(val method: String, val segments: List<String>, val handler: (Call) -> Any?)

    private val routes = mutableListOf<Route>()
    private val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val json = moshi.adapter(Any::class.java).serializeNulls()
    private var server: HttpServer? = null

    /** The base URL once started ("" before). */
    var baseUrl: String = ""
        private set
    private var executor: ExecutorService? = null

    /** The realtime (websocket) server, started and stopped with the HTTP one. */
    val realtime = RealtimeServer(store)

    /** Every request as "METHOD path -> status", for tests to check what the app called. */
    val requestLog: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    init {
        accountRoutes()
        marketRoutes()
        contentRoutes()
        extraRoutes()
        exchangeRoutes() // exchange helper: withdraw transfers
        targetRoutes() // targets helper: target search
        paymentRoutes() // money helper: payment methods and saved cards
        googleRoutes()
        packRoutes() // pack helper: opening a pack
        imageRoutes() // item pictures
    }

    internal fun on(method: String, path: String, handler: (Call) -> Any?) {
        routes += Route(method, path.split('/'), handler)
    }

    /** Starts on 127.0.0.1 with an ephemeral port and returns the base URL, e.g. http://127.0.0.1:41234/. */
    fun start(): String {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        val pool = Executors.newCachedThreadPool { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
        s.executor = pool
        s.createContext("/") { exchange -> try { handle(exchange) } finally { exchange.close() } }
        s.start()
        server = s
        executor = pool
        baseUrl = "http://127.0.0.1:${s.address.port}/"
        realtime.start()
        return baseUrl
    }

    fun stop() {
        realtime.stop()
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
        baseUrl = ""
    }

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod.uppercase()
        val rawPath = exchange.requestURI.rawPath
        val gzipped = exchange.requestHeaders.getFirst("Content-Encoding").equals("gzip", ignoreCase = true)
        val text = (if (gzipped) GZIPInputStream(exchange.requestBody) else exchange.requestBody).readBytes().toString(Charsets.UTF_8)
        val (status, body) = try {
            val parsed = if (text.isBlank()) null else try { json.fromJson(text) } catch (e: Exception) { throw ApiError(400, "InvalidJson", "Body is not JSON") }
            val segments = rawPath.split('/').map { URLDecoder.decode(it.replace("+", "%2B"), Charsets.UTF_8) }
            val (route, params) = routes.asSequence().mapNotNull { r -> match(r, method, segments)?.let { r to it } }.firstOrNull()
                ?: throw ApiError(404, "NotFound", "No route for $method $rawPath")
            val call = Call(method, rawPath, params, parseQuery(exchange.requestURI.rawQuery), exchange.requestHeaders.getFirst("Authorization"), parsed, store)
            when (val result = synchronized(store) { route.handler(call) }) {
                is Reply -> result.status to result.body
                null, Unit -> 200 to emptyMap<String, Any>()
                else -> 200 to result
            }
        } catch (e: ApiError) {
            e.status to errorBody(rawPath, e.code, e.message.orEmpty())
        } catch (e: Exception) {
            500 to errorBody(rawPath, "InternalError", e.toString())
        }
        requestLog += "$method $rawPath -> $status"
        val bytes = if (body is Png) body.bytes else (if (body == null) "" else json.toJson(body)).toByteArray()
        exchange.responseHeaders.set("Content-Type", if (body is Png) "image/png" else "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    /** Marketplace-API bodies use capitalised keys, the other services lower-case ones (see GarvetorHttpException). */
    private fun errorBody(path: String, code: String, message: String): Map<String, Any?> =
        if (path.startsWith("/marketplace-api/")) mapOf("Code" to code, "Message" to message)
        else mapOf("code" to code, "message" to message)

    private fun match(route: Route, method: String, segments: List<String>): Map<String, String>? {
        if (route.method != method || route.segments.size != segments.size) return null
        val params = mutableMapOf<String, String>()
        for ((pattern, actual) in route.segments.zip(segments)) {
            if (pattern.startsWith("{") && pattern.endsWith("}")) params[pattern.substring(1, pattern.length - 1)] = actual
            else if (pattern != actual) return null
        }
        return params
    }

    private fun parseQuery(raw: String?): Map<String, List<String>> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.map {
            val key = URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8)
            key to URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8)
        }.groupBy({ it.first }, { it.second })
}

/** Reads a JSON number or numeric string as a Long. */
internal fun Any?.asLong(): Long? = when (this) {
    is Number -> toLong()
    is String -> toLongOrNull() ?: toDoubleOrNull()?.toLong()
    else -> null
}

@Suppress("UNCHECKED_CAST")
internal fun Any?.asMap(): Map<String, Any?> = this as? Map<String, Any?> ?: emptyMap()

internal fun Any?.asList(): List<Any?> = this as? List<Any?> ?: emptyList()
