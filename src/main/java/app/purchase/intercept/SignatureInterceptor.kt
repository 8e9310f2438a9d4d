/*
 * Signs each outgoing request with one of three schemes, chosen by comparing the request host with
 * two fixed base URLs. Requests to the coin-service host are signed over a seconds timestamp,
 * parts of the request and a SHA-256 hash of the body. Requests to the web-purchase host are
 * signed over the body text alone. Every other host is signed over package names and a millisecond
 * timestamp, and also gets session headers. The signature always comes from signData on the
 * Dispatcher, and the rebuilt request goes to the chain's f.
 */
package app.purchase.intercept

import app.callbacks.j0_2
import android.content.Context
import app.dispatch6.Dispatcher
import app.zenrono.FreeEnhanceTracker
import app.zenrono.PurchaseSessionData
import app.util3.MiscHelpers
import app.workdb.InterstitialManager
import appinfo.PackageContextHolder
import bg.ContextHolder
import hr.a0_2
import hr.b0_2
import hr.o0_2
import hr.y_2
import app.filesystem.g_2
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Locale

class SignatureInterceptor(
    signatureHeaderNameProvider: InterstitialManager,
    timestampProvider: MiscHelpers,
    private val signatureHeaderValueProvider: Dispatcher,
    private val appContext: Context,
    private val purchaseSessionDataProvider: PurchaseSessionData,
    private val geoIdProvider: FreeEnhanceTracker
) : b0_2 {

    // The header name is assembled from hexadecimal character codes
    private val signatureHeaderName = buildString {
        val hexCodes = arrayOf("73", "69", "67", "6E", "61", "74", "75", "72", "65")
        for (code in hexCodes) {
            // Each code is read in base 16 and appended as one character, so the name is fixed at
            // construction and used by all three branches.
            append(Integer.parseInt(code, 16).toChar())
        }
    }

    override fun intercept(chain: a0_2): o0_2 {
        val realChain = chain as j0_2
        val originalRequest = realChain.i as hr.j0_2
        val url = originalRequest.a
        val body = originalRequest.d
        val host = url.d

        val purchaseUrlBuilder = y_2()
        // The base URL is parsed again on every call, and only its d is compared with the
        // request's host, so any path on that host matches.
        purchaseUrlBuilder.d("https://web-purchase.example/api/", null)
        val isPurchase = host == purchaseUrlBuilder.a().d

        val boostUrlBuilder = y_2()
        boostUrlBuilder.d("https://coin-service.example/v1/", null)
        // This check is tested first in the branch below, so the coin-service scheme takes
        // precedence.
        val isByteBuy = host == boostUrlBuilder.a().d

        // One clock read feeds every branch; for example, 1700000123456 ms becomes 1700000123 in
        // the seconds branch.
        val currentTimeMillis = System.currentTimeMillis()

        val newRequest: hr.j0_2

        if (isByteBuy) {
            val timestampSeconds = currentTimeMillis / 1000L
            val buffer = g_2()
            // A null body writes nothing, so the hash then covers an empty string.
            body?.writeTo(buffer)
            val bodyForHashing = buffer.u0()
            val bodyHashHex = try {
                val digest = MessageDigest.getInstance("SHA-256")
                val hashBytes = digest.digest(bodyForHashing.toByteArray(StandardCharsets.UTF_8))
                Dispatcher.toHexString(hashBytes).lowercase(Locale.ROOT)
            } catch (e: Exception) {
                ""
            }
            // Four parts joined by pipes: the seconds value, the request's b, the URL's b() and
            // the lowercase hex hash.
            val signContent = "$timestampSeconds|${originalRequest.b}|${url.b()}|$bodyHashHex"
            val signature = signatureHeaderValueProvider.signData(signContent, true)
            val newRequestBuilder = originalRequest.b()
            newRequestBuilder.c(signatureHeaderName, signature)
            // This sends the same seconds value that was signed, so the receiver can rebuild the
            // signed string.
            newRequestBuilder.c("timestamp", timestampSeconds.toString())
            newRequest = newRequestBuilder.b()
        } else if (isPurchase) {
            val buffer = g_2()
            body?.writeTo(buffer)
            val bodyData = buffer.u0()

            // This signs the body text alone, with no timestamp.
            val signature = signatureHeaderValueProvider.signData(bodyData, false)
            val newRequestBuilder = originalRequest.b()
            newRequestBuilder.c(signatureHeaderName, signature)
            newRequest = newRequestBuilder.b()
        } else {
            val timestamp = currentTimeMillis.toString()
            val packageSigner = signatureHeaderValueProvider.first as Dispatcher
            val dataToSign = buildString {
                append((packageSigner.first as ContextHolder).context.packageName)
                append(':')
                append(timestamp)
                append(':')
                append(
                    (packageSigner.second as PackageContextHolder).context.packageName
                        .split(".").getOrElse(2) { "" }
                )
            }
            val signature = signatureHeaderValueProvider.signData(dataToSign, false)
            val newRequestBuilder = originalRequest.b()
            // This carries the same millisecond value that was signed as the timestamp.
            newRequestBuilder.c("payload_ut", currentTimeMillis.toString())
            newRequestBuilder.c(signatureHeaderName, signature)
            newRequestBuilder.c("package_name", appContext.packageName)

            // The token, subscription_id and geo_id headers are added only when their values are
            // non-null.
            purchaseSessionDataProvider.token?.let {
                newRequestBuilder.c("token", it)
            }
            purchaseSessionDataProvider.subscriptionId?.let {
                newRequestBuilder.c("subscription_id", it)
            }
            geoIdProvider.requestCount.value?.let {
                newRequestBuilder.c("geo_id", it)
            }
            newRequest = newRequestBuilder.b()
        }
        return realChain.f(newRequest)
    }
}
