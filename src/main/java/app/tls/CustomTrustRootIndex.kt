/*
 * Finds the trusted certificate for a given certificate by reflectively calling
 * findByIssuerAndSignatureMethod on trustManager and returning the matching anchor's certificate.
 */
package app.tls

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager
import yb.d_2

data class CustomTrustRootIndex(val trustManager: X509TrustManager, val findByIssuerAndSignatureMethod: Method) : d_2 {

	override fun a(cert: X509Certificate): X509Certificate? {
		try {
			val trustAnchor = findByIssuerAndSignatureMethod(trustManager, cert) as TrustAnchor?
			return trustAnchor?.trustedCert
		} catch (e: IllegalAccessException) {
			throw AssertionError("unable to get issues and signature", e)
		} catch (e: InvocationTargetException) {
			// An exception thrown inside the invoked method is reported as null, the same as no
			// matching anchor.
			return null
		}
	}
}
