/*
 * Adds a signature header to every outgoing OkHttp request before passing it down the chain.
 * Requests to the fixed API host are signed over their body text. All other requests are signed
 * over a string of package names and the current time, and also carry that time, the package name
 * and any available token, subscription id and geo id. The header name is built once at
 * construction and reused for each call.
 */
package app.interceptor

import android.content.Context
import app.avatars.TalneRixRepository
import app.core.GeoIdProvider
import app.photo.TextPair
import app.privacy.SensitiveViewsFinder
import app.time.TimestampProvider
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

class SignatureInterceptor(
    signatureHeaderNameProvider: SensitiveViewsFinder,
    timestampProvider: TimestampProvider,
    val signatureHeaderValueProvider: TalneRixRepository,
    val appContext: Context,
    val purchaseSessionDataProvider: TextPair,
    val geoIdProvider: GeoIdProvider,
) : Interceptor {

    // The header name is assembled at runtime from hexadecimal character codes.
    val signatureHeaderName: String

    init {
        val charCodes = arrayOf("73", "69", "67", "6E", "61", "74", "75", "72", "65")
        val builder = StringBuilder()
        // The loop bound must match charCodes' length, and each code is parsed in base 16 and
        // appended as one char, in order.
        for (i in 0 until 9) {
            builder.append(Integer.parseInt(charCodes[i], 16).toChar())
        }
        signatureHeaderName = builder.toString()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // Only the host is compared, so any scheme or path on that host takes the body-signing
        // branch.
        val isApiRequest = originalRequest.url.host ==
                "https://api.service.example/api/".toHttpUrl().host

        val request = when (isApiRequest) {
            true -> {
                val buffer = Buffer()
                // Without a body nothing is written, so the signed text is empty.
                originalRequest.body?.writeTo(buffer)
                val data = buffer.readUtf8()
                val signature = signatureHeaderValueProvider.sign(data)

                originalRequest.newBuilder()
                    .header(signatureHeaderName, signature)
                    .build()
            }

            false -> {
                val time = System.currentTimeMillis().toString()
                val payloadBuilder = signatureHeaderValueProvider.payloadBuilder
                val appPackageName = payloadBuilder.appEnvironment.context.packageName
                // Third segment of the dot-separated package name, or empty if there is none.
                val packageParts = Regex("\\.").split(payloadBuilder.packageHolder.context.packageName).toTypedArray()
                // For example, "com.example.app" splits into three parts and gives "app", while
                // "a.b" gives "".
                val packageSegment = if (packageParts.size >= 3) packageParts[2] else ""
                // With time "1000", this gives "com.example.app:1000:app". The same time string
                // goes into payload_ut, so that header matches the signed text.
                val data = "$appPackageName:$time:$packageSegment"
                val signature = signatureHeaderValueProvider.sign(data)

                originalRequest.newBuilder()
                    .header("payload_ut", time)
                    .header(signatureHeaderName, signature)
                    .header("package_name", appContext.packageName)
                    .apply {
                        // Each optional header is added only when its value is non-null, and
                        // header() replaces any earlier value of the same name.
                        purchaseSessionDataProvider.first?.let { header("token", it) }
                        purchaseSessionDataProvider.second?.let { header("subscription_id", it) }
                        geoIdProvider.geoId.value?.let { header("geo_id", it) }
                    }
                    .build()            }
        }

        return chain.proceed(request)
    }

}
