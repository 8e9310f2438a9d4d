package standin.backend

import com.squareup.moshi.Moshi
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tap.photo.boost.restoration.common.billing.boost.remote.dto.BoostResponse
import tap.photo.boost.restoration.common.billing.boost.remote.dto.RechargeInfoResponse
import tap.photo.boost.restoration.common.billing.web_purchase.model.EvmeZaUserStatus
import tap.photo.boost.restoration.features.base_transformation.data.transformation.model.StartUploadResponseModel
import tap.photo.boost.restoration.features.editing_tools.background.data.BackgroundsResponseDto

@RunWith(RobolectricTestRunner::class)
class BackendServerTest {

    private lateinit var server: BackendServer
    private val moshi = Moshi.Builder().build()
    private val json = moshi.adapter(Any::class.java)

    // The app's client, pointed at the stand-in by the setting alone.
    private val client = OkHttpClient.Builder().addInterceptor(BackendRedirect()).readTimeout(60, TimeUnit.SECONDS).build()

    @Before
    fun setUp() {
        server = BackendServer(0)
        System.setProperty(BackendStandIn.URL_PROPERTY, server.url)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(BackendStandIn.URL_PROPERTY)
    }

    private fun call(method: String, url: String, body: String? = null, headers: Map<String, String> = emptyMap()): okhttp3.Response {
        val builder = Request.Builder().url(url)
        headers.forEach { (k, v) -> builder.header(k, v) }
        builder.method(method, body?.toRequestBody("application/json".toMediaType()) ?: if (method == "POST") ByteArray(0).toRequestBody() else null)
        return client.newCall(builder.build()).execute()
    }

    @Suppress("UNCHECKED_CAST")
    private fun callJson(method: String, url: String, body: String? = null, headers: Map<String, String> = emptyMap()) =
        call(method, url, body, headers).use { json.fromJson(it.body!!.string()) as Map<String, Any?> }

    private fun png(img: BufferedImage) = ImageOps.encode(img, "png")

    /** Runs upload, PUT, start and status polling the way the app's enhancer does; returns the status reply. */
    private fun transform(base: String, service: String, bytes: ByteArray, type: String, args: String, video: Boolean = false): Map<String, Any?> {
        val headers = mapOf("request_id" to "r1", "integrity_token" to "t", if (video) "x-boost-video" to "true" else "x-boost-heic" to "false")
        val upload = call("POST", "${base}v2/$service/upload", headers = headers)
            .use { moshi.adapter(StartUploadResponseModel::class.java).fromJson(it.body!!.string())!! }
        assertEquals("success", upload.status)
        val id = upload.id!!
        val put = client.newCall(Request.Builder().url(upload.uploadURL!!).put(bytes.toRequestBody(type.toMediaType())).build()).execute()
        assertTrue(put.isSuccessful); put.close()
        assertEquals("success", callJson("POST", "${base}v2/$service/$id/start", """{"args":$args}""")["status"])
        server.transformations.awaitIdle(id)
        return callJson("POST", "${base}v1/$service/status/$id") + ("id" to id)
    }

    private fun download(base: String, service: String, status: Map<String, Any?>, index: Int = 0): ByteArray =
        call("GET", "${base}v1/$service/files/${status["id"]}/${(status["files"] as List<*>)[index]}").use { it.body!!.bytes() }

    @Test
    fun enhanceReturnsTheUploadEnlargedAndSharpenedAndColorizeTintsGrey() {
        val base = "https://api.enhance-service.example/"
        val photo = BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until 30) for (x in 0 until 40) photo.setRGB(x, y, if (x < 20) 0x404040 else 0xC0C0C0)

        val enhanced = transform(base, "boost", png(photo), "image/png", """{"upsampler":true,"user_type":"free"}""")
        assertEquals("completed", enhanced["status"])
        val result = ImageOps.decode(download(base, "boost", enhanced))!!
        assertEquals(80 to 60, result.width to result.height)
        // Sharpening steepens the edge: the dark side next to it gets darker than the input.
        assertTrue(ImageOps.luma(result.getRGB(38, 30)) < 0x40)

        val colorized = ImageOps.decode(download(base, "colorize", transform(base, "colorize", png(photo), "image/png", "{}")))!!
        val p = colorized.getRGB(30, 15)
        assertTrue((p shr 16) and 255 != p and 255)
    }

    @Test
    fun unknownUploadAndUndecodableImageFail() {
        val base = "https://api.enhance-service.example/"
        assertEquals(404, call("POST", "${base}v2/boost/nope/start", """{"args":{}}""").use { it.code })
        assertEquals("failed", transform(base, "boost", "not an image".toByteArray(), "image/jpeg", "{}")["status"])
    }

    @Test
    fun aiVideoAnimatesThePhotoAndUpscalerDoublesTheFrames() {
        val base = "https://api1.enhance-service.example/"
        val photo = ImageOps.placeholder("selfie", 64, 48)
        val video = transform(base, "ai-video", png(photo), "image/png", """{"prompt":"waves"}""")
        assertEquals("completed", video["status"])
        val clip = File.createTempFile("clip", ".mp4").apply { writeBytes(download(base, "ai-video", video)) }
        assertEquals(64 to 48, VideoOps.frameSize(clip))

        val upscaled = transform(base, "video-upscaler", clip.readBytes(), "video/mp4", "{}", video = true)
        val big = File.createTempFile("big", ".mp4").apply { writeBytes(download(base, "video-upscaler", upscaled)) }
        assertEquals(128 to 96, VideoOps.frameSize(big))
    }

    @Test
    fun boostBalanceGoesDownOnUseAndRechargeFillsSubscribersOnce() {
        val base = "https://coin-service.example/v1/"
        val infoType = moshi.adapter<BoostResponse<RechargeInfoResponse>>(
            com.squareup.moshi.Types.newParameterizedType(BoostResponse::class.java, RechargeInfoResponse::class.java))
        val info = call("POST", "${base}recharge-info", """{"user_id":"u1","user_type":"max","platform":"android"}""")
            .use { infoType.fromJson(it.body!!.string())!! }
        assertEquals(RechargeInfoResponse(0, 100, true, true, 0), info.data)

        assertEquals(100.0, (callJson("POST", "${base}recharge", """{"user_id":"u1","user_type":"max"}""")["data"] as Map<*, *>)["new_balance"])
        val again = callJson("POST", "${base}recharge", """{"user_id":"u1","user_type":"max"}""")["data"] as Map<*, *>
        assertEquals(false, again["success"])

        val used = callJson("POST", "${base}use", """{"user_id":"u1","used_boost":30}""")
        assertEquals(70.0, (used["data"] as Map<*, *>)["new_balance"])
        val tooMany = callJson("POST", "${base}use", """{"user_id":"u1","used_boost":71}""")
        assertEquals(false, tooMany["success"])
        assertEquals(70.0, (callJson("POST", "${base}balance", """{"user_id":"u1"}""")["data"] as Map<*, *>)["current_balance"])

        // A free user's recharge (the app asks for it after a rewarded ad) fills up to 10, once a day.
        val free = callJson("POST", "${base}recharge", """{"user_id":"u2","user_type":"free"}""")["data"] as Map<*, *>
        assertEquals(10.0, free["new_balance"])
        assertEquals(false, (callJson("POST", "${base}recharge", """{"user_id":"u2","user_type":"free"}""")["data"] as Map<*, *>)["success"])
    }

    @Test
    fun webPurchaseAnswersUnpaidUnlessTheLedgerSaysPaid() {
        val url = "https://web-purchase.example/api/user-status"
        val adapter = moshi.adapter(EvmeZaUserStatus::class.java)
        val unpaid = call("POST", url, """{"zUserId":"w1"}""").use { adapter.fromJson(it.body!!.string())!! }
        assertFalse(unpaid.isActive)
        server.webPurchases = WebPurchaseLedger { if (it == "w1") true to "premium" else null }
        val paid = call("POST", url, """{"zUserId":"w1"}""").use { adapter.fromJson(it.body!!.string())!! }
        assertTrue(paid.isActive)
        assertNull(paid.message)
    }

    @Test
    fun cdnDocumentsParseIntoTheAppsDtosAndNamedAssetsAreServed() {
        val backgrounds = call("GET", "https://backgrounds.example/cdn2/bg-images-selfix-v2.json")
            .use { moshi.adapter(BackgroundsResponseDto::class.java).fromJson(it.body!!.string())!! }
        val first = backgrounds.filters!!.values.first()
        assertNotNull(ImageOps.decode(call("GET", "https://media.example/cdn/${first.thumb}").use { it.body!!.bytes() }))
        val main = callJson("GET", "https://content.example/cdn/v3/main.json")
        assertTrue((main["sections"] as List<*>).isNotEmpty())
    }
}
