// Stands in for the network setting that points the app at its back end: an OkHttp interceptor
// that sends every request for a placeholder host (*.example) to the local back-end stand-in
// named by the system property backend.standin.url. Without that property it changes nothing.
// The flag SDK's feature host (an outside host the code names) goes to the stand-in too; without a
// stand-in, a request for it fails here and never leaves the machine.
// Added last among the application interceptors, so the signing interceptors still see the
// host the code names.
package standin.backend

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class BackendRedirect : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val target = System.getProperty(BackendStandIn.URL_PROPERTY)?.toHttpUrlOrNull()
        val url = request.url
        if (url.host in OUTSIDE_HOSTS && target == null) throw IOException("no back-end stand-in for ${url.host}")
        if (target == null || !(url.host.endsWith(".example") || url.host in OUTSIDE_HOSTS)) return chain.proceed(request)
        val local = url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
        return chain.proceed(request.newBuilder().url(local).header("X-Original-Host", url.host).build())
    }

    companion object {
        /** Outside hosts that the code names and the stand-in answers for. */
        private val OUTSIDE_HOSTS = setOf("cdn.nordevex.io")

        /** The same rewrite for a URL string, for loaders that don't go through the app's client. */
        @JvmStatic
        fun rewrite(url: String): String {
            val target = System.getProperty(BackendStandIn.URL_PROPERTY)?.toHttpUrlOrNull() ?: return url
            val parsed = url.toHttpUrlOrNull() ?: return url
            if (!parsed.host.endsWith(".example")) return url
            return parsed.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build().toString()
        }
    }
}
