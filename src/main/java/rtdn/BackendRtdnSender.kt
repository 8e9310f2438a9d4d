package rtdn

import com.squareup.moshi.Moshi
import identifiers.FullIdentifiers
import identifiers.HashedIdentifiers
import identifiers.PurchaseIdentifiers
import identifiers.SendFailure
import identifiers.SendOutcome
import identifiers.SendRetry
import identifiers.SendSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import tap.photo.boost.restoration.app.rtdn.RtdnUploadRequest
import java.io.IOException

/**
 * Uploads the purchase identifiers to the app's back end as an RtdnUploadRequest. A server error
 * or a broken connection asks for a retry; a refused request is a failure.
 */
class BackendRtdnSender(
    private val client: OkHttpClient,
    moshi: Moshi,
    private val packageName: String,
    private val appVersion: String,
    private val baseUrl: () -> String,
) : RtdnSender {
    override val id: String = "backend"

    private val adapter = moshi.adapter(RtdnUploadRequest::class.java)

    override suspend fun send(purchaseToken: String, productId: String, ids: PurchaseIdentifiers): SendOutcome {
        val request = when (ids) {
            is FullIdentifiers -> RtdnUploadRequest(purchaseToken, productId, packageName, ids.googleAdId,
                ids.appInstanceId, ids.appsFlyerId, ids.fcmToken, appVersion = appVersion)
            is HashedIdentifiers -> RtdnUploadRequest(purchaseToken, productId, packageName, ids.adid,
                ids.appInstanceId, ids.appsFlyerId, ids.fcmToken, appVersion = appVersion)
        }
        val body = adapter.toJson(request).toRequestBody("application/json".toMediaType())
        val call = client.newCall(Request.Builder().url("${baseUrl()}/purchase/rtdn").post(body).build())
        return withContext(Dispatchers.IO) {
            try {
                call.execute().use { response ->
                    when {
                        response.isSuccessful -> SendSuccess
                        response.code >= 500 -> SendRetry
                        else -> SendFailure(IOException("rtdn upload refused: HTTP ${response.code}"))
                    }
                }
            } catch (e: IOException) {
                SendRetry
            }
        }
    }
}
