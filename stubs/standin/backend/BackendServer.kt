// Stands in for the app's HTTP back end, which can't be had here: one small loopback server
// (JDK HttpServer) answering every endpoint the app calls, from what each request carries.
// Signature and integrity headers are accepted as sent.
package standin.backend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.Files
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/** The web-purchase state of a user; only a test hands in one that says paid. */
fun interface WebPurchaseLedger {
    /** isActive, subscriptionType for the user, or null when the user bought nothing on the web. */
    fun status(userId: String): Pair<Boolean, String>?
}

class BackendServer(port: Int) {

    private val startedAt = System.currentTimeMillis()
    private val workDir: File = Files.createTempDirectory("backend-standin").toFile().apply { deleteOnExit() }
    private val json = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()
    private val assetCache = ConcurrentHashMap<String, ByteArray>()

    val transformations = TransformationJobs(workDir)
    val boosts = BoostLedger()
    @Volatile var webPurchases = WebPurchaseLedger { null }
    /** The purchase identifiers uploaded to /purchase/rtdn, by purchase token (a token is kept once). */
    val rtdnUploads = java.util.concurrent.ConcurrentHashMap<String, Map<String, Any?>>()

    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-standin").apply { isDaemon = true } }
        createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                reply(exchange, 500, mapOf("success" to false, "status" to "failed", "error" to (e.message ?: e.javaClass.simpleName)))
            } finally {
                exchange.close()
            }
        }
        start()
    }

    val port: Int get() = server.address.port
    val url: String get() = "http://127.0.0.1:$port/"

    fun stop() = server.stop(0)

    private fun reply(exchange: HttpExchange, code: Int, body: Any?) =
        replyBytes(exchange, code, "application/json", json.toJson(body).toByteArray())

    private fun replyBytes(exchange: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun bodyJson(bytes: ByteArray): Map<String, Any?> =
        if (bytes.isEmpty()) emptyMap() else runCatching { json.fromJson(String(bytes)) as? Map<String, Any?> }.getOrNull() ?: emptyMap()

    private val uploadPath = Regex(".*/v2/([^/]+)/upload/?")
    private val startPath = Regex(".*/v2/([^/]+)/([^/]+)/start/?")
    private val statusPath = Regex(".*/v1/([^/]+)/status/([^/]+)/?")
    private val filesPath = Regex(".*/v1/([^/]+)/files/([^/]+)/([^/]+)")
    private val putPath = Regex("/upload/([^/]+)")

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path
        val body = exchange.requestBody.use { it.readBytes() }
        val header = { name: String -> exchange.requestHeaders.getFirst(name) }

        // The transformation cycle: upload slot, PUT of the file, start, status, result files.
        uploadPath.matchEntire(path)?.takeIf { method == "POST" }?.let { m ->
            val isVideo = header("x-boost-video") == "true"
            val upload = transformations.newUpload(m.groupValues[1], isVideo)
            val host = header("Host") ?: "127.0.0.1:$port"
            return reply(exchange, 200, mapOf("status" to TransformationJobs.STATUS_SUCCESS, "id" to upload.id, "uploadURL" to "http://$host/upload/${upload.id}"))
        }
        putPath.matchEntire(path)?.takeIf { method == "PUT" }?.let { m ->
            val upload = transformations.upload(m.groupValues[1]) ?: return reply(exchange, 404, mapOf("error" to "unknown upload"))
            upload.contentType = header("Content-Type")?.substringBefore(';')
            upload.bytes = body
            return replyBytes(exchange, 200, "text/plain", ByteArray(0))
        }
        startPath.matchEntire(path)?.takeIf { method == "POST" }?.let { m ->
            @Suppress("UNCHECKED_CAST")
            val args = bodyJson(body)["args"] as? Map<String, Any?> ?: emptyMap()
            // A run paid in boosts (user-type "coins", the payer in user-id) is charged when it is taken; too few boosts refuse it.
            val payer = header("user-id")?.takeIf { header("user-type") == "coins" && transformations.job(m.groupValues[2]) == null && transformations.upload(m.groupValues[2])?.bytes != null }
            if (payer != null && boosts.use(payer, boosts.runCost(args)) == null) {
                return reply(exchange, 200, mapOf("status" to TransformationJobs.STATUS_FAILED, "id" to m.groupValues[2], "error" to "Not enough boosts"))
            }
            val job = transformations.start(m.groupValues[1], m.groupValues[2], args)
                ?: return reply(exchange, 404, mapOf("status" to TransformationJobs.STATUS_FAILED, "id" to m.groupValues[2]))
            return reply(exchange, 200, mapOf("status" to TransformationJobs.STATUS_SUCCESS, "id" to job.id))
        }
        statusPath.matchEntire(path)?.let { m ->
            val job = transformations.job(m.groupValues[2])
                ?: return reply(exchange, 404, mapOf("status" to TransformationJobs.STATUS_FAILED))
            val files = job.files.map { it.name }
            return reply(exchange, 200, mapOf(
                "status" to job.status,
                "files" to files.takeIf { job.status == TransformationJobs.STATUS_COMPLETED },
                "file" to files.firstOrNull().takeIf { job.status == TransformationJobs.STATUS_COMPLETED },
                "grid" to job.grid?.name,
                "grid_file" to job.grid?.name,
                "args" to (job.ranArgs ?: job.args),
                "data" to job.args,
            ))
        }
        filesPath.matchEntire(path)?.takeIf { method == "GET" }?.let { m ->
            val job = transformations.job(m.groupValues[2])
            val file = (job?.files.orEmpty() + listOfNotNull(job?.grid)).firstOrNull { it.name == m.groupValues[3] }
                ?: return reply(exchange, 404, mapOf("error" to "no such file"))
            return replyBytes(exchange, 200, contentType(file.name), file.readBytes())
        }

        // The flag SDK's feature set (GET <host>/api/features/<client key>): none, so every flag keeps its default.
        if (method == "GET" && path.startsWith("/api/features/")) return reply(exchange, 200, mapOf("features" to emptyMap<String, Any>()))

        // CDN documents and the asset files they name.
        if (method == "GET") {
            val name = path.substringAfterLast('/')
            when {
                // A run's own home content document (-Dbackend.standin.main.json=<file>), else the stand-in's.
                name == "main.json" -> return System.getProperty("backend.standin.main.json")
                    ?.let { replyBytes(exchange, 200, "application/json", File(it).readBytes()) }
                    ?: reply(exchange, 200, CdnDocuments.main(startedAt))
                name.startsWith("avatars") && name.endsWith(".json") -> return reply(exchange, 200, CdnDocuments.avatars())
                name.startsWith("bg-images") && name.endsWith(".json") -> return reply(exchange, 200, CdnDocuments.backgrounds())
                name.endsWith(".mp4") -> return replyBytes(exchange, 200, "video/mp4", assetCache.getOrPut(name) {
                    val clip = File(workDir, "asset_$name")
                    VideoOps.placeholderClip(name, clip)
                    clip.readBytes()
                })
                Regex(".*\\.(jpg|jpeg|png|webp)").matches(name) -> return replyBytes(exchange, 200, "image/png", assetCache.getOrPut(name) {
                    ImageOps.encode(ImageOps.placeholder(name), "png")
                })
            }
        }

        // JSON calls told apart by their bodies: web purchase status, then the boosts calls.
        if (method == "POST") {
            val request = bodyJson(body)
            if (path.endsWith("/purchase/rtdn")) {
                val token = request["purchaseToken"] as? String
                if (token.isNullOrEmpty() || request["product_id"] !is String) return reply(exchange, 400, mapOf("error" to "purchaseToken and product_id are required"))
                val first = rtdnUploads.putIfAbsent(token, request) == null
                return reply(exchange, 200, mapOf("success" to true, "stored" to first))
            }
            (request["zUserId"] as? String)?.let { userId ->
                val status = webPurchases.status(userId)
                return reply(exchange, 200, mapOf(
                    "isActive" to (status?.first ?: false),
                    "subscriptionType" to (status?.second ?: "none"),
                    "message" to if (status == null) "No web purchase for this user" else null,
                    "customParameters" to null,
                ))
            }
            (request["user_id"] as? String)?.let { userId -> return reply(exchange, 200, boostCall(path, userId, request)) }
        }
        reply(exchange, 404, mapOf("error" to "no endpoint for $method $path"))
    }

    private fun boostCall(path: String, userId: String, request: Map<String, Any?>): Map<String, Any?> {
        fun ok(data: Any?) = mapOf("success" to true, "data" to data, "error" to null)
        fun fail(error: String) = mapOf("success" to false, "data" to null, "error" to error)
        val userType = request["user_type"] as? String
        return when {
            "used_boost" in request -> {
                val count = (request["used_boost"] as? Number)?.toInt() ?: return fail("used_boost missing")
                val (old, new) = boosts.use(userId, count) ?: return fail("Not enough boosts")
                ok(mapOf("old_balance" to old, "new_balance" to new, "success" to true))
            }
            "purchase_token" in request -> {
                val (old, added, new) = boosts.buy(userId, request["product_id"].toString(), request["purchase_token"].toString())
                    ?: return fail("Unknown boost pack")
                ok(mapOf("user_id" to userId, "old_balance" to old, "added_boost" to added, "new_balance" to new))
            }
            "user_type" in request && "info" in path.lowercase() -> {
                val info = boosts.rechargeInfo(userId, userType)
                ok(mapOf(
                    "current_balance" to info.balance,
                    "recharge_limit" to info.limit,
                    "rechargeable" to info.rechargeable,
                    "rechargeable_now" to info.now,
                    "next_recharge_in_seconds" to info.nextInSeconds,
                ))
            }
            "user_type" in request -> {
                val (old, new) = boosts.recharge(userId, userType)
                ok(mapOf("old_balance" to old, "new_balance" to new, "success" to (new > old)))
            }
            else -> ok(mapOf("user_id" to userId, "current_balance" to boosts.balance(userId)))
        }
    }

    private fun contentType(name: String) = when (name.substringAfterLast('.')) {
        "mp4" -> "video/mp4"
        "png" -> "image/png"
        else -> "image/jpeg"
    }
}
