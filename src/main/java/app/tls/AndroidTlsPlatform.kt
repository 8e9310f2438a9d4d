/*
 * Adapts TLS setup to Android: socket configuration and protocol lookup go to the first
 * trustProviders entry that accepts the socket, and cleartext checks use the platform
 * NetworkSecurityPolicy.
 */
package app.tls

import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import app.tls.n_2
import u.L_2

class AndroidTlsPlatform : n_2() {

	@Suppress("MemberVisibilityCanBePrivate")
	val trustProviders: ArrayList<ub.m_2>

	companion object {

		val ALPN_SUPPORTED = t7.a_2.h() && Build.VERSION.SDK_INT >= 29
	}

	init {
		// Order matters because lookups take the first match; the first entry exists only when
		// ALPN_SUPPORTED, and entries whose b returns false are dropped.
		trustProviders = (listOfNotNull(
			if (ALPN_SUPPORTED) ub.a_2() else null,
			ub.l_2(ub.f_2.f),
			ub.l_2(ub.j.a),
			ub.l_2(ub.h_2.a),
		) as Iterable<ub.m_2>).filterTo(ArrayList(), ub.m_2::b)
	}

	/**
	 * Falls back to super.b when the extensions constructor throws IllegalArgumentException or
	 * ub.b_2 returns null.
	 */
	override fun b(trustManager: X509TrustManager): L_2 = (try {
		val trustManagerExt = X509TrustManagerExtensions(trustManager)
		ub.b_2(trustManager, trustManagerExt)
	} catch (iae: IllegalArgumentException) {
		null
	}) ?: super.b(trustManager)

	override fun d(
		sslSocket: SSLSocket,
		hostname: String?,
		protocols: List<*>
	) = trustProviders.firstOrNull { it.a(sslSocket) }?.d(sslSocket, hostname, protocols) ?: Unit

	override fun f(sslSocket: SSLSocket): String? = trustProviders.firstOrNull { it.a(sslSocket) }?.c(sslSocket)

	override fun h(hostname: String): Boolean =
		NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
}
